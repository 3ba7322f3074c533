package cc.topop.sellevan.bean.responsebean

class EnergyShopBean {
    data class Top(
        var open_time: Long = 0L,
        var close_time: Long = 0L,
        var quantity: Int = 0,
        var item: PointsStoreProductItem = PointsStoreProductItem(),
        var item_type: Int = 0
    ) {
        /** Not open yet: the opening time (seconds) is still ahead. */
        fun isUnOpen(): Boolean = open_time * 1000 > System.currentTimeMillis()

        /** Closed: a closing time (seconds) is set and has passed. */
        fun isClose(): Boolean = close_time > 0 && close_time * 1000 <= System.currentTimeMillis()
    }
}
