/*
 * Holds one commission entry: amount, user image and nickname, status, time and type.
 */
package cc.topop.sellevan.bean.responsebean

data class IncomeCommission(
    var amount: Long = 0L,
    var image: String? = null,
    var nickName: String? = null,
    var status: String? = null,
    var created: Long = 0L,
    var type: Int = 0
)
