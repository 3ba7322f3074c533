package cc.topop.sellevan.ui.machinebuy.view

/**
 * Asks the screen behind a cabinet / buy dialog to reload after the dialog changed something.
 */
interface OnCabinetRefreshListener {
    fun onRefresh()
}
