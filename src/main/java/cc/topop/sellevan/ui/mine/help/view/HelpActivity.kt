/*
 * Shows help topics in a pull-to-refresh list and opens a web page for the topic tapped. init
 * creates the presenter, binds the adapter, and only then starts the first load, because the
 * presenter's showHelps callback writes into mAdapter. Each load, whether from opening the screen
 * or from a pull, ends in showHelps, which stops the refresh indicator and replaces the list.
 */
package cc.topop.sellevan.ui.mine.help.view

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.Help
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.data.http.ApiService
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import cc.topop.sellevan.ui.mine.help.contract.HelpPresenter
import cc.topop.sellevan.ui.mine.help.contract.HelpView
import cc.topop.sellevan.ui.mine.help.model.HelpModel
import cc.topop.sellevan.ui.mine.help.presenter.HelpPresenterImpl

@QAPMInstrumented
class HelpActivity : BaseActivity(), HelpView {
    override fun setLayout() = R.layout.activity_help

    /**
     * Both lateinit fields are assigned in init; touching mAdapter before setupRecyclerView runs
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: HelpPresenter
    lateinit var mAdapter: HelpAdapter
    /**
     * Each view is looked up on first use, after the layout is set, and the !! fails fast if the
     * id is missing from that layout.
     */
    private val recyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.recycler_view)!! }
    private val swipeRefreshLayout: GachaSwipeRefreshLayout by lazy { findViewById<GachaSwipeRefreshLayout>(R.id.swipe_refresh_layout)!! }
    private val tvTitle:TextView by lazy { findViewById<TextView>(R.id.tv_title)!! }

    override fun init(savedInstanceState: Bundle?) {
        mPresenter = HelpPresenterImpl(this, HelpModel())
        tvTitle.text = "帮助"
        setupRecyclerView()
        setupRefresh()
    }

    private fun setupRecyclerView() {
        mAdapter = HelpAdapter()
        recyclerView.layoutManager = LinearLayoutManager(applicationContext)
        mAdapter.mOnItemClickListener = object : HelpAdapter.OnItemClickListener{
            override fun onItemClick(item: Help) {
                // For a topic with id 12 this builds h5Url() + "/v1/help/12".
                val url = ApiService.config.h5Url()+"/v1/help/"+item.id
                RouterUtils.startActivity(this@HelpActivity,url)
            }
        }
        mAdapter.bindToRecyclerView(recyclerView)
        // The layout-id overload inflates the empty view against the bound RecyclerView, so
        // binding has to happen first; it then appears whenever the data is empty.
        mAdapter.setEmptyView(R.layout.no_data_empty_view)
    }

    private fun setupRefresh() {
        swipeRefreshLayout.setOnRefreshListener {
            refreshData()
        }
        // Starts the first load on opening, without waiting for a pull gesture.
        mPresenter.loadHelps()
    }

    private fun refreshData() {
        mPresenter.loadHelps()
    }

    override fun showHelps(helps: List<Help>) {
        // Stopping the indicator here covers both the pull-triggered load and the initial one.
        finishRefresh(swipeRefreshLayout)
        mAdapter.setNewData(helps)
    }

    override fun getTrackPageName(): String {
        return "帮助与反馈"
    }
}
