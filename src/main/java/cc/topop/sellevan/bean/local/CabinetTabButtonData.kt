package cc.topop.sellevan.bean.local

data class CabinetTabButtonData(
    var p0: String? = null,
    var gacha_icon_cabinet_sell: Int = 0,
    var isProtect: Boolean = false,
    var enable: Boolean = false,
    var id: Long = 0L,
    var resId: Long = 0L,
    var text: String? = null
)
