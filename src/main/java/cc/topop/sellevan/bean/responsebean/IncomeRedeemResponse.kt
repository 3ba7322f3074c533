/*
 * Holds the available commission and two status texts for redeeming.
 */
package cc.topop.sellevan.bean.responsebean

data class IncomeRedeemResponse(
    var available_commission: Long = 0L,
    var check_commission: String? = null,
    var unavailable_redeem: String? = null
)
