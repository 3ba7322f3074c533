package cc.topop.sellevan.ui.machinebuy.view

/** Told the index of the product picked in the machine buy dialog. */
interface ProductSelectListener {
    fun onSelect(index: Int)
}
