/*
 * Shows the user's collected blind-box machines as a paged list, where a row can open its machine
 * or, after a confirmation dialog, be removed from the collection. initData sets up the refresh
 * listener and the adapter, creates the presenter, then asks for the first page. The presenter
 * reports back through onMachinesLoaded and onCancelCollectSuccess. A refresh replaces the list
 * and a load-more appends to it. A successful cancel removes the row at the position that was
 * handed to cancelCollect.
 */
package cc.topop.sellevan.ui.mine.collection.view.fragment

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.MangHeBoxDetailResponse
import cc.topop.sellevan.bean.responsebean.MangHeContainerResponse
import cc.topop.sellevan.bean.responsebean.MangHeMachine
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DlgFragmentBuilder
import cc.topop.sellevan.common.utils.FootViewFactory
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment
import cc.topop.sellevan.ui.base.view.fragment.core.BaseLazyFragment
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView
import cc.topop.sellevan.ui.mine.collection.presenter.CollectionPresenter
import cc.topop.sellevan.ui.mine.collection.contract.CollectionView
import cc.topop.sellevan.ui.mine.collection.model.CollectionModel
import cc.topop.sellevan.ui.mine.collection.presenter.CollectionPresenterImpl
import cc.topop.sellevan.ui.mine.collection.view.adapter.CollectionMangHeAdapter
import cc.topop.sellevan.ui.widget.AlertDialogFragment2
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout
import kotlinx.android.synthetic.main.fragment_collection.*

/**
 * description ：盲盒机收藏列表
 */
class CollectionMangHeFragment : BaseLazyFragment(), CollectionView {

    // Created in initAdapter. Until initData has run it is null, which is why most uses go through
    // safe calls.
    private var mCollectionAdapter: CollectionMangHeAdapter? = null
    // Assigned in initData only after the adapter exists. Calling refreshData or loadMoreData
    // before that assignment throws UninitializedPropertyAccessException.
    lateinit var mPresenter: CollectionPresenter

    override fun getLayoutId(): Int {
        return R.layout.fragment_collection
    }

    private fun initAdapter() {
        mCollectionAdapter = CollectionMangHeAdapter()
        recy_data.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mCollectionAdapter?.setLoadMoreView(SimpleLoadMoreView())
        // Binding comes before the layout-id form of setEmptyView at the end of this method,
        // because that form inflates the empty view against the bound RecyclerView.
        mCollectionAdapter?.bindToRecyclerView(recy_data)
        mCollectionAdapter?.setEnableLoadMore(true)
        mCollectionAdapter?.setOnLoadMoreListener({ loadMoreData() }, view?.findViewById<RecyclerView>(R.id.rv_data))
        mCollectionAdapter?.addFooterView(FootViewFactory.createFootViewForTopBlackLine(context), 1)
        // Child clicks are routed by the id of the tapped view, and position indexes the adapter's
        // current data list.
        mCollectionAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_cancel_collect -> {
                    kotlin.runCatching {
                        // the "cancel" side button carries the confirmation text and removes the item
                        AlertDialogFragment2()
                            .setCancelText("确认")
                            .setCancelBgRes(R.mipmap.gacha_bg_button_red)
                            .setConfirmBgRes(R.mipmap.gacha_bg_button_green)
                            .setConfirmText("否")
                            .setCenterMsg("确认取消收藏?")
                            .setOnAlertBtnListener(object : DlgFragmentBuilder.OnAlertBtnClickListener {
                                override fun onCancelBtnClick(alertDlg: BaseDialogFragment) {
                                    // The row index captured at tap time travels with the request,
                                    // so onCancelCollectSuccess can remove that same row once the
                                    // server confirms.
                                    this@CollectionMangHeFragment.mPresenter.cancelCollect(
                                        (mCollectionAdapter!!.data[position] as MangHeMachine).id,
                                        position
                                    )
                                    alertDlg.dismissAllowingStateLoss()
                                }

                                override fun onConfirmBtnClick(alertDlg: BaseDialogFragment) {
                                    alertDlg.dismissAllowingStateLoss()
                                }
                            }).showDialogFragment(getActivity() as BaseActivity)
                    }.onFailure {
                        Log.e("error", "have a error ->${it.message}")
                    }
                }
                // The play button and the machine image share one action, which opens the machine
                // box screen for that row's machine id.
                R.id.tv_play_egg, R.id.civ_machine -> {
                    mCollectionAdapter?.data?.get(position)?.let { machine ->
                        DIntent.showMachineBoxActivity(
                            context,
                            machine.id
                        )
                    }
                }
                R.id.tv_find_relate -> {
                    val data = mCollectionAdapter?.data?.get(position)
                }
            }
        }

        mCollectionAdapter!!.setEmptyView(R.layout.no_data_empty_view)
    }

    override fun initData() {
        super.initData()
        initRefreshLayout()

        initAdapter()

        // The presenter is built after initAdapter, so its callbacks always find an adapter to
        // update.
        mPresenter = CollectionPresenterImpl(this,CollectionModel())
        refreshData()
    }

    private fun initRefreshLayout(){
        swipe_refresh_layout.setOnRefreshListener { refreshData()}
    }


    fun loadMoreData() {
        mPresenter.getMangHeCollectionList(true)
    }

    // Load-more is switched off during a refresh, so reaching the list bottom cannot request a
    // further page while the first page is still loading.
    fun refreshData() {
        mCollectionAdapter?.setEnableLoadMore(false)
        mPresenter.getMangHeCollectionList(false)
    }

    override fun onCollectSuccess(integer: Int?) {
        context?.let {
            ToastUtils.show(it,getString(R.string.collection_success))
        }
    }

    // The value is the row position passed earlier to cancelCollect. When it is null, no row is
    // removed and no toast appears.
    override fun onCancelCollectSuccess(integer: Int?) {
        TLog.d("collection_position","position=${integer}")
        integer?.let {position->
            mCollectionAdapter?.remove(position)
            context?.let {
                ToastUtils.show(it,getString(R.string.cancel_collection_success))
            }
        }
    }

    // The refresh spinner is stopped first, whatever kind of load this was. On load-more, a page
    // with items appends and completes, while a page of 0 machines calls loadMoreEnd so no further
    // page is requested. On refresh, the whole list is replaced with the response's machines.
    override fun onMachinesLoaded(responseBean: MangHeContainerResponse, loadMore: Boolean) {
        val refreshLayout = requireView().findViewById<GachaSwipeRefreshLayout>(R.id.swipe_refresh_layout)
        finishRefresh(refreshLayout!!)

        if (loadMore) {
            responseBean.machines?.let { mCollectionAdapter?.addData(it as ArrayList<MangHeMachine>) }
            if (responseBean.machines?.size ?: 0 > 0) {
                mCollectionAdapter?.loadMoreComplete()
            } else {
                mCollectionAdapter?.loadMoreEnd()
            }

        } else {
            mCollectionAdapter!!.setNewData(responseBean.machines)
        }
    }

    fun onEmptyViewClick() {
        refreshData()
    }

    fun onBoxDetailLoaded(mMangHeBoxDetailResponse: MangHeBoxDetailResponse) {

    }
}
