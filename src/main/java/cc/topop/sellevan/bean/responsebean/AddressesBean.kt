package cc.topop.sellevan.bean.responsebean

data class AddressesBean(
    var id: Long = 0L,
    var user_name: String? = null,
    var user_tel: String? = null,
    var city: String? = null,
    var detail: EggDetailResponseBean? = null,
    var district: String? = null,
    var isIs_default: Boolean = false,
    var province: String? = null
)
