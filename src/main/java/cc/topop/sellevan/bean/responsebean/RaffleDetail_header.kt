/*
 * Holds a raffle's header data: title, image, start, end and creation times, type, status, people
 * limits and join state, as view type 0.
 */
package cc.topop.sellevan.bean.responsebean

import com.chad.library.adapter.base.entity.MultiItemEntity

class RaffleDetail_header(val title: String, val headimg: String, val start_time: Long, val end_time: Long,
                          val created_time: Long, val raffleType: RaffleType?, val status: RaffleState?, val max_people: Int, val total_people: Int,
                          val isJoined: Boolean) : MultiItemEntity {
    override fun getItemType(): Int  = 0
}
