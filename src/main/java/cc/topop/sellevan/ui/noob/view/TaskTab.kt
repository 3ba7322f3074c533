package cc.topop.sellevan.ui.noob.view

/** One day tab of the noob task list (e.g. "DAY1"). */
data class TaskTab(val title: String)
