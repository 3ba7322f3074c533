package cc.topop.sellevan.bean.responsebean

class LoginResponseBean(var token: String? = null)
