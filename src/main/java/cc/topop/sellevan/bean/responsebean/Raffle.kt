/*
 * One raffle summary: its id, title and image, Int type and status codes, max and total people, a
 * joined flag, and created and start times.
 */
package cc.topop.sellevan.bean.responsebean

data class Raffle(
    var created_at: Long = 0L,
    var id: Long = 0L,
    var image: String? = null,
    var joined: Boolean = false,
    var max_people: Int = 0,
    var start_time: Long = 0L,
    var status: Int = 0,
    var title: String? = null,
    var total_people: Int = 0,
    var type: Int = 0
)
