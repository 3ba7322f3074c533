/*
 * Carries one comment's author, text, reply, rarity, timestamp and like and comment counts as a
 * row for a multi-type list adapter.
 */
package cc.topop.sellevan.bean.local

import cc.topop.sellevan.bean.local.enumtype.RarityType
import cc.topop.sellevan.bean.responsebean.User
import com.chad.library.adapter.base.entity.MultiItemEntity

data class CommentBean(
    val user: User?,
    val id: String,
    val content: String?,
    val reply: ResponseReply?,
    val likes_count: Int?,
    var is_like: Boolean?,
    val rarity: RarityType?,
    var likes: Int,
    val comments: Int,
    val create_at: Long? //发布时间
): MultiItemEntity {
    /**
     * Every instance reports the same comment type from PostListType; is_like and likes are the
     * only var fields that can change in place.
     */
    override fun getItemType(): Int = PostListType.type_Comment
}
