package cc.topop.sellevan.bean.requestbean

/** The device identifiers reported for ad attribution; android_id and oaid come base64-encoded. */
data class AdRequest(
    var imei: String? = null,
    var chanel: String = "",
    var isAndroidId: Boolean = false,
    var android_id: String? = null,
    var oaid: String? = null
) {
    /** The set fields as upload parameters, keyed by their field names. */
    val uploadParams: HashMap<String, String>
        get() {
            val map = HashMap<String, String>()
            imei?.let { map["imei"] = it }
            map["chanel"] = chanel
            map["isAndroidId"] = isAndroidId.toString()
            android_id?.let { map["android_id"] = it }
            oaid?.let { map["oaid"] = it }
            return map
        }
}
