/*
 * Shows a refreshable list of feedback types loaded through SettingViewModel. A tapped type is
 * either handed back to the caller or opened in the feedback form. titleInit reads the "is_select"
 * extra into isSelect, and the item click handler checks it to choose the path. initView wires the
 * list, pull-to-refresh and the first load, while registerObserver pushes each result into the
 * adapter.
 */
package cc.topop.sellevan.ui.mine.setting.view

import androidx.recyclerview.widget.LinearLayoutManager

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.FeedbackType
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.databinding.ActivityFeedbackSelectTypeBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.mine.SettingViewModel
import cc.topop.sellevan.ui.mine.setting.adapter.FeedbackTypeAdapter
import cc.topop.sellevan.ui.widget.DefaultEmptyView

import com.jeremyliao.liveeventbus.LiveEventBus

class FeedBackSelectTypeActivity(
        private val layoutId: Int = R.layout.activity_feedback_select_type
) : NewBaseVMActivity<SettingViewModel, ActivityFeedbackSelectTypeBinding>() {

    private val feedbackTypeAdapter = FeedbackTypeAdapter()

    /**
     * Defaults to false and is set from the "is_select" intent extra in titleInit, so it is true
     * only when the launcher asked for a type to be returned.
     */
    var isSelect = false

    override fun getLayoutId(): Int = layoutId

    private fun initRecyclerView() {
        mBinding().rvData.layoutManager = LinearLayoutManager(this)
        mBinding().rvData.adapter = feedbackTypeAdapter
        feedbackTypeAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.view_feedback_item -> {
                    //这里需要判断 如果是作为选择false，需要直接跳转反馈界面，，否则是true，需要返回
                    if (isSelect) {
                        // Posts the tapped item to observers of this channel before finishing, so
                        // the calling screen gets the choice.
                        LiveEventBus.get<FeedbackType>("CHOOSE_FEEDBACK_TYPE").post(feedbackTypeAdapter.data[position])
                        finish()
                    } else {
                        DIntent.showFeedbackActivity(this, adapter.getItem(position) as FeedbackType)
                    }
                }
            }
        }
        feedbackTypeAdapter.setEmptyView(DefaultEmptyView(this))
    }

    private fun initRefresh() {
        // Only pull-to-refresh reloads, because the observer replaces the whole list with each
        // response.
        mBinding().swipeRefreshLayout.setEnableLoadMore(false)
        mBinding().swipeRefreshLayout.setOnRefreshListener {
            loadData()
        }
    }

    /**
     * Serves both the first load and every pull-to-refresh, and also refreshes the unread count on
     * the shared globalViewModel.
     */
    private fun loadData() {
        mModel().getFeedbackType()
        globalViewModel.getFeedbackUnreadCount()
    }

    override fun initView() {
        mBinding().oqsBtnConnectCustService.setOnClickListener { DIntent.showCustServiceActivity(this, null) }
        initRecyclerView()
        initRefresh()
        loadData()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the unread count whenever the screen returns to the foreground, such as after
        // coming back from the feedback form.
        globalViewModel.getFeedbackUnreadCount()
    }

    override fun registerObserver() {
        mModel().feedbackTypeListRes.observe(this) { typeRes ->
            mBinding().swipeRefreshLayout.finishRefresh()
            // Replaces the adapter contents. An empty types list shows the DefaultEmptyView set in
            // initRecyclerView.
            feedbackTypeAdapter.setNewData(typeRes.types)
        }
        globalViewModel.feedbackMsgCountRes.observe(this) { feedbackMsgCountRes ->

        }
    }

    override fun titleInit() {
        isSelect = intent.getBooleanExtra("is_select", false)
        initTitle(title = "请选择反馈类型", rightText = "我的反馈") { DIntent.showMineFeedbackActivity(this) }
    }
}
