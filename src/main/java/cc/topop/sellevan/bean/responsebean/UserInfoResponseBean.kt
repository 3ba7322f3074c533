package cc.topop.sellevan.bean.responsebean

data class UserInfoResponseBean(
    var user: User? = null,
    var count: Int = 0
)
