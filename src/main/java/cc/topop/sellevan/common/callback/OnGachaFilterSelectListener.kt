/*
 * Gives a gacha filter its host activity and receives the SortBean of each clicked filter item.
 */
package cc.topop.sellevan.common.callback

import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.sort.view.fragment.SortBean

/**
 * 扭蛋——筛选管理监听事件回调接口
 */
interface OnGachaFilterSelectListener {

    fun onGetFilterDependOnActivity(): BaseActivity

    fun onFilterItemClick(sortBean: SortBean)

}
