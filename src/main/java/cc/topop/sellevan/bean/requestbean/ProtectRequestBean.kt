package cc.topop.sellevan.bean.requestbean

data class ProtectRequestBean(
    var eggId: Long = 0L,
    var protect: Boolean = false
)
