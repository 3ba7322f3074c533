package cc.topop.sellevan.bean.responsebean

data class IllustrationResponseBean(
    var collects: MutableList<CollectBean>? = null
) {
    data class CollectBean(
        var machine_id: Long = 0L,
        var head: String? = null,
        var total: Int = 0,
        var current: Int = 0,
        var title: String? = null,
        var isActivity: Boolean = false
    )
}
