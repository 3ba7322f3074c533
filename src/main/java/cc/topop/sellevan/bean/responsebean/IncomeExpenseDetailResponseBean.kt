/*
 * Holds a list of log entries, each with creation time, type and amount.
 */
package cc.topop.sellevan.bean.responsebean

data class IncomeExpenseDetailResponseBean(
    var logs: MutableList<EarnLogsBean>? = null
) {
    data class EarnLogsBean(
        var create_at: Long = 0L,
        var type: Int = 0,
        var amount: Long = 0L
    )
}
