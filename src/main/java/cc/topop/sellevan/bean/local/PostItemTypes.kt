package cc.topop.sellevan.bean.local

/** Item types of the "my posts" list. */
object PostItemTypes {
    const val type_Post = 1
    const val type_Collection = 2
    const val type_NoData = 3

    fun mineNoData(): Int = type_NoData

    object PostItemType {
        fun typeMinePost(): Int = type_Post
    }
}
