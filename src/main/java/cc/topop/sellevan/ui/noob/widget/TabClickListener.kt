package cc.topop.sellevan.ui.noob.widget

import cc.topop.sellevan.ui.noob.view.TaskTab

/** Told by TaskTabLayout which day tab was picked. */
interface TabClickListener {
    fun onClickItem(particularsTab: TaskTab, position: Int)
}
