/*
 * Shows a paged list of hot-selling boxes in rv_data, loaded by ClassifyPresenter acting as
 * OuQiHotListPresenter with this activity as its view. The first load and pull-to-refresh call
 * getHotList(false), and the adapter's load-more callback calls getHotList(true); showHotList then
 * replaces or appends the rows. The refresh button animates, sets the refreshing flag and sends
 * the visible ids to getClassifyDesc. showHotList is where the flag is cleared and the success
 * toast is shown. showHead, showYiFanList, showYiFanData and onEmpty have empty bodies.
 */
package cc.topop.sellevan.ui.yifan.ouqi.view

import android.os.Bundle
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.requestbean.ClassifyDescRequestBean
import cc.topop.sellevan.bean.responsebean.Box
import cc.topop.sellevan.bean.responsebean.OuQiClassifyBox
import cc.topop.sellevan.bean.responsebean.OuQiRecommendResponse
import cc.topop.sellevan.bean.responsebean.YiFanHeadResponse
import cc.topop.sellevan.bean.responsebean.YiFanResponse
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.mta.MtaProductType
import cc.topop.sellevan.common.utils.mta.MtaTargetType
import cc.topop.sellevan.common.utils.mta.UMengStatistics
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.classify.contract.OuQiHotListPresenter
import cc.topop.sellevan.ui.classify.contract.OuQiHotListView
import cc.topop.sellevan.ui.classify.model.ClassifyModel
import cc.topop.sellevan.ui.classify.presenter.ClassifyPresenter
import cc.topop.sellevan.ui.yifan.ouqi.adapter.OuQiRecommendAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.android.synthetic.main.activity_ouqi_hot_list.*
import java.util.ArrayList

/**
 * @Description    欧气热卖列表
 */
class OuQiHotListActivity : BaseActivity() , OuQiHotListView{

    private var refreshing = false

    lateinit var mOuQiPresenter:OuQiHotListPresenter
    lateinit var mAdapter           : OuQiRecommendAdapter

    /**
     * Order matters: mOuQiPresenter and mAdapter are lateinit, so initPresenter and
     * initRecyclerView must run before requestFirstPage and before the refresh click handler can
     * use them.
     */
    override fun init(savedInstanceState: Bundle?) {
        initTitle()
        initPresenter()
        initRefreshLayout()
        initRecyclerView()
        requestFirstPage()
        iv_refresh?.setOnClickListener {
            iv_refresh?.startAnimator()
            setRefreshing(true)
            // Only the ids the adapter reports for rv_data go into the request, not a page number.
            val ids = mAdapter.getVisibleIds(rv_data)
            mOuQiPresenter.getClassifyDesc(ClassifyDescRequestBean().apply { this.ids = ids })
        }
    }

    override fun showError(msg: String) {
        super.showError(msg)
        // Stops the pull-to-refresh indicator so that a failed load does not leave it spinning.
        finishRefresh(swipe_refresh_layout)
    }

    override fun onEmpty() {

    }

    private fun initPresenter(){
        mOuQiPresenter = ClassifyPresenter(this, ClassifyModel())
    }

    private fun initTitle(){
        tv_title?.text = "欧气赏热卖"
    }

    private fun initRefreshLayout(){
        swipe_refresh_layout.setOnRefreshListener {
            requestFirstPage()
        }
    }

    private fun initRecyclerView(){
        rv_data.layoutManager = LinearLayoutManager(this)
        mAdapter = OuQiRecommendAdapter()
        rv_data.adapter = mAdapter
        mAdapter.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener{ adapter, view, position ->
            when(view?.id){
                R.id.container,R.id.tv_title->{
                    val mYiFanBean = adapter?.data?.get(position) as Box
                    UMengStatistics.eventProductDetail(this, MtaProductType.YIFanList, mYiFanBean.id.toString(), MtaTargetType.PAGE_YIFAN)
                    DIntent.showYiFanDetailActivity(this, mYiFanBean.id)
                }
            }
        })
        // BaseQuickAdapter calls this when the list reaches its end; loadMoreComplete or
        // loadMoreEnd in showHotList either allows the next call or stops paging.
        mAdapter.setOnLoadMoreListener({requestNextPage()})
    }

    private fun requestFirstPage(){
        // The activity keeps no page counter; it only tells the presenter whether this is a
        // load-more (true) or a fresh first page (false).
        mOuQiPresenter.getHotList(false)
    }

    private fun requestNextPage(){
        mOuQiPresenter.getHotList(true)
    }

    override fun showHead(data: YiFanHeadResponse) {

    }

    override fun showYiFanList(loadMore: Boolean, mOuQiRecommendResponse: YiFanResponse) {

    }

    override fun showYiFanData(mYiFanResponse: YiFanResponse) {

    }

    override fun showHotList(loadMore: Boolean, mBlock: OuQiRecommendResponse) {
        finishRefresh(swipe_refresh_layout)
        // The toast appears only when the refresh was started from iv_refresh; pull-to-refresh and
        // paging leave the flag false.
        if (refreshing){
            Toast.makeText(this, "刷新成功", Toast.LENGTH_SHORT).show()
            iv_refresh?.clearAnimator()
            refreshing = false
        }
        try {

            finishRefresh(swipe_refresh_layout)

            if (loadMore){
                // Elvis binds tighter than <, so a null or empty hotBoxes counts as size 0 and
                // ends paging; e.g. a page of 5 boxes is appended and paging continues.
                if (mBlock.hotBoxes?.size ?: 0 < 1){
                    mAdapter.loadMoreEnd()
                }else{
                    mAdapter.loadMoreComplete()
                    val list = ArrayList<OuQiClassifyBox>()
                    mBlock.hotBoxes?.forEach {
                        // Every box is tagged with mType 3 before it reaches the adapter, on both
                        // the append path and the replace path.
                        it.mType = 3
                        list.add(it)
                    }
                    mAdapter.addData(list)
                }
            }else{
                // A null hotBoxes passes null to setNewData and an empty one passes an empty list;
                // in either case the previous rows are replaced.
                val list = if (mBlock.hotBoxes == null) null else ArrayList<OuQiClassifyBox>()
                mBlock.hotBoxes?.forEach {
                    it.mType = 3
                    list?.add(it)
                }
                mAdapter.setNewData(list)
            }
        } catch (exception: Exception) {
            // Any exception while building the rows is printed and not rethrown.
            exception.printStackTrace()
        }

    }

    override fun setLayout(): Int {
        return R.layout.activity_ouqi_hot_list
    }

    fun setRefreshing(refreshing : Boolean){
        this.refreshing = refreshing
    }
}
