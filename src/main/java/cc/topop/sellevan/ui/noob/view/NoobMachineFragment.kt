/*
 * Shows the beginner machine and its day-by-day task list, acting as the view for both a gacha
 * presenter and a task presenter. initView creates the adapter and both presenters and wires up
 * the layout. refreshData runs on every resume, on pull-to-refresh and after points are gained; it
 * asks the gacha presenter for the machine and the tasks, which come back through showMachine and
 * showTasks. showTasks rebuilds one tab per day and picks which day to show, keeping the choice in
 * selectedDay so later reloads stay on it. Taps on a task row open its link, claim its reward or
 * explain the login-day rule.
 */
package cc.topop.sellevan.ui.noob.view

import android.net.Uri
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.DayTaskInfo
import cc.topop.sellevan.bean.responsebean.NoobMachine
import cc.topop.sellevan.bean.responsebean.NoobTaskStatus
import cc.topop.sellevan.bean.responsebean.NoobTasks
import cc.topop.sellevan.bean.responsebean.PointTasks
import cc.topop.sellevan.bean.responsebean.RaffleAssistBoxPrize
import cc.topop.sellevan.bean.responsebean.TaskType
import cc.topop.sellevan.common.ext.asActivity
import cc.topop.sellevan.common.ext.gachaRuncatching
import cc.topop.sellevan.common.rx.RxBus
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DlgFragmentBuilder
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.drawable.SimpleDrawable
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment
import cc.topop.sellevan.ui.base.view.fragment.core.BaseLazyFragment
import cc.topop.sellevan.ui.mine.catchfish.contract.TaskView
import cc.topop.sellevan.ui.mine.catchfish.presenter.TaskPresenter
import cc.topop.sellevan.ui.mine.catchfish.model.TaskModel
import cc.topop.sellevan.ui.mine.catchfish.presenter.TaskPresenterImpl
import cc.topop.sellevan.common.utils.drawable.CheckInBackgrounds
import cc.topop.sellevan.common.callback.ImageClickListener
import cc.topop.sellevan.ui.gacha.contract.GachaPresenter
import cc.topop.sellevan.ui.gacha.contract.MachineView
import cc.topop.sellevan.ui.gacha.model.GachaRepository
import cc.topop.sellevan.ui.gacha.presenter.GachaPresenterImpl
import cc.topop.sellevan.ui.noob.adapter.NoobMachineTaskAdapter
import cc.topop.sellevan.ui.noob.widget.NoobGachaMachineInfoLayout
import cc.topop.sellevan.ui.noob.widget.TaskTabLayout
import cc.topop.sellevan.ui.noob.widget.TabClickListener
import cc.topop.sellevan.ui.widget.AlertDialogFragment2
import cc.topop.sellevan.ui.widget.GachaRecycleViewNoScroll
import cc.topop.sellevan.ui.widget.StrokeTextView
import cc.topop.sellevan.ui.widget.refresh.GachaRefreshLayout
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout

class NoobMachineFragment : BaseLazyFragment(), MachineView, TaskView {


    /**
     * A 1-based day number, so 1 means the first tab. It stays null until the first showTasks
     * call, is shown in the login-day dialog, and is reused on reloads to keep the same tab
     * selected.
     */
    var selectedDay: Int? = null
    /**
     * These are assigned in initView and must be set before refreshData or any click handler reads
     * them.
     */
    lateinit var taskAdapter: NoobMachineTaskAdapter
    lateinit var taskPresenter: TaskPresenter
    lateinit var presenter: GachaPresenter

    /** Finds a view in this fragment's layout; null while the fragment has no view. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View?> fdView(id: Int): T = view?.findViewById<View>(id) as T

    private fun openNoobMachine(v: View) {
        DIntent.showNoobMachineActivity(context)
    }

    private fun onTasksRefresh(refreshLayout: RefreshLayout) {
        refreshData()
    }

    private fun onTaskChildClick(
        adapter: BaseQuickAdapter<Any, *>,
        view: View,
        position: Int
    ) = gachaRuncatching {
        // Tapping the whole row only follows the task's uri, if it has one. The button's action
        // depends on the task status.
        when (view.id) {
            com.freddy.silhouette.R.id.container -> {
                (adapter.data[position] as DayTaskInfo).uri?.let {
                    RouterUtils.startActivity(requireContext(), it)
                }
            }
            R.id.tv_to_get -> {
                val data = adapter.data[position] as DayTaskInfo
                when (data.status) {
                    NoobTaskStatus.STATUS_UNFINISH -> {
                        data.uri?.let {
                            RouterUtils.startActivity(requireContext(), it)
                        }
                    }
                    NoobTaskStatus.STATUS_FINISH_RECEIVED -> {
                        // The row position is passed along with the id so the presenter can tell
                        // which row the claim came from.
                        taskPresenter.receiveReward(data.id.toInt(), position, TaskType.TYPE_NOOB)
                    }
                    NoobTaskStatus.STATUS_FINISH -> {
                        // This is a one-button notice; both callbacks simply dismiss it. The
                        // message embeds selectedDay, which may still be null if no day has been
                        // picked.
                        AlertDialogFragment2()
                            .setTitleTxt("提示")
                            .setConfirmBgRes(R.mipmap.gacha_bg_button_green)
                            .setConfirmText("确定")
                            .showCancelBtn(false)
                            .setCenterMsg("开启新手专区后，登录满${selectedDay}天可以领取奖励")
                            .setOnAlertBtnListener(object : DlgFragmentBuilder.OnAlertBtnClickListener {
                                override fun onCancelBtnClick(alertDlg: BaseDialogFragment) {
                                    alertDlg.dismissAllowingStateLoss()
                                }

                                override fun onConfirmBtnClick(alertDlg: BaseDialogFragment) {
                                    alertDlg.dismissAllowingStateLoss()
                                }
                            })
                            .showDialogFragment(activity as BaseActivity)
                    }
                    else -> {
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Both results arrive asynchronously through showMachine and showTasks, in either order.
     */
    private fun refreshData() {
        presenter.loadMachine()
        presenter.loadTasks()
    }

    /**
     * Besides reloading this screen, it posts RefreshEvent(true) on RxBus so other subscribers can
     * refresh as well.
     */
    override fun onTaskPointGained(mFlag: Int) {
        refreshData()
        RxBus.getDefault()?.post(RefreshEvent(true))
    }

    /**
     * The adapter and presenters are created before any view is wired, because the recycler view
     * and the click listener below use taskAdapter.
     */
    override fun initView() {
        super.initView()
        taskAdapter = NoobMachineTaskAdapter()
        taskPresenter = TaskPresenterImpl(this, TaskModel())
        presenter = GachaPresenterImpl(this, GachaRepository())
        fdView<StrokeTextView>(R.id.tv_go_noob_machine).setOnClickListener { view -> openNoobMachine(view) }
        fdView<FrameLayout>(R.id.fl_machine_content).background = CheckInBackgrounds.background()
        fdView<GachaRecycleViewNoScroll>(R.id.rv_tasks).run {
            layoutManager = LinearLayoutManager(this@NoobMachineFragment.context)
            adapter = taskAdapter
        }
        fdView<GachaSwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener {
            onTasksRefresh(it)
        }
        // The same recycler view is looked up a second time only to give it a rounded,
        // solid-colour background.
        fdView<GachaRecycleViewNoScroll>(R.id.rv_tasks).run {
            background = SimpleDrawable()
                .setSolid(this@NoobMachineFragment.resources.getColor(R.color.gacha_noob_bg_level_item))
                .setCornerRadius(this@NoobMachineFragment.resources.getDimension(R.dimen.gacha_redius_large))
                .build()
        }
        taskAdapter.setOnItemChildClickListener { adapter, view, position ->
            onTaskChildClick(adapter as BaseQuickAdapter<Any, *>, view, position)
        }
    }

    /**
     * The pull-to-refresh spinner is stopped first, so it ends even on an unchanged reload. The
     * tabs are then rebuilt from scratch on each call.
     */
    override fun showTasks(tasks: NoobTasks) {
        finishRefresh(fdView<GachaSwipeRefreshLayout>(R.id.swipe_refresh_layout))
        fdView<TaskTabLayout>(R.id.tab_layout).run {
            // One tab per day, labelled DAY1, DAY2, ...
            setData((tasks.day_tasks.indices.map { TaskTab("DAY${it + 1}") }).toCollection(ArrayList()))
        }
        fdView<TaskTabLayout>(R.id.tab_layout).run {
            // The listener is replaced on every call so that it captures this call's tasks object
            // rather than an older one.
            mTabClickListener = (object : TabClickListener {
                override fun onClickItem(particularsTab: TaskTab, position: Int) {
                    // This converts the 0-based tab position into the 1-based day number.
                    selectedDay = position + 1
                    // The day's entry is looked up again by its id through getTaskWithId, and that
                    // entry's task list replaces the adapter data.
                    taskAdapter.setNewData(tasks?.getTaskWithId(tasks.day_tasks[position].id)?.tasks)
                }
            })
        }
        // A remembered day that still exists is reselected; for example, day 3 of 5 selects index
        // 2. If the list has shrunk, for example day 6 of 5, index 0 is selected and selectedDay
        // is left unchanged here.
        selectedDay?.let {
            if (it <= tasks.day_tasks.size) {
                fdView<TaskTabLayout>(R.id.tab_layout).selectItem(it - 1)
            } else {
                fdView<TaskTabLayout>(R.id.tab_layout).selectItem(0)
            }
        } ?: kotlin.run {
            if (tasks.current_day <= tasks.day_tasks.size) {
                selectedDay = tasks.current_day
                fdView<TaskTabLayout>(R.id.tab_layout).selectItem(tasks.current_day - 1)
            } else {
                selectedDay = 1
                fdView<TaskTabLayout>(R.id.tab_layout).selectItem(0)
            }
        }
    }

    /**
     * The button label changes only when both free_machine and its consume_amount are present; for
     * example, 10 becomes "10光环/次". Otherwise the previous text stays.
     */
    override fun showMachine(machine: NoobMachine) {
        val mMachine = machine.free_machine
        val mButtonPrice = mMachine?.consume_amount
        if (mButtonPrice != null) {
            fdView<StrokeTextView>(R.id.tv_go_noob_machine).setStokeText("${mButtonPrice}光环/次")
        }
        // The nullable lookup skips wiring when the layout has no such view.
        fdView<NoobGachaMachineInfoLayout?>(R.id.machine_layout_info)?.run {
            mIImageListClickListener = (object : ImageClickListener {
                override fun onClick(
                    clickedImage: ImageView,
                    mapping: SparseArray<ImageView>,
                    uris: MutableList<out Uri>
                ) {
                    // The image list is shown only when the context resolves to an activity whose
                    // getIWHelper returns a helper.
                    this@NoobMachineFragment.context?.asActivity()?.let {
                        it.getIWHelper()?.let {
                            it.show(clickedImage, mapping, uris)
                        }
                    }
                }
            })
        }
        // Binding happens only when free_machine is non-null; otherwise the previously bound
        // machine stays on screen.
        mMachine?.let { fdView<NoobGachaMachineInfoLayout>(R.id.machine_layout_info).bindMachine(it, true) }
    }

    /**
     * Reloading on each resume keeps task progress current after returning from a task's linked
     * screen.
     */
    override fun onResume() {
        super.onResume()
        refreshData()
    }

    override fun showError(errorMsg: String) {
        super.showError(errorMsg)
        // The spinner is stopped on failure too, so a failed pull-to-refresh does not spin
        // forever.
        finishRefresh(fdView<GachaSwipeRefreshLayout>(R.id.swipe_refresh_layout))
    }

    override fun showRaffleAssistBoxPrize(mRaffleAssistBoxPrize: RaffleAssistBoxPrize) {
    }

    override fun showPointTasks(pointTasks: PointTasks, showToast: Boolean) {
    }

    override fun getLayoutId() = R.layout.fragment_noob_machine

}
