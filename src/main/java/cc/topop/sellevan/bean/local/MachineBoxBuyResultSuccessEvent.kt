/*
 * Carries one success flag for a box purchase, false by default.
 */
package cc.topop.sellevan.bean.local

data class MachineBoxBuyResultSuccessEvent(
    var success: Boolean = false
)
