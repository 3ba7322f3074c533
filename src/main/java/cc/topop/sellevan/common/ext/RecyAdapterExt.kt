/*
 * Helpers for paging lists and binding adapters. filterRepeatCabinet removes items already in a
 * list before another page is appended. toBindRecycleView binds a BaseQuickAdapter to a
 * RecyclerView without letting a binding exception escape.
 */
package cc.topop.sellevan.common.ext

import androidx.recyclerview.widget.RecyclerView

import cc.topop.sellevan.bean.responsebean.EggCabinetResponseBean

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * @description 过滤掉重复的蛋柜物品
 */
fun filterRepeatCabinet(
    totalList: List<EggCabinetResponseBean.ProductsBean>,
    moreList: List<EggCabinetResponseBean.ProductsBean>
): ArrayList<EggCabinetResponseBean.ProductsBean> {
    val result = ArrayList<EggCabinetResponseBean.ProductsBean>()
    // Items match by id only, and the check makes one comparison per pair of items from the two
    // lists. Repeats within moreList itself are all kept. Example: total ids 1,2 and more ids 2,3
    // give only 3.
    for (s in moreList) {
        var find: EggCabinetResponseBean.ProductsBean? = null
        for (item in totalList) {
            if (s.id == item.id) {
                find = item
                break
            }
        }
        if (find == null) {
            result.add(s)
        }
    }
    return result
}

inline fun BaseQuickAdapter<*, *>.toBindRecycleView(recyView: RecyclerView) {
    // Any exception from bindToRecyclerView is caught and dropped, so a failed bind leaves the
    // adapter unbound.
    runCatching {
        bindToRecyclerView(recyView)
    }
}
