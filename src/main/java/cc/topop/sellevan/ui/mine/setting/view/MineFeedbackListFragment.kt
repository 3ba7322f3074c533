/*
 * Shows the user's feedback entries in a pull-to-refresh list with paging, optionally filtered by
 * a status. initView sets up the refresh and load-more listeners and the adapter, then requests
 * the first page. initData observes two view-model streams: one carries a fresh first page and the
 * other carries appended pages. Both streams pass their data to renderFeedbacks. A page counter is
 * set to 0 on refresh and goes up after each rendered response, so each load-more asks for the
 * page after the last one shown. Tapping a row's container opens the detail screen for that
 * feedback's id.
 */
package cc.topop.sellevan.ui.mine.setting.view

import androidx.recyclerview.widget.LinearLayoutManager
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.enumtype.FeedBackStatus
import cc.topop.sellevan.bean.responsebean.Feedback
import cc.topop.sellevan.bean.responsebean.Feedbacks
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.databinding.LayoutCommonRecyviewBinding
import cc.topop.sellevan.ui.base.view.fragment.core.NewBaseVmFragment
import cc.topop.sellevan.ui.mine.SettingViewModel
import cc.topop.sellevan.ui.mine.setting.adapter.MineFeedbackAdapter
import cc.topop.sellevan.ui.widget.DefaultEmptyView

class MineFeedbackListFragment(private val layoutId: Int = R.layout.layout_common_recyview) :
    NewBaseVmFragment<SettingViewModel, LayoutCommonRecyviewBinding>() {

    /**
     * Read on every refresh and load-more, so it must be set before the first fetch; when it is
     * null, fetchFeedbackList receives a null status.
     */
    var feedBackStatus: FeedBackStatus? = null
    private val feedbackAdapter: MineFeedbackAdapter = MineFeedbackAdapter()

    ////////////////////////////////////////////////////////////////////////////////
    override fun getLayoutId() = layoutId

    override fun initView(mViewBinding: LayoutCommonRecyviewBinding) {
        initListeners()
        initRecyclerView()
        refreshFeedbacks()
    }

    override fun initData(mViewModel: SettingViewModel) {
        mViewModel.mineFeedBackListRes.observe(this) { mFeedbacks ->
            run {
                renderFeedbacks(mFeedbacks, false)
            }
        }
        //获取VM的数据
        mViewModel.moreMineFeedBackListRes.observe(this) { mFeedbacks ->
            run {
                renderFeedbacks(mFeedbacks, true)
            }
        }
    }

    fun initListeners() {
        requireBinding().swipeRefreshLayout.setOnRefreshListener { refreshFeedbacks() }
        requireBinding().swipeRefreshLayout.setOnLoadMoreListener { loadMoreFeedbacks() }
    }

    private fun initRecyclerView() {
        requireBinding().recyclerView.layoutManager = LinearLayoutManager(context)
        requireBinding().recyclerView.adapter = feedbackAdapter
        feedbackAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.container -> {
                    val item: Feedback?
                    try {
                        // If the lookup throws or the item is not a Feedback, the click ends
                        // without opening anything.
                        item = (adapter.getItem(position) as? Feedback)
                    } catch (e: Throwable) {
                        return@setOnItemChildClickListener
                    }
                    DIntent.showFeedbackDetailActivity(
                        context,
                        item?.id?.toInt() ?: return@setOnItemChildClickListener
                    )
                }
            }
        }
        context?.let {
            feedbackAdapter.emptyView = DefaultEmptyView(it)
        }
    }

    /**
     * 渲染反馈列表
     * mFeedbacks  反馈列表
     * isLoadmore  是否是加载更多
     */
    private fun renderFeedbacks(
        mFeedbacks: Feedbacks?,
        isLoadmore: Boolean
    ) {
        if (!isLoadmore) {
            // A refresh replaces the whole list, so rows from earlier pages are dropped; a null
            // list is passed straight to setNewData.
            feedbackAdapter.setNewData(mFeedbacks?.feedback)
            requireBinding().swipeRefreshLayout.finishRefresh()
        } else {
            // A null or empty page marks the list as having no more data instead of just closing
            // the load-more indicator.
            if (mFeedbacks?.feedback?.isNotEmpty() == true) {
                requireBinding().swipeRefreshLayout.finishLoadMore()
            } else {
                requireBinding().swipeRefreshLayout.finishLoadMoreWithNoMoreData()
            }
            mFeedbacks?.feedback?.let {
                // The old last row is rebound so it shows its divider again.
                val previousLast = feedbackAdapter.data.size - 1
                feedbackAdapter.addData(it)
                if (previousLast >= 0 && it.isNotEmpty()) {
                    // Adapter positions count header rows, so the data index is shifted by
                    // headerLayoutCount; with 10 rows and one header, previousLast is 9 and
                    // position 10 is rebound.
                    feedbackAdapter.notifyItemChanged(previousLast + feedbackAdapter.headerLayoutCount)
                }
            }
        }
        // Advances after both refresh and load-more, even when the page came back empty; after a
        // refresh fetches page 0, the next load-more asks for page 1.
        page++
    }

    /**
     * 刷新反馈列表
     */
    private fun refreshFeedbacks() {
        // Reset before the request so a pull-to-refresh always starts again at the first page.
        page = 0
        viewModel?.fetchFeedbackList(page, feedBackStatus?.status)
    }

    /**
     * 加载更多反馈列表
     */
    private fun loadMoreFeedbacks() {
        viewModel?.fetchFeedbackList(page, feedBackStatus?.status)
    }

}
