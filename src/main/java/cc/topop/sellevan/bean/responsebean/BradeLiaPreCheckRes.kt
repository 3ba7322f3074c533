package cc.topop.sellevan.bean.responsebean

data class BradeLiaPreCheckRes(
    var is_need: Boolean = false,
    var points: Int = 0,
    var current_point: Int = 0
)
