/*
 * A type code together with an amount.
 */
package cc.topop.sellevan.bean.requestbean

data class PutForwardRequestBean(
    var type: Int = 0,
    // fen
    var amount: Long = 0L
)
