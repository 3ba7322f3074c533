/*
 * Shows sort tags in a three-column grid and opens a detail screen for a tapped tag. Data arrives
 * from outside through setData, which may run before or after initView. sortData caches it so
 * initView can fill the adapter later, and the null-safe adapter calls cover the time before the
 * view exists. Pull-to-refresh only forwards to the listener given to setListener. setData,
 * clearData and showError each stop the refresh indicator.
 */
package cc.topop.sellevan.ui.sort.view.fragment

import androidx.recyclerview.widget.GridLayoutManager
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.GetSortDataResponseBean
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.ui.base.view.fragment.core.BaseFragment
import cc.topop.sellevan.ui.sort.view.adapter.SortAdapter
import kotlinx.android.synthetic.main.sort_fragment.*

class SortFragment:BaseFragment() {

    private var adapter:SortAdapter?=null
    // Last data passed to setData, kept so initView can show it when data came before the view was
    // built.
    private var sortData: GetSortDataResponseBean? = null
    private var listener:OnRefreshListener ?= null

    interface OnRefreshListener {
        fun onRefresh()
    }

    override fun initView() {
        adapter = SortAdapter()
        recy_data.layoutManager = GridLayoutManager(context,3)
        recy_data.adapter = adapter
        recy_data.addItemDecoration(GridItemDecoration.Builder(context)
            .color(resources.getColor(R.color.oqs_color_white))
            .setHead(false)
            .size(resources.getDimension(R.dimen.dp_13).toInt())
            .setHor(true)
            .setDrawFirstTopLine(true).build())
        adapter?.setOnItemClickListener { adapter, view, i ->
          val bean = adapter.data[i] as GetSortDataResponseBean.TagsEntity
            // A null title is passed on as an empty string.
            DIntent.showSortDetailActivity(context,bean.title?:"")
        }
        adapter?.bindToRecyclerView(recy_data)
        // Shown whenever the adapter holds no items, for example after clearData.
        adapter?.emptyView = layoutInflater.inflate(R.layout.no_data_empty_view,null)

        if (sortData != null){
            sortData?.tags?.let { adapter?.setNewData(it) }
        }

        setupRefresh()
    }

    private fun setupRefresh() {
        swipe_refresh_layout.setOnRefreshListener {
            listener?.onRefresh()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.sort_fragment
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setData(commentBean: GetSortDataResponseBean) {
        sortData = commentBean
        commentBean.tags?.let { adapter?.setNewData(it) }
        finishRefresh(swipe_refresh_layout)
    }

    fun setListener(listener: OnRefreshListener){
        this.listener = listener
    }

    public fun clearData(){
        // Empties the list so the empty view appears; sortData is kept, so a later initView shows
        // the old tags again.
        adapter?.setNewData(null)
        finishRefresh(swipe_refresh_layout)
    }

    override fun showError(msg: String) {
        super.showError(msg)
        finishRefresh(swipe_refresh_layout)
    }

}
