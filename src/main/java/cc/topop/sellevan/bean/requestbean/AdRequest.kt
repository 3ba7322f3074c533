package cc.topop.sellevan.bean.requestbean

data class AdRequest(
    var imei: String? = null,
    var chanel: String = "",
    var isAndroidId: Boolean = false,
    var android_id: String? = null,
    var oaid: String? = null
)
