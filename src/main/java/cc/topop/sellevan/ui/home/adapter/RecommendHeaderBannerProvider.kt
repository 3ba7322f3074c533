/*
 * Binds the recommend-header row whose view type is RECYCLE_BANNER, a carousel from
 * com.youth.banner that shows the entity's Banner list as rounded images with a circle indicator.
 * Convert styles the carousel and builds a BannerImageAdapter over item.listData. It hooks taps to
 * RouterUtils, then attaches the adapter and ties the carousel to its context's lifecycle.
 */
package cc.topop.sellevan.ui.home.adapter

import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.BaseHeaderRecyEntity
import cc.topop.sellevan.bean.local.enumtype.RecommendRecyType
import cc.topop.sellevan.bean.responsebean.Banner
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.RouterUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import com.chad.library.adapter.base.provider.BaseItemProvider

class RecommendHeaderBannerProvider : BaseItemProvider<BaseHeaderRecyEntity<Banner>, BaseViewHolder>() {

    /**
     * The layout id of the item.
     */
    override fun layout(): Int = R.layout.header_layout_recy_banner

    /**
     * The view type of the item.
     */
    override fun viewType(): Int = RecommendRecyType.RECYCLE_BANNER.type

    override fun convert(
        helper: BaseViewHolder?,
        item: BaseHeaderRecyEntity<Banner>?,
        position: Int
    ) {
        // Two types share the name Banner here: the carousel view from com.youth.banner and the
        // response bean it displays.
        val bannerView = helper!!.getView<com.youth.banner.Banner<Banner, BannerImageAdapter<Banner>>>(R.id.headerBanner)

        val indicator = CircleIndicator(helper.itemView.context)
        // The corner radius is 6dp, converted to pixels for the current screen density.
        bannerView.setBannerRound(DensityUtil.dip2px(helper.itemView.context, 6.0f).toFloat())
            .setIndicator(indicator)

        val ada = object : BannerImageAdapter<cc.topop.sellevan.bean.responsebean.Banner>(item!!.listData) {

            override fun onBindView(
                holder: BannerImageHolder?,
                data: cc.topop.sellevan.bean.responsebean.Banner?,
                position: Int,
                size: Int
            ) {
                // Each slide's itemView is used directly as the ImageView, and the picture comes
                // from the bean's url field.
                LoadImageUtils.loadImage(holder!!.itemView as ImageView, data!!.url)
            }

        }
        // A tap routes with the row's context, and a null target_uri makes the tap do nothing.
        ada.setOnBannerListener(OnBannerListener { data, position ->
            val target_uri = data.target_uri
            target_uri?.let {

                RouterUtils.startActivity(helper.itemView.context, target_uri)

            }
        })

        // The carousel's context is cast to LifecycleOwner so the carousel can follow that
        // lifecycle, and a context that is not a LifecycleOwner throws ClassCastException here.
        bannerView!!.setAdapter(ada)
            .addBannerLifecycleObserver(bannerView.context as LifecycleOwner)
    }

}
