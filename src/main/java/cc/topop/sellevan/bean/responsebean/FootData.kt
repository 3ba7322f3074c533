/*
 * Footer row for a multi-item list, with optional text.
 */
package cc.topop.sellevan.bean.responsebean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 页尾数据
 */
data class FootData(val value: String? = null) : MultiItemEntity {
    /**
     * Every footer row reports the fixed type -1.
     */
    override fun getItemType(): Int =
        -1
}
