package cc.topop.sellevan.bean.local

/** Item types of the post lists and the post detail comment list. */
object PostListType {
    const val type_Post = 1
    const val type_Comment = 2
    const val type_NoData = 3
}
