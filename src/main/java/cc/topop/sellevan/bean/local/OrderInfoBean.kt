package cc.topop.sellevan.bean.local

data class OrderInfoBean(
    var p0: String? = null
)
