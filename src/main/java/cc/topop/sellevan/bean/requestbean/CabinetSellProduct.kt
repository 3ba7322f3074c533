package cc.topop.sellevan.bean.requestbean

import java.io.Serializable

/**
 * The cabinet product handed to the sell (consign) screen; modify is true when the price of a
 * consignment is being changed.
 */
data class CabinetSellProduct(
    var id: Long = 0L,
    var image: String = "",
    var title: String = "",
    var modify: Boolean = false
) : Serializable {
    var isSellable: Boolean = false

    /** A cabinet item with its sellable flag and price (fen), as the cabinet popup hands it over. */
    constructor(id: Long, isSellable: Boolean, shopPrice: Long, modify: Boolean = false) : this(id, modify = modify) {
        this.isSellable = isSellable
        this.shopPrice = shopPrice.toInt()
    }

    // fen
    var shopPrice: Int? = null

    val modifyPrice: Boolean
        get() = modify
}
