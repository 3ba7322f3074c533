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

    // fen
    var shopPrice: Int? = null

    val modifyPrice: Boolean
        get() = modify
}
