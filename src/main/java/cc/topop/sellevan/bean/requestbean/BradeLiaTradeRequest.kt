/*
 * A deal id together with the pay type chosen for it.
 */
package cc.topop.sellevan.bean.requestbean

data class BradeLiaTradeRequest(
    var deal_id: Long = 0L,
    var pay_type: String? = null
)
