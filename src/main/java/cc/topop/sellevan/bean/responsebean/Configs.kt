/*
 * Global settings: the free shipping quantity and, for each kind of payment, the channels it
 * supports.
 */
package cc.topop.sellevan.bean.responsebean

/**
 * support_pay_channels defaults to null, and so does each list inside it, so every payment kind
 * needs its own null check before use.
 */
data class Configs(
    var free_shipping_quantity: Int = 0,
    var support_pay_channels: SupportPayChannels? = null
) {
    /** The pay channels each kind of payment offers. */
    data class SupportPayChannels(
        var deposit: MutableList<String>? = null,
        var gacha_direct: MutableList<String>? = null,
        var shop_direct: MutableList<String>? = null,
        var yifan_direct: MutableList<String>? = null,
        var flea_market_direct: MutableList<String>? = null,
        var postage_direct: MutableList<String>? = null,
        var nonb_deposit: MutableList<String>? = null
    )
}
