package cc.topop.sellevan.bean.responsebean

class EnergyShopBean {
    data class Top(
        var open_time: Long = 0L,
        var quantity: Int = 0,
        var item: Filter? = null,
        var item_type: Int = 0
    )
}
