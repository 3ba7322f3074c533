/*
 * Holds one post as parsed from a response and reports the post item type so a multi-item list
 * adapter can show it; toJson turns the whole object back into JSON through the shared Gson
 * instance.
 */
package cc.topop.sellevan.bean.responsebean

import cc.topop.sellevan.bean.local.PostListType
import cc.topop.sellevan.common.utils.Constants
import com.chad.library.adapter.base.entity.MultiItemEntity

class Post : MultiItemEntity {
    var id: String? = null

    var user_id: Long? = null

    var user: User? = null

    var images: List<String>? = null

    var reference: Reference? = null

    var counts: Counts? = null

    var is_cert: Boolean? = null

    var caption: String? = null

    /**
     * Defaults to 0 rather than null, so a missing creation time reads as zero.
     */
    var create_at: Long = 0

    var is_like: Boolean? = false

    var is_top: Boolean? = false

    var share_data: ShareData? = null

    override fun getItemType(): Int =
        PostListType.type_Post

    fun toJson(): String {
        return Constants.GLOBAL_GSON.toJson(this)
    }
}
