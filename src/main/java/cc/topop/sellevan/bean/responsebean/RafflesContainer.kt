/*
 * Wraps a raffle list as one multi-item entry whose view type is RecommendType.MACHINE_RAFFLE;
 * raffles may be null.
 */
package cc.topop.sellevan.bean.responsebean

import cc.topop.sellevan.bean.local.RecommendType
import com.chad.library.adapter.base.entity.MultiItemEntity

data class RafflesContainer(
        var raffles: List<Raffle>? = null
) : MultiItemEntity {
    override fun getItemType(): Int {
       return RecommendType.MACHINE_RAFFLE
    }
}
