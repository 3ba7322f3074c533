/*
 * Pairs an Int bonus with a Long amount, both zero by default.
 */
package cc.topop.sellevan.bean.responsebean

data class PutforwardResponseBean(
    var bonus: Int = 0,
    var amount: Long = 0L
)
