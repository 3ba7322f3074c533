/*
 * A recommendation entry carrying home blocks and an expiry time, shown with the noob item type.
 */
package cc.topop.sellevan.bean.responsebean

import cc.topop.sellevan.bean.local.RecommendType
import com.chad.library.adapter.base.entity.MultiItemEntity

data class NoobIndexAd(
    val expire_time: Long? = 0,
    val data: List<HomeBlock>? = null
) : MultiItemEntity {
    override fun getItemType(): Int =
        RecommendType.ITEM_NOOB
}
