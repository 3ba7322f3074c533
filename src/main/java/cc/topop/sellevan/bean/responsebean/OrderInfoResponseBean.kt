package cc.topop.sellevan.bean.responsebean

data class OrderInfoResponseBean(
    var address: AddressesBean? = null,
    var coupons: MutableList<CouponResponseBean.CouponsBean>? = null,
    var gold: Int = 0,
    var postage: Int = 0
)
