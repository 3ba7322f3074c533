/*
 * Shows a two-column grid of ranked machines for the category id passed in through newInstance.
 * MachineRankPresenterImpl loads the pages: the first load and pull-to-refresh ask for a fresh
 * list, while scrolling to the end asks for the next page. Results come back through
 * showMachineList, which either replaces or extends the adapter's data. Like taps go to
 * CollectionPresenter, which reports back by list position through favoriteSuccess or
 * unFavoriteSuccess so the matching row can be updated.
 */
package cc.topop.sellevan.ui.recommend

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.BradeLiaMachineProducts
import cc.topop.sellevan.bean.responsebean.GetCollectionResponseBean
import cc.topop.sellevan.bean.responsebean.LocalMachine
import cc.topop.sellevan.bean.responsebean.LocalMachineList
import cc.topop.sellevan.bean.responsebean.RankLabels
import cc.topop.sellevan.common.ext.favorite
import cc.topop.sellevan.common.ext.unFavorite
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.common.utils.mta.MtaProductType
import cc.topop.sellevan.common.utils.mta.MtaTargetType
import cc.topop.sellevan.common.utils.statistics.UMengStatistics
import cc.topop.sellevan.ui.base.view.fragment.core.BaseFragment
import cc.topop.sellevan.ui.recomdClassify.view.adapter.ClassifyRecyAdapter
import cc.topop.sellevan.ui.recommend.model.MachineRankModel
import cc.topop.sellevan.ui.mine.collection.model.CollectionModel
import cc.topop.sellevan.ui.mine.collection.presenter.CollectionPresenter
import cc.topop.sellevan.ui.recommend.contract.MachineRankPresenter
import cc.topop.sellevan.ui.recommend.contract.RankLabelsListener
import cc.topop.sellevan.ui.recommend.presenter.MachineRankPresenterImpl
import cc.topop.sellevan.ui.mine.collection.contract.FleaMarketView
import kotlinx.android.synthetic.main.fragment_machine_rank.*

class MachineRankFragment : BaseFragment(), RankLabelsListener, FleaMarketView {
    override fun getLayoutId(): Int {
        return R.layout.fragment_machine_rank
    }
    override fun showRankLabels(labels: RankLabels) {
        super.showRankLabels(labels)
    }
    //交易所
    override fun showBradeLiaProducts(fleaProducts: BradeLiaMachineProducts, isLoadMore: Boolean) {
        super.showBradeLiaProducts(fleaProducts, isLoadMore)
    }
    //点赞、取消点赞等
    override fun showCollection(responseBean: GetCollectionResponseBean, isFavorite: Boolean) {
    }

    // The position is the one handed to cancelFavorite or addFavorite from the child click
    // listener, so it must still point at the same row when the call returns.
    override fun unFavoriteSuccess(position: Int){
        context?.let { classifyAdapter?.unFavorite(it,position) }
    }
    override fun favoriteSuccess(position: Int){
        context?.let { classifyAdapter?.favorite(it,position) }
    }

    // Besides stopping the refresh spinner, a failed load clears the list, so stale rows are not
    // left next to the error.
    override fun showError(msg: String) {
        super.showError(msg)
        finishRefresh(swipe_refresh_layout)
        classifyAdapter?.setNewData(ArrayList())
    }
    override fun dismissLoading() {
        super.dismissLoading()
        finishRefresh(swipe_refresh_layout)
    }

    override fun initView() {
        // A fragment created without an id argument falls back to category 0.
        categoryId = arguments?.getInt("id")?:0
        // Both presenters and the adapter must exist before the first load, because the click
        // listeners and showMachineList use them.
        mCollectionPresenter =  CollectionPresenter(this, CollectionModel())
        mMachineRankPresenter = MachineRankPresenterImpl(this, MachineRankModel())
        initRecyclerView()
        swipe_refresh_layout?.setOnGachaRefreshListener { refreshData() }
        mMachineRankPresenter.loadRankMachines(categoryId,false)
    }


    private fun initRecyclerView() {
        classifyAdapter = ClassifyRecyAdapter()
        // rankEnabled is set on ClassifyRecyAdapter here and nowhere else in this fragment.
        classifyAdapter?.rankEnabled = true
        rv_data.layoutManager = GridLayoutManager(context, 2)
        classifyAdapter?.bindToRecyclerView(rv_data)
        // 上拉加载
        classifyAdapter?.setEnableLoadMore(true)
        // Load-more requests the next page (isLoadMore true), while refreshData and initView
        // request a fresh list.
        classifyAdapter?.setOnLoadMoreListener({ reloadData() }, rv_data)

        rv_data.addItemDecoration(
                GridItemDecoration.Builder(context)
                        .color(resources.getColor(R.color.oqs_page_bg_color))
                        .setHead(false)
                        .size(resources.getDimension(R.dimen.gacha_interval_medium).toInt())
                        .setHor(true)
                        .setDrawFirstTopLine(true)
                        .build()
        )

        classifyAdapter?.setOnItemClickListener { adapter, view, position ->
            val machine = (adapter.data[position] as LocalMachine).machine
            if (machine != null) {
                UMengStatistics.getInstance().eventProductDetail(
                    context,
                    MtaProductType.Catalog,
                    null,
                    MtaTargetType.judgeMachineTargetType(machine.is_shop)
                )
                DIntent.showSwitchTwistEggDirectBuyActivity(context, machine)
            }
        }
        classifyAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                // The like icon and the like count both toggle the favourite, and the current
                // is_favorite flag chooses whether to cancel or add. Rows without a descMachine do
                // nothing.
                R.id.iv_like, R.id.tv_like_num ->{
                    val localMachine = adapter.data[position] as LocalMachine
                    val descMachine = localMachine.descMachine
                    descMachine?.let{
                        if(descMachine.is_favorite){
                            mCollectionPresenter.cancelFavorite(descMachine.id.toLong(),position,localMachine.machine?.source_type)
                        }else{
                            mCollectionPresenter.addFavorite(descMachine.id.toLong(),position,localMachine.machine?.source_type)
                        }
                    }
                }
            }

        }
        classifyAdapter?.setEmptyView(R.layout.no_data_empty_view)
    }


    private fun reloadData() {
        mMachineRankPresenter.loadRankMachines(categoryId,true)
    }


    // A null machine list changes no data, but the empty check and finishRefresh below still run.
    override fun showMachineList(mLocalMachineList: LocalMachineList, isLoadMore: Boolean) {
        mLocalMachineList.mLocalMachines?.let { localMachines ->
            if(isLoadMore){
                // An empty load-more page calls loadMoreEnd, which ends paging; a non-empty page
                // is appended and the loader is reset for the next request.
                if(localMachines.size == 0){
                    classifyAdapter?.loadMoreEnd()
                } else {
                    classifyAdapter?.addData(localMachines)
                    classifyAdapter?.loadMoreComplete()
                }

            }else{
                classifyAdapter?.setNewData(localMachines)
            }
        }
        // The empty view is set again only after a fresh load, so an empty load-more page never
        // replaces rows already shown.
        if (classifyAdapter?.data?.size == 0 && !isLoadMore){
            classifyAdapter?.setEmptyView(R.layout.no_data_empty_view)
        }
        finishRefresh(swipe_refresh_layout)
    }


    fun refreshData(){
        mMachineRankPresenter.loadRankMachines(categoryId,false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    lateinit var mMachineRankPresenter : MachineRankPresenter
    // 奇柜列表adapter
    private var classifyAdapter: ClassifyRecyAdapter? = null
    //点赞
    lateinit var mCollectionPresenter : CollectionPresenter
    // Holds the id read from the arguments in initView; it is sent with every load.
    private var categoryId : Int = 0

    companion object{
        /**
         * The id is stored in the arguments Bundle and read back in initView as categoryId.
         */
        fun newInstance(id: Int): MachineRankFragment {
            val fragment = MachineRankFragment()
            val bundle = Bundle()
            bundle.putInt("id",id)
            fragment.arguments = bundle
            return fragment
        }
    }
}
