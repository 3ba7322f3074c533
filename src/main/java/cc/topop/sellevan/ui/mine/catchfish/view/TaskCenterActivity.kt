/*
 * Shows a task list whose header shows a points total from the same response. Tapping a row opens
 * its route, and tapping its task view acts on the task's status. The list is fetched through
 * mModel() on pull-to-refresh, on every resume, and after each task-done event from
 * globalViewModel. Each fetch result stops the refresh spinner, updates the header and replaces
 * the adapter's rows.
 */
package cc.topop.sellevan.ui.mine.catchfish.view

import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.enumtype.DayTaskType
import cc.topop.sellevan.bean.responsebean.Task
import cc.topop.sellevan.bean.responsebean.TaskType
import cc.topop.sellevan.common.ext.getTodayTaskTips
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.databinding.LayoutTaskCenterFragmentBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.mine.catchfish.view.adapter.TaskCenterAdapter
import cc.topop.sellevan.ui.mine.myinfo.view.MineViewModel
import cc.topop.sellevan.ui.widget.TaskHeaderView

class TaskCenterActivity(private val layoutId: Int = R.layout.layout_task_center_fragment) : NewBaseVMActivity<MineViewModel, LayoutTaskCenterFragmentBinding>() {
    override fun getLayoutId() = layoutId


    override fun initView() {
        mBinding().taskCenterTransTitleView.setData(getString(R.string.task_center), true, "规则详情")
        // Linking the title view to the list lets it react as the list scrolls.
        mBinding().taskCenterTransTitleView.attachRecyclerView(mBinding().recyclerView)
        mBinding().taskCenterTransTitleView.mBackViewClickListener = { finish() }
        mBinding().taskCenterTransTitleView.mDetailViewClickListener = {
            RouterUtils.startActivity(this, getTodayTaskTips())
        }
        taskHeaderView = TaskHeaderView(this)
        mBinding().recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding().recyclerView.adapter = adapter
        adapter.addHeaderView(taskHeaderView)
        // The footer inflates with a null parent, so the adapter supplies its layout params.
        adapter.addFooterView(LayoutInflater.from(this).inflate(R.layout.layout_task_footer, null))
        adapter.setOnItemClickListener { _, _, position ->
            val task = adapter.data[position] as Task
            task.uri?.let {
                RouterUtils.startActivity(this, it)
            }
        }
        // Only taps on the task view inside a row trigger a status action; any other child tap
        // does nothing.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view?.id == R.id.oqs_common_task_view) {
                val task = adapter.data[position] as Task
                when (DayTaskType.buildType(task.status)) {
                    DayTaskType.TYPE_NOT_FINISHED -> {
                        task.uri?.let {
                            RouterUtils.startActivity(this, it)
                        }
                    }
                    DayTaskType.TYPE_REWARD_RECEIVED -> {
                        ToastUtils.showShortToast(getString(R.string.received))
                    }
                    else -> {
                        // If the id is null, nothing happens.
                        task.id?.toInt()?.let { globalViewModel.toDoneTask(it, TaskType.TYPE_POINT.type) }
                    }
                }

            }
        }
        // Load-more is off, so refresh and resume are the only ways to fetch the list.
        mBinding().swipeRefreshLayout.setEnableLoadMore(false)
        mBinding().swipeRefreshLayout.setOnRefreshListener {
            mModel().getFishPointTaskList(1)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume shows status changes made in screens opened from a task's uri.
        mModel().getFishPointTaskList(1)
    }

    override fun registerObserver() {
        mModel().mineTaskListRes.observe(this) {
            mBinding().swipeRefreshLayout.finishRefresh()
            taskHeaderView.setHeadData(it.points)
            adapter.setNewData(it.tasks)
        }
        globalViewModel.taskDoneRes.observe(this) {
            mModel().getFishPointTaskList(1)
        }
    }

    override fun titleInit() {
        initTitle(false, isShowLine = false)
    }

    private val adapter = TaskCenterAdapter()

    /**
     * This is lateinit, so it must be set in initView before a list result arrives, or setHeadData
     * throws.
     */
    private lateinit var taskHeaderView: TaskHeaderView
}
