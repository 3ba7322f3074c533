package cc.topop.sellevan.bean.local

data class DiscountRankUser(
    var discount: Discount? = null,
    var image: String? = null,
    var nick: String? = null
)
