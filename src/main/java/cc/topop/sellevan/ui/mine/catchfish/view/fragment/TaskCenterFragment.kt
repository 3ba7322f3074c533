/*
 * Shows the task center: a header with the user's point total, a list of tasks and a fixed footer,
 * under a title view with back and rule-detail actions. The presenter created in initData loads
 * the tasks, and showTasks pushes the point total into the header and the tasks into the list.
 * Tapping a task row opens its uri. Tapping its task view instead opens the uri, shows a toast or
 * claims the reward, depending on the task's status. A successful claim and every onResume reload
 * the whole list.
 */
package cc.topop.sellevan.ui.mine.catchfish.view.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.enumtype.DayTaskType
import cc.topop.sellevan.bean.responsebean.PointTasks
import cc.topop.sellevan.bean.responsebean.Task
import cc.topop.sellevan.bean.responsebean.TaskType
import cc.topop.sellevan.common.ext.getTodayTaskTips
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.common.utils.statistics.UMengStatistics
import cc.topop.sellevan.ui.base.view.fragment.core.BaseRecyFragment
import cc.topop.sellevan.ui.mine.catchfish.view.adapter.TaskCenterAdapter
import cc.topop.sellevan.ui.widget.TaskHeaderView
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import cc.topop.sellevan.ui.mine.catchfish.contract.TaskView
import cc.topop.sellevan.ui.mine.catchfish.model.TaskModel
import cc.topop.sellevan.ui.mine.catchfish.presenter.TaskPresenter
import kotlinx.android.synthetic.main.layout_task_center_fragment.*

/**
 * 积分商城-任务中心
 *
 */
class TaskCenterFragment : BaseRecyFragment(), TaskView {

    // Assigned in initData, called from initContentView; requestData, which onResume also calls,
    // reads it and throws if it is not yet set.
    private lateinit var mTaskPresenter: TaskPresenter
    private var headerView: TaskHeaderView? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_task_center_fragment
    }

    override val recyclerView2: RecyclerView
        get() = recycler_view

    override val refreshLayout2: GachaSwipeRefreshLayout
        get() = swipe_refresh_layout

    override fun isLoadMoreEnabled(): Boolean {
        return false
    }

    /**
     * 获取LayoutManager
     */
    override fun getLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    override fun initContentView() {
        super.initContentView()
        setupTitleView()
        initData()
    }

    override fun requestData(isLoadMore: Boolean) {
        // Passes isLoadMore through with a fixed second argument of 1, and does not call
        // super.requestData.
        mTaskPresenter.loadTasks(isLoadMore, 1)
    }

    private fun setupTitleView() {
        task_center_trans_title_view.setData(getString(R.string.task_center), true, "规则详情")
        task_center_trans_title_view.attachRecyclerView(recyclerView2)
        task_center_trans_title_view.mBackViewClickListener = {
            AppActivityManager.getAppManager().finishActivity()
        }
        // Opens the page returned by getTodayTaskTips through the router.
        task_center_trans_title_view.mDetailViewClickListener = {
            RouterUtils.startActivity(requireActivity(), getTodayTaskTips())
        }
    }

    private fun initData() {
        mTaskPresenter = TaskPresenter(this, TaskModel())
    }

    private fun onTaskChildClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        // A null view ends the handler without any action.
        if (view != null) {
            when (view.id) {
                R.id.oqs_common_task_view -> {
                    // The position indexes adapter.data directly, and the cast throws if that item
                    // is not a Task.
                    val task = adapter?.data?.get(position) as Task
                    // The status is mapped to a DayTaskType; any type the two branches below do
                    // not match falls through to the claim branch.
                    when (DayTaskType.buildType(task.status)) {
                        //未完成
                        DayTaskType.TYPE_NOT_FINISHED, -> {
                            val uri = task.uri
                            // A not-finished task without a uri does nothing.
                            uri?.let { RouterUtils.startActivity(requireContext(), uri) }
                        }
                        //已领取
                        DayTaskType.TYPE_REWARD_RECEIVED -> {
                            ToastUtils.showShortToast(getString(R.string.received))
                        }
                        else -> {//已完成，待领取
                            val taskId = task.id
                            taskId?.let {
                                // The id is converted with toInt() and the row position is passed
                                // along with it; a task with a null id cannot be claimed.
                                mTaskPresenter.gainTaskPoint(it.toInt(), position, TaskType.TYPE_POINT)
                            }
                        }
                    }
                }

            }
        }
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        return TaskCenterAdapter().apply {
            setOnItemChildClickListener { adapter, view, position ->
                onTaskChildClick(adapter, view, position)
            }
            // A tap anywhere else on the row opens the uri whatever the status, so only the task
            // view can claim points.
            setOnItemClickListener { adapter, view, position ->
                val task = adapter.data[position] as Task
                task.uri?.let { RouterUtils.startActivity(this@TaskCenterFragment.requireContext(), it) }
            }
        }
    }

    override fun setupRecyclerView() {
        super.setupRecyclerView()
        context?.let { ctx ->
            (this@TaskCenterFragment.adapter as TaskCenterAdapter?)?.let {
                //添加Header
                val header = TaskHeaderView(ctx)
                headerView = header
                it.addHeaderView(header)
                //添加Footer
                val footer = LayoutInflater.from(context).inflate(
                    R.layout.layout_task_footer,
                    recyclerView2,
                    false
                )
                it.addFooterView(footer)
            }
        }
    }

    override fun showTasks(pointTask: PointTasks, isMore: Boolean) {
        // A null point total is shown as 0.
        headerView?.setHeadData(pointTask.points ?: 0)
        // A refresh passes true as the second argument, and a load-more passes false.
        setListData(pointTask.tasks, !isMore)
    }

    // Reloads the whole list rather than updating one row, so the header points and all task
    // statuses are fetched again, then logs an analytics event.
    override fun onTaskPointGained(id: Int) {
        requestData(false)
        UMengStatistics.instance.eventGetTaskPoint(context)
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume, so task statuses are current after returning from a page
        // opened by a task uri.
        requestData(false)
    }
}
