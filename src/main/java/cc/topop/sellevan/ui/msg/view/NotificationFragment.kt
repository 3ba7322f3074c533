/*
 * Shows a pull-to-refresh, pageable list of notifications. Refresh and load-more gestures call
 * requestMessages, which asks MineViewModel for a page. Results come back through two LiveData
 * streams into onMessagesLoaded, which replaces the list on refresh and appends to it on
 * load-more. The page counter is reset only on refresh and advanced once per delivered result, so
 * requests and results must alternate for page numbers to line up.
 */
package cc.topop.sellevan.ui.msg.view

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.MessageResponseBean
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.databinding.LayoutCommonRecyviewBinding
import cc.topop.sellevan.ui.base.view.fragment.core.NewBaseVmFragment
import cc.topop.sellevan.ui.mine.myinfo.view.MineViewModel
import cc.topop.sellevan.ui.msg.view.adapter.MessageNotifyAdapter
import cc.topop.sellevan.ui.widget.DefaultEmptyView

class NotificationFragment(@LayoutRes private val layoutRes: Int = R.layout.layout_common_recyview) :
    NewBaseVmFragment<MineViewModel, LayoutCommonRecyviewBinding>() {

    private val adapter = MessageNotifyAdapter()

    override fun getLayoutId(): Int {
        return layoutRes
    }

    override fun initView(mViewBinding: LayoutCommonRecyviewBinding) {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener {
            requestMessages(false)
        }
        mViewBinding.swipeRefreshLayout.setOnLoadMoreListener {
            requestMessages(true)
        }
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mViewBinding.recyclerView.adapter = adapter
        // Child clicks fire only for views the adapter registers, here the detail button. A row
        // whose target_uri is null does nothing on either kind of tap, and the position is cast
        // straight to NotificationsBean.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_see_detail -> {
                    val bean = adapter.data[position] as MessageResponseBean.NotificationsBean
                    bean.target_uri?.let {
                        RouterUtils.startActivity(requireContext(), it)
                    }
                }
            }
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as MessageResponseBean.NotificationsBean
            bean.target_uri?.let {
                RouterUtils.startActivity(requireContext(), it)
            }
        }
        adapter.emptyView = DefaultEmptyView(requireContext())
        // The first load runs after the empty view is set, so an empty first page shows that view.
        requestMessages(false)
    }

    private fun requestMessages(isLoadMore: Boolean) {
        if (!isLoadMore) {
            // A refresh restarts from page 0, while load-more keeps the value that earlier results
            // advanced.
            page = 0
        }
        requireViewModel().getMessageList(page, 0)
    }

    override fun initData(mViewModel: MineViewModel) {
        // The !! makes a null emission throw instead of being skipped.
        mViewModel.messageListRes.observe(this) {
            onMessagesLoaded(it!!, false)
        }

        mViewModel.moreMessageListRes.observe(this) {
            onMessagesLoaded(it!!, true)
        }
    }

    private fun onMessagesLoaded(messageResponseBean: MessageResponseBean, isLoadMore: Boolean) {
        // This is advanced even when a load-more page comes back empty. For example, after a
        // refresh at page 0 the next load-more asks for page 1, and if that page is empty the
        // counter still moves to 2.
        page = page + 1
        if (isLoadMore) {
            val notifications = messageResponseBean.notifications
            if (!notifications.isNullOrEmpty()) {
                requireBinding().swipeRefreshLayout.finishLoadMore()
                adapter.addData(notifications)
            } else {
                // An empty or null page is reported as no more data instead of appending nothing.
                requireBinding().swipeRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        } else {
            requireBinding().swipeRefreshLayout.finishRefresh()
            // Replaces the rows rather than appending, and passes a null list straight through.
            adapter.setNewData(messageResponseBean.notifications)
        }
    }
}
