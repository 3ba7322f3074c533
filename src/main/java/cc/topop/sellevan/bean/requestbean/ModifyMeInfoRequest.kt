package cc.topop.sellevan.bean.requestbean

data class ModifyMeInfoRequest(
    var trim: String? = null
)
