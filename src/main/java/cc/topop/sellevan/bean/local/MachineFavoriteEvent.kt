package cc.topop.sellevan.bean.local

data class MachineFavoriteEvent(
    var p0: Boolean = false,
    var id: Long = 0L
)
