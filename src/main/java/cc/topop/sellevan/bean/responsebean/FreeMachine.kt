/*
 * Holds a free machine's draw counts, expiry, images, description and consume amount.
 */
package cc.topop.sellevan.bean.responsebean

data class FreeMachine(
    var draw_times: Int = 0,
    var expire_time: Long = 0L,
    var free_draw_times: Int = 0,
    var images: MutableList<String>? = null,
    var description: String? = null,
    var consume_amount: Int = 0
)
