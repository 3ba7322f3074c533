/*
 * Holds a titled list of machines with a target_uri for list display, and reports view type 104,
 * the same as Machine.
 */
package cc.topop.sellevan.bean.responsebean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 活动更多娃机 显示组
 * title 组名
 * machines 列表
 */
class MachineGroup : MultiItemEntity {
    var title: String? = null
    var target_uri: String? = null
    var machines: MutableList<Machine>? = null
    override fun getItemType(): Int {
        return 104
    }
}
