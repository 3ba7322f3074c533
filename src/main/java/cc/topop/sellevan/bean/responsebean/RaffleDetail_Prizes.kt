package cc.topop.sellevan.bean.responsebean

import com.chad.library.adapter.base.entity.MultiItemEntity as CouponMultiItem

class RaffleDetail_Prizes(val prizesList : List<RaffleAward>, val peopleList : List<User>, val totalPeople: Long) : CouponMultiItem {
    /**
     * Fixed view type 2 among the raffle detail items.
     */
    override fun getItemType(): Int = 2
}
