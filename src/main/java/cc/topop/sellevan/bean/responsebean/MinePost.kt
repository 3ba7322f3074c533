/*
 * Wraps a PostNew so it can appear as an adapter row with the mine-post item type.
 */
package cc.topop.sellevan.bean.responsebean

import com.chad.library.adapter.base.entity.MultiItemEntity
import cc.topop.sellevan.bean.local.PostItemTypes

data class MinePost(val post: PostNew) : MultiItemEntity {
    override fun getItemType(): Int {
        return  PostItemTypes.PostItemType.typeMinePost()
    }
}
