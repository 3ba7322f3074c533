package cc.topop.sellevan.bean.responsebean

import cc.topop.sellevan.bean.local.enumtype.EdgeType

data class FloatIcon(
    var uri: String? = null,
    var pop_image: String? = null,
    var drag: Boolean = false,
    var edge: EdgeType? = null,
    var end_time: Long = 0L,
    var fold: Float = 0f,
    var icon_flag: String = "",
    var image: String? = null,
    var isRemove: Boolean = false,
    var position: Float = 0f,
    var size: MutableList<Float>? = null,
    var start_time: Long = 0L
) {
    /** Width and height from size (first two values), or null when size has fewer than two. */
    val imageSize: Pair<Int, Int>?
        get() = size?.takeIf { it.size >= 2 }?.let { it[0].toInt() to it[1].toInt() }
}
