package cc.topop.sellevan.ui.eggcabinet.view.adapter

/** Selection changes of the swap-select list: whether every row is selected now. */
interface SwapSelectListener {
    fun onSelect(allSelected: Boolean)
}
