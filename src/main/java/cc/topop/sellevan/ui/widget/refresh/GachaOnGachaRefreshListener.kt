/*
 * Callback contract that receives the refresh layout which started a refresh.
 */
package cc.topop.sellevan.ui.widget.refresh

interface GachaOnGachaRefreshListener {

    fun onRefresh(gachaRefreshLayout: GachaRefreshLayout?)
}
