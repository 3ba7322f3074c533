package cc.topop.sellevan.ui.recharge.payment

import com.google.gson.annotations.SerializedName

/**
 * What a direct (third-party) payment bought, as carried in the order responses' direct_type and
 * reported as the "source" of a direct deposit. The wire values follow the path segments of the
 * direct-buy endpoints (v1/direct/buy/{machine|shop}, v2/direct/buy/yifan, v1/direct/pay/preorder,
 * v1/direct/pay/fleaMarket).
 */
enum class DirectPayType(val value: String) {
    @SerializedName("machine")
    Machine("machine"),
    @SerializedName("yifan")
    YiFan("yifan"),
    @SerializedName("shop")
    Shop("shop"),
    @SerializedName("preorder")
    Preorder("preorder"),
    @SerializedName("fleaMarket")
    FleaMarket("fleaMarket")
}
