package cc.topop.sellevan.bean.responsebean

data class Configs(
    var free_shipping_quantity: Int = 0,
    var support_pay_channels: MutableList<String>? = null
)
