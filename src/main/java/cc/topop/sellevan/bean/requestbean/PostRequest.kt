/*
 * A post: its images and content, an optional machine and source type, a luck flag, and a group
 * type that defaults to 0.
 */
package cc.topop.sellevan.bean.requestbean

data class PostRequest(
    var images: List<String>? = null,
    var content: String? = null,
    var machine_id: Long? = null,
    var is_luck: Boolean = false,
    var source_type: Int? = null,
    var groupType: Int = 0
)
