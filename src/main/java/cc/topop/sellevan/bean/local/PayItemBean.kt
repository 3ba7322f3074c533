package cc.topop.sellevan.bean.local

data class PayItemBean(
    var payName: MutableList<String>? = null,
    var paySelected: Boolean = false,
    var payIcon: String? = null,
    var isEnable: Boolean = false,
    var showNoobTips: Boolean = false,
    var isClick: Boolean = false,
    var showEnergy: Boolean = false,
    var showCookie: Boolean = false
)
