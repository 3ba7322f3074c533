/*
 * Holds commission entries with the month and redeemed commission totals.
 */
package cc.topop.sellevan.bean.responsebean

data class IncomeListResponse(
    var commission: MutableList<IncomeCommission>? = null,
    var month_commission: Long = 0L,
    var redeem_commission: Long = 0L
)
