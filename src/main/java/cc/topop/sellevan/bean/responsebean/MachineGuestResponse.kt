/*
 * Holds share figures: available and redeemed commission as Longs, month and yesterday commission
 * as strings, plan, playbill and share data.
 */
package cc.topop.sellevan.bean.responsebean

data class MachineGuestResponse(
    var available_commission: Long = 0L,
    var share_plan: SharePlan? = null,
    var effect_user: String? = null,
    var playbill: Playbill? = null,
    var redeem_amount: Long = 0L,
    var share_data: ShareData? = null,
    var this_month_commission: String? = null,
    var yesterday_commission: String? = null
)
