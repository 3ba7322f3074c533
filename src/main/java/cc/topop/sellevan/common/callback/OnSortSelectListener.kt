/*
 * Only onSortClick is required. The layout getter defaults to null, and the before-show and
 * dismiss hooks default to doing nothing.
 */
package cc.topop.sellevan.common.callback

import android.view.View
import cc.topop.sellevan.bean.responsebean.FilterConfig
import cc.topop.sellevan.bean.responsebean.Sort

/**
 * 筛选管理监听事件回调接口
 */
interface OnSortSelectListener {

    fun onSorDependOnLayout(): View? = null

    fun onSortShowWindowBefore(index: Int? = 0){}

    fun onSortPopDismiss(config: FilterConfig){}

    fun onSortClick(sort: Sort)

}
