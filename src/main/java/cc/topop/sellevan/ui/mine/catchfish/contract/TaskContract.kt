package cc.topop.sellevan.ui.mine.catchfish.contract

import cc.topop.sellevan.bean.responsebean.PointTasks
import cc.topop.sellevan.ui.base.view.BaseView

/** A task list (points task centre, noob tasks); each screen overrides the callbacks it shows. */
interface TaskView : BaseView {

    fun showTasks(pointTask: PointTasks, isMore: Boolean) {}

    fun showPointTasks(pointTasks: PointTasks, showToast: Boolean) {}

    /** The reward of task [id] was received. */
    fun onTaskPointGained(id: Int) {}
}
