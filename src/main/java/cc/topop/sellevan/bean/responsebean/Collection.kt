package cc.topop.sellevan.bean.responsebean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 合集
 */

data class Collection(
    /**
     * 合集ID
     */
    val machine_id:Long? = null,
    /**
     * 合集标题
     */
    val title:String? = null,
    /**
     * 合集头像
     */
    val head:String? = null,
    /**
     * 合集总数
     */
    val total:Int? = null
):MultiItemEntity, java.io.Serializable
{
    // Collections use item type 0 in the multi-item list.
    override fun getItemType(): Int {
        return 0
    }
}
