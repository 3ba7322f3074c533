/*
 * Shows one paged list of message notifications whose kind is set by messageType before the view
 * is built. Refresh and load-more both call getMessageList on the shared MineViewModel. Replies
 * come back on two LiveData streams, and which stream fires decides whether handleResult replaces
 * the list or appends to it. Tapping a row opens its target_uri through RouterUtils.
 */
package cc.topop.sellevan.ui.msg.view

import androidx.recyclerview.widget.LinearLayoutManager
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.MessageResponseBean
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.databinding.LayoutCommonRecyviewBinding
import cc.topop.sellevan.ui.base.view.fragment.core.NewBaseVmFragment
import cc.topop.sellevan.ui.mine.myinfo.view.MineViewModel
import cc.topop.sellevan.ui.msg.view.adapter.CommentZanAdapter
import cc.topop.sellevan.ui.widget.DefaultEmptyView

class CommentZanFragment(private val layoutId: Int = R.layout.layout_common_recyview) :
    NewBaseVmFragment<MineViewModel, LayoutCommonRecyviewBinding>() {
    /**
     * Set this through setMessageType right after construction, before initView runs, because
     * initView is where the adapter and the first request read it.
     */
    var messageType = 2
    val adapter = CommentZanAdapter()
    fun setMessageType(type: Int): CommentZanFragment {
        this.messageType = type;
        return this
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView(mViewBinding: LayoutCommonRecyviewBinding) {
        mViewBinding.swipeRefreshLayout.setOnRefreshListener {
            requestData(false)
        }
        mViewBinding.swipeRefreshLayout.setOnLoadMoreListener {
            requestData(true)
        }
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mViewBinding.recyclerView.adapter = adapter
        adapter.changeType(messageType);
        adapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as MessageResponseBean.NotificationsBean
            // Rows with a null target_uri ignore the click.
            data.target_uri?.let {
                RouterUtils.startActivity(requireContext(), it)
            }
        }
        adapter.setEmptyView(DefaultEmptyView(requireContext()))
        requestData(false)
    }

    private fun requestData(isLoadMore: Boolean) {
        if (!isLoadMore) {
            // Only a refresh rewinds page; load-more reuses the value left by the last reply. For
            // example, a refresh asks for page 0, the reply sets page to 1, and the next load-more
            // asks for page 1.
            page = 0
        }
        requireViewModel().getMessageList(page, messageType)
    }

    private fun handleResult(messageResponseBean: MessageResponseBean, isLoadMore: Boolean) {
        // page advances on every reply, including an empty load-more that ends paging.
        page = page + 1
        if (isLoadMore) {
            if (!messageResponseBean.notifications.isNullOrEmpty()) {
                requireBinding().swipeRefreshLayout.finishLoadMore()
                adapter.addData(messageResponseBean.notifications!!)
            } else {
                requireBinding().swipeRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        } else {
            requireBinding().swipeRefreshLayout.finishRefresh()
            adapter.setNewData(messageResponseBean.notifications)
        }
    }

    override fun initData(mViewModel: MineViewModel) {
        mViewModel.messageListRes.observe(this) {
            handleResult(it!!, false)
        }
        mViewModel.moreMessageListRes.observe(this) {
            handleResult(it!!, true)
        }
    }

}
