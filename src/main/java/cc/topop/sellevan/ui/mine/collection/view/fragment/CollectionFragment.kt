/*
 * Shows a paged list of the user's favorites in one of three modes picked by fragment arguments:
 * machines, shop direct-buy items (isShop), or flea-market products (isBradeLia). initView reads
 * the flags, wires the refresh and load-more listeners, sets up the list, then loads the first
 * page. The view model publishes results on four LiveData streams observed in initData. These feed
 * two loaders that fill the one shared adapter and advance page. Row clicks open buy screens,
 * cancel a favorite after a confirmation pop-up, or open similar items, and each row is cast to
 * the type that matches the mode.
 */
package cc.topop.sellevan.ui.mine.collection.view.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.requestbean.FleaFavoriteRequest
import cc.topop.sellevan.bean.requestbean.BradeLiaBuyRequest
import cc.topop.sellevan.bean.responsebean.BradeLiaMachineProduct
import cc.topop.sellevan.bean.responsebean.BradeLiaMachineProducts
import cc.topop.sellevan.bean.responsebean.GetCollectionResponseBean
import cc.topop.sellevan.bean.responsebean.Machine
import cc.topop.sellevan.bean.responsebean.RelateBox
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.databinding.FragmentCollectionBinding
import cc.topop.sellevan.ui.base.view.fragment.core.NewBaseVmFragment
import cc.topop.sellevan.ui.mine.collection.model.CollectViewModel
import cc.topop.sellevan.ui.mine.collection.view.adapter.CollectionAdapter
import cc.topop.sellevan.ui.pop.TipsPop
import cc.topop.sellevan.ui.widget.DefaultEmptyView

/**
 * Every constructor parameter has a default, so Kotlin also generates the no-argument constructor
 * that the factory methods call; getLayoutId returns layoutId.
 */
class CollectionFragment(
    private val layoutId: Int = R.layout.fragment_collection
) : NewBaseVmFragment<CollectViewModel, FragmentCollectionBinding>() {

    companion object {

        /**
         * The flag travels in arguments, not a field, and initView reads it back with false when
         * it is absent.
         */
        fun newShopInstance(isShop: Boolean): CollectionFragment {
            val fragment = CollectionFragment()
            val bundle = Bundle()
            bundle.putBoolean("isShop", isShop)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Only isBradeLia is set, so isShop stays false, and flea mode never reads it.
         */
        fun newBradeLiaInstance(): CollectionFragment {
            val fragment = CollectionFragment()
            val bundle = Bundle()
            bundle.putBoolean("isBradeLia", true)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var isShop = false

    private var isBradeLia = false

    // Called by a cancel request once it succeeds, off the main thread: removes that request's
    // own row, looked up by item so that earlier removals do not shift it.
    private fun removeCancelledRow(bean: Any) {
        view?.post {
            // The post can run after the fragment has left its activity, where getString would
            // throw, so the row update is dropped.
            if (!isAdded) return@post
            ToastUtils.showShortToast(getString(R.string.cancel_collection_success))
            val index = adapter.data.indexOfFirst { it === bean }
            if (index >= 0) adapter.remove(index)
        }
    }

    /**
     * The same adapter holds Machine rows or BradeLiaMachineProduct rows depending on isBradeLia,
     * so every cast below must follow that flag.
     */
    private var adapter: CollectionAdapter = CollectionAdapter()

    private fun setupRecycler() {
        val recyData = requireBinding().recyData
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyData.layoutManager = layoutManager
        requireBinding().recyData.adapter = adapter
        adapter.setOnItemChildClickListener { _,view,position ->
            when(view.id){
                R.id.oqs_btn_go_buy,
                R.id.cl_container->{
                    if(!isBradeLia){
                        // In this mode the adapter holds Machine items, so the cast must match the
                        // list loaded by getCollectList; flea-market mode holds
                        // BradeLiaMachineProduct instead.
                        val machine = adapter.data[position] as Machine
                        // A row counts as delisted when a shop item has status 0, when any item
                        // has status 3, or when its end time has passed. For example, a non-shop
                        // machine with status 0 and a future end time still opens; the toast
                        // wording picks shop or machine by is_shop.
                        if((machine.status==0&&machine.is_shop)||machine.status==3||machine.isEndTimeLessThanNow()){
                            ToastUtils.showShortToast(if(machine.is_shop)"该直购已下架" else "该蛋机已下架")
                            return@setOnItemChildClickListener
                        }
                        DIntent.showSwitchTwistEggDirectBuyActivity(
                            requireContext(),
                            machine
                        )
                    }else{
                        val product = adapter.data[position] as BradeLiaMachineProduct
                        // The last argument is true only when on_sales is 0.
                        DIntent.showPostSaleBuyActivity(
                            requireContext(),
                            BradeLiaBuyRequest(product.source_id , product.source_type,product.product_id)
                            ,product.on_sales==0)
                    }
                }
                R.id.oqs_btn_cancel_collect->{
                    TipsPop(
                        requireContext(),
                        centerMsg = "确认取消收藏?",
                        cancelText = "否",
                        confirmLis = {
                            if(!isBradeLia){
                                // position was captured at click time, but the row is read only
                                // when the user confirms.
                                val bean = adapter.data[position] as Machine
                                // Each request removes its own row when it succeeds, so a second
                                // cancel before the first reply, or a failed one, removes no other row.
                                viewModel?.run { requestNet(true, { mApiService.removeFavoritesMachine(bean.id) }, successCallBack = { removeCancelledRow(bean) }) }
                            }else {
                                val bean = adapter.data[position] as BradeLiaMachineProduct
                                viewModel?.run { requestNet(true, { mApiService.bradeLiaProductUnfavorite(FleaFavoriteRequest(bean.source_type,bean.source_id,bean.product_id)) }, successCallBack = { removeCancelledRow(bean) }) }
                            }
                        }
                    ).showOqsPop()
                }
                // In flea mode this button does nothing.
                R.id.oqs_btn_similar->{
                    if(!isBradeLia){
                        val machine = adapter.data[position] as Machine
                        DIntent.showMachineRelateActiviy(
                            context,
                            RelateBox(machine.title,machine.head,machine.id,machine.price)
                            ,machine.is_shop)
                    }
                }
            }
        }
        // Set after the adapter is attached, so an empty first page shows this view instead of a
        // blank list.
        adapter.emptyView = DefaultEmptyView(requireContext())
    }

    private fun setupRefreshListeners() {
        requireBinding().swipeRefreshLayout.setOnRefreshListener {
            refreshData()
        }
        requireBinding().swipeRefreshLayout.setOnLoadMoreListener {
            loadMore()
        }
    }

    private fun loadMore() {
        // page already points past the last loaded page, because each loader increments it. For
        // example, a refresh requests 0 and leaves page at 1, so the next load-more requests 1.
        if (isBradeLia) viewModel?.getFleaCollectList(page)
        else viewModel?.getCollectList(page, isShop)
    }

    private fun refreshData() {
        // Reset before the request so the refresh fetches the first page and the loaders count up
        // again from 0.
        page = 0
        if (isBradeLia) viewModel?.getFleaCollectList(page)
        else viewModel?.getCollectList(page, isShop)
    }


    override fun getLayoutId(): Int = layoutId

    override fun initView(mViewBinding: FragmentCollectionBinding) {
        // The flags must be set before refreshData below, which picks the request by isBradeLia.
        isShop = arguments?.getBoolean("isShop", false) ?: false
        isBradeLia = arguments?.getBoolean("isBradeLia", false) ?: false
        setupRefreshListeners()
        setupRecycler()
        refreshData()
    }

    private fun onCollectListLoaded(
        responseBean: GetCollectionResponseBean,
        isLoadMore: Boolean
    ) {
        if (isLoadMore) {
            // A null or empty page appends nothing and moves the footer to its no-more-data state,
            // which ends paging.
            responseBean.machines?.let { adapter.addData(it) }
            if (responseBean.machines.isNullOrEmpty())
                requireBinding().swipeRefreshLayout.finishLoadMoreWithNoMoreData()
            else
                requireBinding().swipeRefreshLayout.finishLoadMore()
        } else {
            requireBinding().swipeRefreshLayout.finishRefresh()
            // Replaces the whole list, dropping rows from earlier pages.
            adapter.setNewData(responseBean.machines)
        }
        // Incremented after refreshes and load-mores alike, even after an empty load-more.
        page++
    }

    /**
     * Same flow as onCollectListLoaded, but for flea-market products from a
     * BradeLiaMachineProducts response.
     */
    private fun onFleaCollectListLoaded(
        responseBean: BradeLiaMachineProducts,
        isLoadMore: Boolean
    ){
        if(isLoadMore){
            responseBean.products?.let { adapter.addData(it) }
            if(responseBean.products.isNullOrEmpty())requireBinding().swipeRefreshLayout.finishLoadMoreWithNoMoreData()
            else requireBinding().swipeRefreshLayout.finishLoadMore()
        }else{
            requireBinding().swipeRefreshLayout.finishRefresh()
            adapter.setNewData(responseBean.products)
        }
        page++
    }

    /**
     * The first-page streams go to the loaders with isLoadMore false and the more-page streams
     * with true, and observing with the fragment as owner ties each observer to its lifecycle.
     */
    override fun initData(mViewModel: CollectViewModel) {
        mViewModel.run {
            collectListRes.observe(this@CollectionFragment) {
                this@CollectionFragment.onCollectListLoaded(it, false)
            }
            moreCollectListRes.observe(this@CollectionFragment) {
                this@CollectionFragment.onCollectListLoaded(it, true)
            }
            fleaCollectListRes.observe(this@CollectionFragment) {
                this@CollectionFragment.onFleaCollectListLoaded(it,false)
            }
            moreFleaCollectListRes.observe(this@CollectionFragment) {
                this@CollectionFragment.onFleaCollectListLoaded(it,true)
            }
        }
    }
}
