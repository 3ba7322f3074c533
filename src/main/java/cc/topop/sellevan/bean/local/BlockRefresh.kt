/*
 * Mutable BLOCK_REFRESH list item holding link fields plus start and end positions, both
 * defaulting to zero.
 */
package cc.topop.sellevan.bean.local

import com.chad.library.adapter.base.entity.MultiItemEntity

class BlockRefresh : MultiItemEntity {

    var refresh_rui: String? = null
    var title: String? = null
    var target_uri: String? = null

    var startPosition = 0
    var endPosition = 0

    override fun getItemType(): Int = RecommendType.BLOCK_REFRESH
}
