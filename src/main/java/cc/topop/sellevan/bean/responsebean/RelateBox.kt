package cc.topop.sellevan.bean.responsebean

import java.io.Serializable

/** The machine or yifan box a collection screen relates to: name, icon, id and price (fen). */
data class RelateBox(
    var classifyName: String? = null,
    var iconPath: String? = null,
    var classifyId: Long = 0L,
    var price: Int = 0
) : Serializable {
    val id: Long
        get() = classifyId
}
