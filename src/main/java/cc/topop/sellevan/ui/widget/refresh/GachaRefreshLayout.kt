/*
 * Abstraction over a pull-to-refresh container: header swap, drag rate, programmatic show and
 * finish, drag-progress and refresh callbacks.
 */
package cc.topop.sellevan.ui.widget.refresh

import com.scwang.smart.refresh.layout.api.RefreshHeader

interface GachaRefreshLayout {

    fun setHeader(header: RefreshHeader)

    fun setHeadDragRate(rate: Float)

    fun refreshShow()

    fun refreshFinish()

    fun setOnGachaDragListener(dragListener: (Boolean, Float, Int, Int, Int) -> Unit)

    fun setOnGachaRefreshListener(mGachaRefreshListener: (GachaRefreshLayout?) -> Unit)
}
