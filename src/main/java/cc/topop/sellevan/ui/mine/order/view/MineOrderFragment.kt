/*
 * Lists the orders of one state in a pull-to-refresh RecyclerView and loads them page by page
 * through MineOrderViewModel. The activity sets the state with setOrderState before this
 * fragment's view exists, because the first refreshOrders in initView sends it. Refresh and
 * load-more answers arrive on two LiveData, and initData routes both into dealResultOfResponse.
 */
package cc.topop.sellevan.ui.mine.order.view

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.MineOrderResponseBean
import cc.topop.sellevan.common.utils.BitmapUtil
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.databinding.FragmentClassifyInnerBinding
import cc.topop.sellevan.ui.base.view.fragment.core.NewBaseVmFragment
import cc.topop.sellevan.ui.mine.order.model.MineOrderViewModel
import cc.topop.sellevan.ui.mine.order.view.adapter.MineOrderAdapter
import cc.topop.sellevan.ui.widget.DefaultEmptyView

/**
 *  Des：我的订单-订单列表页面
 */

class MineOrderFragment(private val layoutId: Int = R.layout.fragment_classify_inner)
    : NewBaseVmFragment<MineOrderViewModel, FragmentClassifyInnerBinding>() {

    /**
     * Order state sent with every list request. It stays 0 unless setOrderState is called.
     */
    private var orderState: Int = 0

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView(mViewBinding: FragmentClassifyInnerBinding) {
        initRefreshListeners()
        initRecyclerView()
        refreshOrders()
    }

    override fun initData(mViewModel: MineOrderViewModel) {
        mViewModel.mineOrderListRes.observe(this) {
            /** 处理首次加载/刷新数据到 adapter **/
            dealResultOfResponse(it)
        }
        mViewModel.moreMineOrderListRes.observe(this) {
            /** 处理加载更多数据到 adapter **/
            dealResultOfResponse(it, true)
        }
    }

    /**
     * 初始化 recycle view
     * **/
    private fun initRecyclerView() {
        requireBinding().recyData.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireBinding().recyData.adapter = adapter
        adapter.setOnItemChildClickListener { _, v, position ->
            when (v.id) {
                // 订单追踪
                R.id.oqs_btn_order_left -> {
                    DIntent.showLogisticsActivity(requireContext(),
                        (adapter.data[position] as MineOrderResponseBean.OrdersBean).id.toInt())
                }
                // 咨询客服
                R.id.oqs_btn_order_right -> {
                    val orderBean = adapter.getItem(position) as MineOrderResponseBean.OrdersBean
                    // Posted so the screenshot runs after the click has been handled. The bean is
                    // read now, at the clicked position.
                    v.post {
                        shareOrderImage(v, orderBean)
                    }
                }
            }
        }
        adapter.emptyView = DefaultEmptyView(requireContext())
    }

    /**
     * 初始化 refresh layout 滑动监听等
     * **/
    private fun initRefreshListeners() {
        requireBinding().swipeRefreshLayout.setOnRefreshListener {
            refreshOrders()
        }
        requireBinding().swipeRefreshLayout.setOnLoadMoreListener {
            loadMoreOrders()
        }
    }

    /** 刷新订单 **/
    private fun refreshOrders() {
        // Resetting to 0 reloads the first page. Because dealResultOfResponse then advances page,
        // the next load-more after a refresh asks for page 1.
        page = 0
        // When viewModel is null, nothing is requested and no response will close the refresh.
        viewModel?.getMineOrderList(orderState, page)
    }

    /** 加载更多订单 **/
    private fun loadMoreOrders() {
        viewModel?.getMineOrderList(orderState, page)
    }

    private val adapter = MineOrderAdapter()

    /**
     * loadMore decides whether orders are appended or replace the list. page rises after every
     * response, even an empty one: a refresh at page 0 leaves 1, and a load-more that returns no
     * orders leaves 2.
     */
    private fun dealResultOfResponse(bean: MineOrderResponseBean, loadMore: Boolean = false) {
        when (loadMore) {
            true -> {
                bean.orders?.run {
                    adapter.addData(this)
                }
                // A null or empty page marks the layout as having no more data, which ends further
                // load-more.
                if (bean.orders.isNullOrEmpty()) {
                    requireBinding().swipeRefreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    requireBinding().swipeRefreshLayout.finishLoadMore()
                }
            }
            else -> {
                // With null orders the adapter keeps its old rows, but the refresh indicator still
                // closes.
                bean.orders?.run {
                    adapter.setNewData(this)
                }
                requireBinding().swipeRefreshLayout.finishRefresh()
            }
        }
        page += 1
    }

    /**
     * 分享订单截图
     * **/
    private fun shareOrderImage(v: View, orderBean: MineOrderResponseBean.OrdersBean) {
        // Snapshots the button's parent view, then stores the saved file's path on the bean so the
        // customer-service screen receives it with the order.
        val shotWindow = BitmapUtil.getViewImageCache(v.parent as View)
        orderBean.orderImgSavePath = BitmapUtil.saveBmpToFile(shotWindow)
        DIntent.showCustServiceActivity(context, orderBean)
    }

    fun setOrderState(curState: Int) {
        orderState = curState
    }
}
