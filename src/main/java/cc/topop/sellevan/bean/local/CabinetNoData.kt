/*
 * Placeholder item whose type falls back to -1 when null.
 */
package cc.topop.sellevan.bean.local

import com.chad.library.adapter.base.entity.MultiItemEntity

data class CabinetNoData(val type: Int? = -1) : MultiItemEntity {
    override fun getItemType(): Int = type ?: -1
}
