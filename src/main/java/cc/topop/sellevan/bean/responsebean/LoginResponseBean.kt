package cc.topop.sellevan.bean.responsebean

class LoginResponseBean(var token: String? = null, var mobile_exist: Boolean = false, var union_id: String? = null)
