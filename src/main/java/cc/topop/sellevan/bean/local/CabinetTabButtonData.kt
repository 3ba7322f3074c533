/*
 * Gives each cabinet dialog button action its own id from 1 to 10.
 */
package cc.topop.sellevan.bean.local

import androidx.annotation.DrawableRes

/** One action button of the cabinet product dialog. */
data class CabinetTabButtonData(
    var text: String? = null,
    @DrawableRes var resId: Int = 0,
    var enable: Boolean = true,
    var id: Int = 0
) {
    /**
     * The default id of 0 matches none of these constants, so a button left at its default id maps
     * to no action.
     */
    companion object {
        const val ID_SELL = 1
        const val ID_CONSIGNMENT = 2
        const val ID_EXCHANGE = 3
        const val ID_EXCHANGE_CANCEL = 4
        const val ID_MODIFY_SWAP_PRICE = 5
        const val ID_CANCEL_CONSIGNMENT = 6
        const val ID_MODIFY_CONSIGNMENT_PRICE = 7
        const val ID_SEE_MACHINE = 8
        const val ID_CONFLATE = 9
        const val ID_REPICK = 10
    }
}
