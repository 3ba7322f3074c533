package cc.topop.sellevan.bean.responsebean

data class AchieveListRes(
    var tasks: MutableList<Task>? = null,
    var share_data: ShareData? = null
)
