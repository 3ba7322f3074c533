package cc.topop.sellevan.bean.responsebean

import cc.topop.sellevan.bean.local.RecommendType
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Wraps one of three machine kinds; all default to null, so any may be absent.
 */
data class LocalMachine(
    val machine: Machine? = null,
    val descMachine: DescribeMachine? = null,
    val mangHeMachine: MangHeMachine? = null
) : MultiItemEntity {
    // View type used by the list adapter for this entry
    override fun getItemType(): Int =
        RecommendType.MACHINE
}
