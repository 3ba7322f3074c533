/*
 * Holds month, deposit commission and redeem amounts as Longs.
 */
package cc.topop.sellevan.bean.responsebean

data class MeShareMonthRedeemResponse(
    var this_month_commission: Long = 0L,
    var deposit_commission: Long = 0L,
    var redeem_amount: Long = 0L
)
