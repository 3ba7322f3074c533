/*
 * Models a post with its content, author relation and share data, reports the post item type for
 * multi-item lists, and derives whether the author is official and which image becomes the cover.
 */
package cc.topop.sellevan.bean.responsebean

import cc.topop.sellevan.bean.local.PostListType
import com.chad.library.adapter.base.entity.MultiItemEntity

data class PostNew(
        val id: String,
        val user: User? = null,
        var user_id: Int? = null,
        val content: PostContent? = null,
        val reference: Reference? = null,
        val counts: Counts? = null,
        var images: List<String>? = null,
        val user_relation: PostUserRelation? = null,
        val share_data: ShareData? = null,
        val share_link: String? = null,
        var caption: String? = null,
        val create_at: Long? = null,
        val is_top: Boolean? = null,
        val is_cert: Boolean? = null,
        var is_like: Boolean
) : MultiItemEntity {
    /**
     * False when user is absent or is_official is null, not only when it is false.
     */
    val isOfficial: Boolean
        get() = user?.is_official == true

    override fun getItemType(): Int =
        PostListType.type_Post

    // First card image, else the card content, else the first swap image, else empty.
    val cover: String
        get() = try {
            // get(0) throws on an empty list, and the catch turns that into null so the chain
            // falls through to the next source.
            content?.card?.images?.get(0)
        } catch (ex: Throwable) {
            null
        } ?: content?.card?.content ?: try {
            content?.card?.swap?.get(0)
        } catch (ex: Throwable) {
            null
        } ?: ""
}
