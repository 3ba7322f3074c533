/*
 * Builds a second header variant that inflates its own layout, fills a tab strip with two fixed
 * tabs, and binds a BradeLiaMachine through setData. setData loads the head image into the round
 * avatar, sets the title, routes button clicks to target_uri, and loads the same image again as a
 * bitmap that is blurred into the background view. getTitleTabViewScreenY reports the nav bar's
 * screen Y. Child views are cached by id on first lookup.
 */
package cc.topop.sellevan.ui.bradelia.fleamarketwidget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.BradeLiaMachine
import cc.topop.sellevan.common.ext.uploadError
import cc.topop.sellevan.common.ext.viewExt.getScreenY
import cc.topop.sellevan.common.utils.BitmapUtil
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.ui.widget.OqsCommonButtonRoundView
import cc.topop.sellevan.ui.widget.PagerSlidingTabStrip3
import cc.topop.sellevan.ui.widget.RoundCircleWithBorderImageView

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class BradeLiaTopicHeadView2(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Assigned in init from the inflated layout; null if the layout lacks the id.
     */
    var mPagerSlidingTabStrip: PagerSlidingTabStrip3<PagerSlidingTabStrip3.DefaultTab>? = null
    init {
        LayoutInflater.from(context).inflate(R.layout.item_flea_market_top_head2, this)
        mPagerSlidingTabStrip = findViewById(R.id.mPagerSlidingTabStrip)

        arrayListOf<PagerSlidingTabStrip3.DefaultTab>(
            PagerSlidingTabStrip3.DefaultTab(
                "寄售"
            ),
            PagerSlidingTabStrip3.DefaultTab(
                "交换"
            )
        ).also {
            // The built list is handed straight to the strip and not kept by this class.
            mPagerSlidingTabStrip?.setData(it)
        }
    }



    fun getTitleTabViewScreenY(): Int {
        // Throws if cl_nav is absent, since the cast is not nullable.
        return (getCachedView(R.id.cl_nav) as ConstraintLayout).getScreenY()
    }

    /**
     * A null machine still runs every step: the title is cleared, the button click does nothing,
     * and the image loads receive a null head and an empty string.
     */
    fun setData(mBradeLiaMachine: BradeLiaMachine?) {

        with(getCachedView(R.id.iv_content) as RoundCircleWithBorderImageView) { LoadImageUtils.loadImage(this, mBradeLiaMachine?.head) }

        (getCachedView(R.id.tv_flea_market_title) as TextView).text = mBradeLiaMachine?.title

        (getCachedView(R.id.oqs_commit_btn_check_machine) as OqsCommonButtonRoundView?)?.setOnClickListener {
            // The listener captures this machine, so each setData call replaces it with one for
            // the new data; a null target_uri makes clicks do nothing.
            mBradeLiaMachine?.target_uri?.let {
                RouterUtils.startActivity(context, it)
            }

        }

        // The head is loaded a second time as a Bitmap through a Glide target so it can be blurred
        // before display; onResourceReady runs only when the load succeeds.
        LoadImageUtils.loadImageView(context, mBradeLiaMachine?.head ?: "", object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // If the cast or blurring throws, the raw bitmap is shown instead.
                runCatching {
                    (getCachedView(R.id.iv_bg) as ImageView).run r2@{
                        setImageBitmap(BitmapUtil.bitmapBlur(
                            context,
                            resource,
                            1
                        ))
                    }

                }.onFailure {
                    // Reports the caught throwable before falling back.
                    uploadError(it)
                    (getCachedView(R.id.iv_bg) as ImageView).run r1@{
                        setImageBitmap(resource)
                    }
                }

                // This block runs after the blur attempt and sets the unblurred resource on iv_bg
                // only when the blocks above left it without an image.
                runCatching {
                    (getCachedView(R.id.iv_bg) as ImageView).run r2@{
                        if (drawable == null) setImageBitmap(resource)
                    }
                }



            }
        })
    }
    /**
     * Initialized after the init block runs, so getCachedView must not be called from init; every
     * current call comes from methods invoked after construction.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     *  keep cahche  view 提升性能
     */
    internal fun getCachedView(id: Int): View? {
        // Misses are not stored, so a missing id is searched again each time.
        return viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
    }
}
