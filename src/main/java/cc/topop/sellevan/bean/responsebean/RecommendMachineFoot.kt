/*
 * A footer row that reports ItemTypes.CommentType.machineFoot() as its view type. Both its link
 * and its title may be null.
 */
package cc.topop.sellevan.bean.responsebean

import com.chad.library.adapter.base.entity.MultiItemEntity
import cc.topop.sellevan.bean.local.ItemTypes

//推荐机
data class RecommendMachineFoot(val target_uri: String?, val title: String?) :
    MultiItemEntity {
    override fun getItemType(): Int = ItemTypes.CommentType.machineFoot()
}
