/*
 * Adapts SmartRefreshLayout to the GachaRefreshLayout contract. Construction installs the APNG
 * header, a footer and a drag rate of 0.75. Each interface method then forwards to the library,
 * and the callback setters wrap plain Kotlin lambdas in library listener objects. Refresh
 * callbacks reach callers through the stored mGachaRefreshListener. Drag progress goes straight
 * from a SimpleMultiListener to the supplied lambda.
 */
package cc.topop.sellevan.ui.widget.refresh

import android.content.Context
import android.util.AttributeSet

import com.scwang.smart.refresh.layout.SmartRefreshLayout

import com.scwang.smart.refresh.layout.api.RefreshHeader

import com.scwang.smart.refresh.layout.simple.SimpleMultiListener

open class GachaSwipeRefreshLayout constructor(context: Context, attrs: AttributeSet?) : SmartRefreshLayout(context, attrs), GachaRefreshLayout {

    /**
     * Set only by setOnGachaRefreshListener and null until then.
     */
    var mGachaRefreshListener: GachaOnGachaRefreshListener? = null

    init {
        super.setRefreshHeader(GachaRefreshHeader2(this.context))
        super.setRefreshFooter(ClassicsFooter2(context).setDrawableSize(20f))
        super.setDragRate(0.75f)
    }

    /**
     * 停止刷新
     */
    override fun refreshFinish() {
        super.finishRefresh()
    }

    /**
     * 开始刷新
     */
    override fun refreshShow() {
        // Plays the header's refresh animation without firing the library's refresh listener, so
        // the callback from setOnGachaRefreshListener is not invoked by this call.
        autoRefreshAnimationOnly()
    }

    override fun setHeadDragRate(rate: Float) {
        setDragRate(rate)
    }

    override fun setHeader(header: RefreshHeader) {
        setRefreshHeader(header)
    }

    override fun setOnGachaDragListener(dragListener: (Boolean, Float, Int, Int, Int) -> Unit) {
        // The library holds a single multi-listener, so a later call replaces the earlier one.
        // Only header movement is forwarded, and footer events are ignored.
        setOnMultiListener(
            object : SimpleMultiListener() {
                override fun onHeaderMoving(header: RefreshHeader?, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, maxDragHeight: Int) {
                    dragListener(isDragging, percent, offset, headerHeight, maxDragHeight)
                }
            }
        )
    }

    override fun setOnGachaRefreshListener(gachaRefreshListener: (GachaRefreshLayout?) -> Unit) {
        mGachaRefreshListener = object : GachaOnGachaRefreshListener {
            override fun onRefresh(gachaRefreshLayout: GachaRefreshLayout?) {
                gachaRefreshListener(gachaRefreshLayout)
            }
        }
        setOnRefreshListener {
            // this is the layout itself, handed to the caller typed as GachaRefreshLayout.
            mGachaRefreshListener?.onRefresh(this)
        }
    }

}
