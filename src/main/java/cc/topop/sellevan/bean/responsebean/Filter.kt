/*
 * Describes one filter group for a list that mixes view types, with its options, multi-select flag
 * and price range fields.
 */
package cc.topop.sellevan.bean.responsebean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class Filter(
    val name: String? = null,//筛选项名字
    val list: List<Sort>? = null,//筛选项列表
    var multi_checked: Boolean,//是否多选
    var show_more: Boolean? = null,//筛选项是否展开
    var editMaxPrice: Long = 0L,
    var editMinPrice: Long = 0L
) : MultiItemEntity {
    /**
     * The view type is filterType, which stays 0 unless the caller sets it.
     */
    override fun getItemType(): Int =
        filterType
    var filterType: Int = 0
    var mTo: Long = 0
    var mFrom: Long = 0
}
