/*
 * Callback interface with two handlers, each receiving a Long id.
 */
package cc.topop.sellevan.ui.widget.dialogfragment

interface CabinetDialogListener {
    fun onToGoDontBuy(id: Long)
    fun onToGoPlaceOrder(id: Long)
}
