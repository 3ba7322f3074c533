package cc.topop.sellevan.data.mapper

import cc.topop.sellevan.bean.base.BaseBeanNoData
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Turns the received prize items of a draw into list rows: one row per item, in the order
 * received; each row's item type is the prize kind.
 */
class ItemMapper {

    fun map(items: List<BaseBeanNoData.ReceiveBean.ItemBean<Any>>): MutableList<MultiItemEntity> =
        items.toMutableList()
}
