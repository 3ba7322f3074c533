package cc.topop.sellevan.bean.requestbean

import cc.topop.sellevan.bean.responsebean.EggDetailResponseBean

data class AddUpdateAddressRequestBean(
    var p0: Int = 0,
    var province: String? = null,
    var city: String? = null,
    var distinct: String? = null,
    var address: String? = null,
    var userName: String? = null,
    var userTel: String? = null,
    var isDefault: Boolean = false,
    var id: Long = 0L,
    var district: String? = null,
    var detail: EggDetailResponseBean? = null,
    var user_name: String? = null,
    var user_tel: String? = null,
    var is_default: Boolean = false
)
