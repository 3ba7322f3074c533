/*
 * Supplies a titled list item whose view type is PostListType.type_NoData.
 */
package cc.topop.sellevan.bean.local

import com.chad.library.adapter.base.entity.MultiItemEntity

data class PostListRecommendHead(val title: String?) : MultiItemEntity {
    override fun getItemType(): Int =
        PostListType.type_NoData
}
