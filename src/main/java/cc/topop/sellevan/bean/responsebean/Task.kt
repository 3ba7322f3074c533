/*
 * One task with a name, a status, a prize and its progress counts.
 */
package cc.topop.sellevan.bean.responsebean

data class Task(
    var current_times: String? = null,
    var name: String? = null,
    var prize: ExchangeProductPrize? = null,
    var status: Int = 0,
    var total_times: Double? = null
)
{
    /**
     * These are body properties, so equals, hashCode and copy ignore both id and uri.
     */
    var id: Long? = null
    var uri: String? = null
}
