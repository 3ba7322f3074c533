package cc.topop.sellevan.bean.responsebean

data class FloatIcon(
    var uri: String? = null,
    var pop_image: String? = null,
    var drag: Boolean = false,
    var edge: String? = null,
    var end_time: Long = 0L,
    var fold: Float = 0f,
    var icon_flag: String = "",
    var image: String? = null,
    var isRemove: Boolean = false,
    var position: Int = 0,
    var size: Int = 0,
    var start_time: Long = 0L
)
