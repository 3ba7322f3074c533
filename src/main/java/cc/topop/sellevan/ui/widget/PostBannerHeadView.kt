/*
 * Frame view that inflates a banner header layout and fills its pager banner from a
 * BradeLiaBanner. setBanner hides the banner for an empty list. Otherwise it binds the items,
 * rounded image loading, indicator and autoplay by item count, and a click handler that routes to
 * the tapped item's target_uri.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.Banner
import cc.topop.sellevan.bean.responsebean.BradeLiaBanner
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.RouterUtils

class PostBannerHeadView(context: Context) : FrameLayout(context) {
    var bannerLayout: VpBannerLayout<Banner>? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.item_post_banner_head, this)
        bannerLayout = findViewById(R.id.banner_head)
    }

    fun setBanner(mBradeLiaBanner: BradeLiaBanner) {
        // Only a non-null empty list hides the banner. A null list skips the work in both branches
        // and leaves visibility unchanged.
        if (mBradeLiaBanner.banners != null && (mBradeLiaBanner.banners?.isEmpty() == true)) {
            bannerLayout?.setVisibility(View.GONE)
        } else {
            mBradeLiaBanner.banners?.let {
                bannerLayout?.setVisibility(View.VISIBLE)
                bannerLayout?.setBannerBeans(it)
                bannerLayout?.setImageLoader(object : VpBannerLayout.ImageLoader {
                    override fun displayImage(context: Context?, url: String?, imageView: ImageView?, pos: Int) {
                        LoadImageUtils.loadRoundImage(imageView!!, url)
                    }

                })
                // A single banner shows no indicator, and autoplay is stopped as well as disabled.
                if (it.size == 1) {
                    bannerLayout?.setShowIndicator(false)
                    bannerLayout?.stopAutoPlay()
                    bannerLayout?.setAutoPlay(false)
                } else {
                    bannerLayout?.setShowIndicator(true)
                    bannerLayout?.setAutoPlay(true)
                    bannerLayout?.startAutoPlay()
                }
                // The tap position indexes the same list that was bound, and items without a
                // target_uri do nothing on tap.
                bannerLayout?.setOnBannerItemClickListener(VpBannerLayout.OnBannerItemClickListener { pos ->
                    it.get(pos)?.target_uri?.let { target -> RouterUtils.startActivity(context, target) }
                })
            }
        }
    }
}
