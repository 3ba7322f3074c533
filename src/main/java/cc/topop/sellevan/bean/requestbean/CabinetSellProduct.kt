package cc.topop.sellevan.bean.requestbean

import java.io.Serializable

/** The cabinet product handed to the sell (consign) screen; modify is true when a price is edited. */
data class CabinetSellProduct(
    var id: Long = 0L,
    var image: String = "",
    var title: String = "",
    var modify: Boolean = false
) : Serializable
