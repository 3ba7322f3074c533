/*
 * Holds a raffle's prize list, participant list and participant total as the view type 2 item.
 */
package cc.topop.sellevan.bean.responsebean

import com.chad.library.adapter.base.entity.MultiItemEntity

class RaffleDetail_Prizes(val prizesList : List<RaffleAward>, val peopleList : List<User>, val totalPeople: Long) : MultiItemEntity {
    override fun getItemType(): Int = 2
}
