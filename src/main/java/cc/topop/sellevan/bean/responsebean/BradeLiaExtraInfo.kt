package cc.topop.sellevan.bean.responsebean

/** Favorite and sale state of one flea-market product, as returned by v1/fleaMarket/search/extra. */
class BradeLiaExtraInfo(
    val product_id: Long = 0,
    var is_favorite: Boolean = false,
    var favorite: Int = 0,
    var on_sales: Int = 0,
    var selling_price: Long = 0
)
