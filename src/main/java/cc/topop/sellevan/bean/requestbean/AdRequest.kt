package cc.topop.sellevan.bean.requestbean

data class AdRequest(
    var imei: String? = null,
    var chanel: String? = null,
    var isAndroidId: Boolean = false,
    var android_id: Long = 0L,
    var uploadParams: MutableList<String>? = null,
    var oaid: String? = null
)
