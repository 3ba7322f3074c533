/*
 * Holds two point log lists, log and logs; each entry has a title, quantity, points and time.
 */
package cc.topop.sellevan.bean.responsebean

data class GetFishPointDetailResponseBean(
    var log: List<LogsEntity> = listOf(),
    var logs: MutableList<LogsEntity> = mutableListOf()
) {
    data class LogsEntity(
        var showLogTitle: String? = null,
        var quantity: Int = 0,
        var points: Int = 0,
        var create_at: Long = 0L
    )
}
