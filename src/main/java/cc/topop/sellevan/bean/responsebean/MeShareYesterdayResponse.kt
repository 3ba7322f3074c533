/*
 * Holds yesterday's total commission text, deposit commission and user counts.
 */
package cc.topop.sellevan.bean.responsebean

data class MeShareYesterdayResponse(
    var total_commission: String? = null,
    var deposit_commission: Long = 0L,
    var share_user: Int = 0,
    var deposit_users: Int = 0
)
