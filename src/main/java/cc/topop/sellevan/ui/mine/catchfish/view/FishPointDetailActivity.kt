/*
 * Shows a paged list of detail log entries, either energy records or fish point records, chosen by
 * the isFromEnergy intent extra. titleInit reads that flag, sets the title and builds the adapter,
 * which initView then uses, so titleInit must run first. Pull-to-refresh resets the page and
 * load-more continues it; both go through requestList to the view model. The model's two result
 * streams feed handleDetailResult, which replaces or appends rows and closes the refresh state.
 */
package cc.topop.sellevan.ui.mine.catchfish.view

import androidx.recyclerview.widget.LinearLayoutManager

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.GetFishPointDetailResponseBean
import cc.topop.sellevan.databinding.LayoutCommonRecyviewBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.mine.catchfish.view.adapter.FishPointDetailAdapter
import cc.topop.sellevan.ui.welfare.ConsumeDetailViewModel
import cc.topop.sellevan.ui.widget.DefaultEmptyView

import com.scwang.smart.refresh.layout.api.RefreshLayout

class FishPointDetailActivity(private val layoutId: Int= R.layout.layout_common_recyview)  : NewBaseVMActivity<ConsumeDetailViewModel, LayoutCommonRecyviewBinding>() {
    /**
     * Created in titleInit because the adapter needs fromEnergy; using it before then throws.
     */
    private lateinit var mAdapter:FishPointDetailAdapter
    private var fromEnergy=false


    override fun getLayoutId():Int=layoutId

    override fun initView() {
        initRecyclerView()
        requestList(false)
    }

    private fun initRecyclerView(){
        mBinding().swipeRefreshLayout.setOnRefreshListener {
            onRefresh(it)
        }
        mBinding().swipeRefreshLayout.setOnLoadMoreListener {
            onLoadMore(it)
        }
        mBinding().recyclerView.layoutManager=LinearLayoutManager(this)
        mBinding().recyclerView.adapter=mAdapter
        mAdapter.setEmptyView(DefaultEmptyView(this))
    }


    private fun onRefresh(refreshLayout: RefreshLayout) {
        requestList(false)
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        requestList(true)
    }

    private fun requestList(isMore:Boolean){
        if(!isMore){
            // A refresh restarts from page 0, discarding how far load-more had gone.
            mPager = 0
        }
        if(fromEnergy){
            mModel().getEnergyDetailList(mPager)
        }else{
            mModel().getFishPointDetailList(mPager)
        }
    }


    override fun registerObserver() {
        mModel().detailListRes.observe(this) {
            handleDetailResult(it,false)
        }
        mModel().moreDetailListRes.observe(this) {
            handleDetailResult(it,true)
        }
    }

    private fun handleDetailResult(responseBean: GetFishPointDetailResponseBean, isLoadMore: Boolean) {

        // Energy mode reads the log field and fish point mode reads logs; both hold the same entry
        // type.
        val logList:List<GetFishPointDetailResponseBean.LogsEntity> = if(fromEnergy)responseBean.log else responseBean.logs

        if(!isLoadMore){
            mAdapter.setNewData(logList)
            mBinding().swipeRefreshLayout.finishRefresh()
        }else{
            if(logList.isNotEmpty()){
                mAdapter.addData(logList)
                mBinding().swipeRefreshLayout.finishLoadMore()
            }else{
                // An empty page on load-more ends paging, while an empty refresh just replaces the
                // rows with the empty list.
                mBinding().swipeRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        }

        // Advances after every result, empty ones included: a refresh requests page 0 and leaves
        // mPager at 1, so the next load-more asks for page 1.
        mPager++
    }



    override fun titleInit() {
        fromEnergy=intent.getBooleanExtra("isFromEnergy",false)
        val title = if (fromEnergy)"能量值明细"
        else resources.getString(R.string.fish_point_etail)
        initTitle(title = title)
        mAdapter=FishPointDetailAdapter(fromEnergy)
    }
}
