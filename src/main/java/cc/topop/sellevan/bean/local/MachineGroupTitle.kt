package cc.topop.sellevan.bean.local

import com.chad.library.adapter.base.entity.MultiItemEntity

data class MachineGroupTitle(
    val title: String? = null
) : MultiItemEntity {
    override fun getItemType(): Int {
        // View type 201 must stay unique among MultiItemEntity types in the same adapter.
        return RecommendType.MACHINEGROUP_TITLE
    }
}
