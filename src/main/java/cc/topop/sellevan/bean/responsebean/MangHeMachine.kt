package cc.topop.sellevan.bean.responsebean

data class MangHeMachine(
    var cover_image: String? = null,
    var name: String? = null,
    var open_time: Long = 0L,
    var price: Long = 0L
)
