/*
 * Callback contract a filter manager uses to get its host activity and sort intent parameters,
 * optionally hear before its window shows, and report the chosen SortBean.
 */
package cc.topop.sellevan.common.callback

import cc.topop.sellevan.bean.local.SortIntentParams
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.sort.view.fragment.SortBean

/**
 * 筛选管理监听事件回调接口
 */
interface OnFilterSelectListener {

    fun onFilterDependOnActivity(): BaseActivity

    fun onFilterJumpDependOnParams(): SortIntentParams

    fun onFilterShowWindowBefore(index: Int? = 0){}

    fun onFilterClick(sortBean: SortBean)

}
