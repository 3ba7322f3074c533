/*
 * Wraps a topic list as a single adapter item with view type RecommendType.TOPIC.
 */
package cc.topop.sellevan.bean.responsebean

import cc.topop.sellevan.bean.local.RecommendType
import com.chad.library.adapter.base.entity.MultiItemEntity

data class TopicList(val topics:ArrayList<Topic>) : MultiItemEntity {
    override fun getItemType(): Int =
        RecommendType.TOPIC
}
