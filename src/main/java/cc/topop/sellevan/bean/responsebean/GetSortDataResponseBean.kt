/*
 * Holds a nullable list of tags, each with a title and image.
 */
package cc.topop.sellevan.bean.responsebean

data class GetSortDataResponseBean(
    var tags: MutableList<TagsEntity>? = null
) {
    data class TagsEntity(
        var title: String? = null,
        var image: String? = null
    )
}
