/*
 * A product held in the user's cabinet as Gson reads it: where it came from, its deal, expiry and
 * payment values, and flags for its sale, consignment, protection, swap and other states.
 */
package cc.topop.sellevan.bean.responsebean

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by name. The three SerializedName fields therefore read the JSON keys
 * consignable, protect and sellable, while the other is-prefixed fields only fill from keys
 * spelled exactly like them.
 */
data class CabinetDetailProduct(
    var id: Long = 0L,
    var source_id: Long = 0L,
    var source_type: Int = 0,
    var payment: CabinetPayment? = null,
    var product_id: Long = 0L,
    var deal_expires: Long = 0L,
    var deal_price: Long = 0L,
    var expires: Long = 0L,
    var free_shipping_quantity: Int = 0,
    var image: String? = null,
    @SerializedName("consignable") var isConsignable: Boolean = false,
    var isLuck: Boolean = false,
    @SerializedName("protect") var isProtect: Boolean = false,
    var isReady: Boolean = false,
    var isReserve: Boolean = false,
    @SerializedName("sellable") var isSellable: Boolean = false,
    var isSelling: Boolean = false,
    var isWaitFillMoney: Boolean = false,
    var isYifan: Boolean = false,
    var predict_info: String? = null,
    var title: String? = null,
    var cost: Long = 0L,
    var isCanFillMoney: Boolean = false,
    var isExists_flea_record: Boolean = false,
    var isSwappable: Boolean = false,
    var isSwapping: Boolean = false,
    var origin_state: Int = 0,
    var origion_state: Int = 0,
    var state: Int = 0
)
