package cc.topop.sellevan.bean.local

import com.chad.library.adapter.base.entity.MultiItemEntity as c_2

/**
 * Reports PostListType.type_NoData, so adapters render this heading with that view type.
 */
data class PostListRecommendHead(val title: String?) : c_2 {
    override fun getItemType(): Int = PostListType.type_NoData
}
