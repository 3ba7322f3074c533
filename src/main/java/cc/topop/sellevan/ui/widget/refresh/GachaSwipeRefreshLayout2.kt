/*
 * Adapts the AndroidX SwipeRefreshLayout to the GachaRefreshLayout interface. refreshShow and
 * refreshFinish toggle the platform spinner, and a pull gesture reaches the caller through a
 * stored GachaOnGachaRefreshListener. The header, drag-listener and drag-rate hooks have empty
 * bodies, so calling them changes nothing.
 */
package cc.topop.sellevan.ui.widget.refresh

import android.content.Context
import android.util.AttributeSet

import cc.topop.sellevan.common.utils.Constants

import com.scwang.smart.refresh.layout.api.RefreshHeader

class GachaSwipeRefreshLayout2 @JvmOverloads constructor(
        context: Context, attrs: AttributeSet?
) : androidx.swiperefreshlayout.widget.SwipeRefreshLayout(context, attrs), GachaRefreshLayout {

    var mGachaRefreshListener: GachaOnGachaRefreshListener? = null

    init {
        setColorSchemeColors(Constants.refreshColor)
    }

    override fun setHeader(header: RefreshHeader) {

    }

    override fun setOnGachaDragListener(dragListener: (Boolean, Float, Int, Int, Int) -> Unit) {
    }


    override fun refreshFinish() {
        isRefreshing = false
    }

    override fun refreshShow() {
        isRefreshing = true
    }

    /**
     * The parameter shadows the field, so the wrapper calls the caller's lambda. The platform
     * callback reads the field only when a refresh fires, and passes this layout, because `this`
     * inside the lambda is the enclosing view.
     */
    override fun setOnGachaRefreshListener(mGachaRefreshListener: (GachaRefreshLayout?) -> Unit) {
        this.mGachaRefreshListener = object : GachaOnGachaRefreshListener {
            override fun onRefresh(refreshLayout: GachaRefreshLayout?) {
                mGachaRefreshListener.invoke(refreshLayout)
            }
        }
        setOnRefreshListener(
                {
                    this.mGachaRefreshListener?.onRefresh(this)
                }
        )
    }

    override fun setHeadDragRate(rate: Float) {
    }
}
