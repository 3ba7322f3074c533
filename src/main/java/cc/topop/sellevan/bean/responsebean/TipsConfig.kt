package cc.topop.sellevan.bean.responsebean

import android.content.Context

/**
 * Pay-page tips configured on the server. Where a screen asks for the short form, only the first
 * line of the configured text is shown.
 */
data class TipsConfig(
    var machine_tip: String? = null,
    var machine_box_deposit_tip: String? = null,
    var ichiban_buy_deposit_tip: String? = null,
    var machine_buy_reserve_tip: String? = null,
    var machine_shop_reserve_policy: String? = null
) {
    fun getMachineTip(context: Context, short: Boolean = false): CharSequence = tip(machine_tip, short)

    fun getMachineBoxDepositTip(context: Context, short: Boolean = false): CharSequence =
        tip(machine_box_deposit_tip, short)

    fun getIChiBanBuyDepositTip(context: Context, short: Boolean = false): CharSequence =
        tip(ichiban_buy_deposit_tip, short)

    fun getMachineBuyReserveTip(context: Context): CharSequence = tip(machine_buy_reserve_tip, false)

    fun getMachineShopReservePolicy(): CharSequence = machine_shop_reserve_policy.orEmpty()

    private fun tip(text: String?, short: Boolean): CharSequence {
        val value = text.orEmpty()
        return if (short) value.lineSequence().firstOrNull().orEmpty() else value
    }
}
