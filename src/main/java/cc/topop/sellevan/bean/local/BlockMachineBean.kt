/*
 * List block of Machine entries with a background, title and link, whose adapter item type is the
 * constructor's type.
 */
package cc.topop.sellevan.bean.local

import cc.topop.sellevan.bean.responsebean.Machine

import com.chad.library.adapter.base.entity.MultiItemEntity

data class BlockMachineBean(
    val bg: String? = null,
    val target_url: String? = null,
    val blockMachineList: List<Machine>? = null,
    val type: Int,
    val title: String? = null
) : MultiItemEntity {
    override fun getItemType(): Int = type
}
