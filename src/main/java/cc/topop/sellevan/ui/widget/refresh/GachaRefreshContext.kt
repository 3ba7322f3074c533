/*
 * Contract for showing and finishing the refresh indicator on a given layout.
 */
package cc.topop.sellevan.ui.widget.refresh

interface GachaRefreshContext {

    fun showRefresh(refreshLayout: GachaRefreshLayout)

    fun finishRefresh(refreshLayout: GachaRefreshLayout)

}
