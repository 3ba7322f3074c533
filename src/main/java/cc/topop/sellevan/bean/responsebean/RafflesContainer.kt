package cc.topop.sellevan.bean.responsebean

import entity.CouponMultiItem

data class RafflesContainer(
        var raffles: List<Raffle>? = null
) : CouponMultiItem {
    override fun getItemType(): Int {
       // Fixed view type 112 for the raffle list item.
       return 112
    }
}
