package cc.topop.sellevan.bean.requestbean

data class CabinetSellProduct(
    var id: Long = 0L,
    var image: String? = null,
    var title: String? = null,
    var modify: String? = null,
    var modifyPrice: Boolean = false,
    var shopPrice: Int = 0,
    var isSellable: Boolean = false
)
