/*
 * A pull-to-refresh header that shows a looping APNG image centered near its top. The refresh
 * library drives it through onStateChanged. The image appears and its animation starts when
 * pulling begins, stays visible while releasing and refreshing, and is hidden with its animation
 * stopped once the state returns to None. Most other header callbacks do nothing. The companion
 * builds either a plain instance or one whose image is pushed down by the status bar height.
 */
package cc.topop.sellevan.ui.widget.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import cc.topop.sellevan.R
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.TLog

import com.github.penfeizhou.animation.apng.APNGDrawable
import com.scwang.smart.refresh.layout.constant.RefreshState

import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout

import com.scwang.smart.refresh.layout.constant.SpinnerStyle

open class GachaRefreshHeader2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), RefreshHeader {
    /**
     * Created in init with an APNGDrawable, which onStateChanged casts to on pull-down and on
     * reset, so its drawable must stay of that type.
     */
    private val mPullDownToRefreshIv: ImageView

    private var TAG = GachaRefreshHeader2::class.java.name
    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // Translate makes the header slide down together with the content instead of staying fixed
        // behind it.
        return SpinnerStyle.Translate
    }

    override fun setPrimaryColors(vararg colors: Int) {
        //do nothing
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
        // do nothing
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
        //do nothing
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        return false
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        // do nothing
    }

    /**
     * The returned value is the delay in milliseconds before the header begins closing after a
     * refresh ends, the same whether or not the refresh succeeded.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // 下拉刷新延时
        return 1000
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        // do nothing
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        when (newState) {
            RefreshState.PullDownToRefresh -> {
                visible(mPullDownToRefreshIv)
                (mPullDownToRefreshIv.getDrawable() as APNGDrawable).start()
            }
            // Releasing keeps the image shown, and the animation started on pull-down keeps
            // running.
            RefreshState.ReleaseToRefresh -> visible(mPullDownToRefreshIv)
            RefreshState.Refreshing -> {
                TLog.e(TAG, "---------- RefreshState.Refreshing ----------")
                visible(mPullDownToRefreshIv)
            }
            // Back at rest, the image is hidden and its animation stopped, so the next pull-down
            // starts it again.
            RefreshState.None -> {
                gone(mPullDownToRefreshIv)
                (mPullDownToRefreshIv.getDrawable() as APNGDrawable).stop()
            }
            else -> {}
        }
    }

    companion object {
        fun getHeader(context: Context): RefreshHeader {
            return GachaRefreshHeader2(context)
        }

        /**
         * The top margin is the status bar height plus a medium interval dimension, so the image
         * sits below the status bar area.
         */
        fun getHomeHeader(context: Context): RefreshHeader {
            val header = GachaRefreshHeader2(context)
            val margin = DensityUtil.getStatusBarH(context) +
                    header.resources.getDimension(R.dimen.gacha_interval_medium).toInt()
            // The named argument changes only the top margin; the other sides fall back to
            // defaultMargin.
            header.setMargin(topMargin = margin)
            return header
        }
    }

    /**
     * These are raw pixel paddings around the image on every side and are not scaled by density.
     */
    private var mPaddingTB: Int = 20
    private var mPaddingLR: Int = 20
    init {

        // 70dp is converted to pixels, for example 210px at density 3.0, and used for both the
        // width and the height of the square image.
        val length = (70 * context.resources.displayMetrics.density).toInt()
        val lp = LayoutParams(
            length,
            length
        )
        lp.gravity = Gravity.CENTER_HORIZONTAL
        mPullDownToRefreshIv = ImageView(context)

        mPullDownToRefreshIv.setImageDrawable(APNGDrawable.fromResource(context, R.raw.oqs_icon_refresh_apng))
        mPullDownToRefreshIv.setLayoutParams(lp)
        mPullDownToRefreshIv.setPadding(mPaddingLR, mPaddingTB, mPaddingLR, mPaddingTB)
        // Applies default margins after the layout params are attached to the image and before the
        // image is added to this frame.
        setMargin()

        addView(mPullDownToRefreshIv)
    }

    val refreshRatio = 1
    /**
     * This is the fallback that setMargin uses for any null margin argument.
     */
    val defaultMargin = 0

    /**
     *
     * @param leftMargin  左边距
     * @param topMargin   上边距
     * @param rightMargin  右边距
     * @param bottomMargin   底边距
     *  topMargin=-defaultMargin：偏向放在Header内部。 拖拽的时候旋转加载的动画能够在重叠在Header内部
     *  topMargin=defaultMargin：偏向放在Header的底部。你就会发现动画加载出来的时候，你需要继续拖拽才能看见动画
     */
    fun setMargin(leftMargin: Int? = defaultMargin, topMargin: Int? = defaultMargin, rightMargin: Int? = defaultMargin, bottomMargin: Int? = defaultMargin) {
        // Any exception raised by the casts or by the height arithmetic is discarded. Margins
        // assigned before the failing step stay applied.
        runCatching {
            (mPullDownToRefreshIv.getLayoutParams() as LayoutParams).leftMargin = leftMargin ?: defaultMargin
            (mPullDownToRefreshIv.getLayoutParams() as LayoutParams).topMargin = topMargin ?: defaultMargin
            (mPullDownToRefreshIv.getLayoutParams() as LayoutParams).rightMargin = rightMargin ?: defaultMargin
            (mPullDownToRefreshIv.getLayoutParams() as LayoutParams).bottomMargin = bottomMargin ?: defaultMargin
            //增高
            (mPullDownToRefreshIv.getLayoutParams() as LayoutParams).height = layoutParams.height + Math.abs(topMargin ?: defaultMargin - defaultMargin) + Math.abs(bottomMargin ?: defaultMargin - defaultMargin)

        }
    }

    /**
     * Drag progress is ignored. The image's visibility follows only the state changes handled in
     * onStateChanged.
     */
    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
    }
}
