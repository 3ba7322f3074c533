package cc.topop.sellevan.bean.responsebean

import com.chad.library.adapter.base.entity.MultiItemEntity as c_2

data class NoobIndexAd(
    val expire_time: Long? = 0,
    val data: List<HomeBlock>? = null
) : c_2 {
    /**
     * Fixed view type 309 for every instance, whatever expire_time or data hold.
     */
    override fun getItemType(): Int = 309
}
