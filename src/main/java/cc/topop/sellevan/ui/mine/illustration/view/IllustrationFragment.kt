/*
 * Shows a three-column grid for one pageType and sets itself up lazily. The presenter, refresh
 * layout and grid are created only in onLazyLoad, which then starts the first load.
 * Pull-to-refresh calls reloadData and reaching the list end calls loadMore. Both pass pageType
 * and a load-more flag to the presenter. The presenter answers through onDataLoaded or showError.
 * mPresenter is lateinit, so neither load method may run before onLazyLoad.
 */
package cc.topop.sellevan.ui.mine.illustration.view

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.IllustrationResponseBean
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.ui.base.view.fragment.core.BaseLazyFragment
import cc.topop.sellevan.ui.mine.illustration.view.adapter.IllustrationAdapter

import com.chad.library.adapter.base.BaseQuickAdapter

import cc.topop.sellevan.ui.mine.illustration.contract.IllustrationView

import kotlinx.android.synthetic.main.illus_frag_layout.*

import cc.topop.sellevan.ui.mine.illustration.model.IllustrationModel

import cc.topop.sellevan.ui.mine.illustration.presenter.IllustrationPresenter

/**
 *  @desc: 图鉴列表
 */
class IllustrationFragment : BaseLazyFragment(), IllustrationView {

    private var adapter: IllustrationAdapter? = null
    lateinit var mPresenter: IllustrationPresenter
    override fun getLayoutId(): Int {
        return R.layout.illus_frag_layout
    }

    /**
     * The activity sets this before the page is shown, and every load request reads it.
     */
    var pageType: Int = -1
    override fun onLazyLoad() {
        super.onLazyLoad()
        mPresenter = IllustrationPresenter(this, IllustrationModel())
        initRefreshLayout()
        initRecyclerView()
        reloadData()
    }

    private fun initRecyclerView() {
        adapter = IllustrationAdapter()
        recy_data.layoutManager = GridLayoutManager(context, 3)
        adapter?.bindToRecyclerView(recy_data)
        // The adapter is bound to the RecyclerView before the load-more listener is attached to
        // that same view.
        adapter?.setOnLoadMoreListener({ loadMore() }, recy_data)
        adapter?.setEmptyView(R.layout.no_data_empty_view)
        adapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // The clicked item is cast to CollectBean. A null machine_id falls back to 0
                // before opening the gachapon screen.
                val bean = adapter!!.data[position] as IllustrationResponseBean.CollectBean
                DIntent.showGachaponActivity(context, bean.machine_id ?: 0)
            }
        })
        adapter?.setEnableLoadMore(true)
        recy_data.addItemDecoration(GridItemDecoration.Builder(context)
                .color(resources.getColor(R.color.gacha_color_bg))
                .size(resources.getDimension(R.dimen.gacha_interval_medium).toInt())
                .setDrawFirstTopLine(true)
                .build())
    }


    fun loadMore() {
        mPresenter.loadIllustrations(pageType, true)
    }


    private fun initRefreshLayout() {
        swipe_refresh_layout.setOnRefreshListener { reloadData() }
        finishRefresh(swipe_refresh_layout)
    }

    fun reloadData() {
        mPresenter.loadIllustrations(pageType, false)
    }

    override fun onDataLoaded(responseBean: IllustrationResponseBean, isLoadMore: Boolean) {
        // The presenter's flag decides whether the results are appended or replace the whole list.
        if (isLoadMore) {//加载更多
            responseBean.collects?.apply { adapter?.addData(this) }
            // A non-empty page calls loadMoreComplete so more pages can load. An empty or null
            // collects list calls loadMoreEnd, so a page with 0 items stops further load-more
            // requests.
            if ((responseBean.collects?.size ?: 0) > 0) {
                adapter?.loadMoreComplete()
            } else {
                adapter?.loadMoreEnd()
            }
            finishRefresh(swipe_refresh_layout)
        } else {
            finishRefresh(swipe_refresh_layout)
            // On refresh, a null collects list leaves the current list unchanged.
            responseBean.collects?.apply { adapter?.setNewData(this) }
        }
    }

    override fun showError(msg: String) {
        super.showError(msg)
        // loadMoreFail is called only while a load-more is in progress, so a failed refresh does
        // not mark the load-more footer as failed.
        if (adapter?.isLoading == true) adapter?.loadMoreFail()
        finishRefresh(swipe_refresh_layout)
    }

}
