/*
 * Shows a paged list of collect activities: init sets the title, refresh listener, presenter,
 * adapter and list, then requests the first page. The presenter is built with this activity as its
 * view and an ExchangeCollectModel, and replies through onActivitiesLoaded or showError. Refreshes
 * and the first load pass false, while load-more passes true. The isLoadMore flag then decides
 * whether the results replace or extend the adapter's rows.
 */
package cc.topop.sellevan.ui.mine.exchange

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.MachineCollectActivityList
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.mine.exchange.adapter.ExchangeCollectTopicAdapter
import cc.topop.sellevan.ui.mine.exchange.contract.ExchangeCollectPresenter
import cc.topop.sellevan.ui.mine.exchange.contract.ExchangeCollectView
import cc.topop.sellevan.ui.mine.exchange.model.ExchangeCollectModel
import cc.topop.sellevan.ui.mine.exchange.presenter.ExchangeCollectPresenterImpl
import cc.topop.sellevan.ui.widget.DefaultEmptyView
import kotlinx.android.synthetic.main.activity_exchange_collect.*

class ExchangeCollectActivity : BaseActivity(), ExchangeCollectView {

    lateinit var mPresenter: ExchangeCollectPresenter
    lateinit var mAdapter: ExchangeCollectTopicAdapter

    private fun initAdapter() {
        mAdapter = ExchangeCollectTopicAdapter()
    }

    private fun initPresenter() {
        mPresenter = ExchangeCollectPresenterImpl(
                this,
                ExchangeCollectModel()
        )
    }

    private fun initRecyclerView() {
        rv_data?.let {
            it.layoutManager = LinearLayoutManager(this)
        }
        rv_data?.let {
            it.adapter = mAdapter
        }
        mAdapter.emptyView = DefaultEmptyView(this)
        // Fires when the list is scrolled to its end, and each call requests the next page with
        // true.
        mAdapter.setOnLoadMoreListener({ startLoading() })
    }

    private fun initRefreshLayout() {
        // Pull-to-refresh requests data again with false, so the reply replaces the whole list.
        swipe_refresh_layout.setOnGachaRefreshListener {
            stopLoading()
        }
    }

    private fun initTitle() {
        tv_title.text = "收集奖专区"
    }

    private fun startLoading() {
        mPresenter.getCollectActivities(true)
    }

    private fun stopLoading() {
        mPresenter.getCollectActivities(false)
    }

    // Order matters here: initRecyclerView reads mAdapter and stopLoading reads mPresenter, both
    // lateinit, so moving either before its init step throws.
    override fun init(savedInstanceState: Bundle?) {
        initTitle()
        initRefreshLayout()
        initPresenter()
        initAdapter()
        initRecyclerView()
        stopLoading()
    }

    override fun showError(msg: String) {
        super.showError(msg)
        // Stops the refresh spinner on failure as well, matching the success path.
        finishRefresh(swipe_refresh_layout)
    }

    override fun onActivitiesLoaded(mMachineCollectActivityList: MachineCollectActivityList, isLoadMore: Boolean) {
        finishRefresh(swipe_refresh_layout)
        if (isLoadMore) {
            // A null list counts as size 0, so a load-more page with no items ends paging, while
            // one with items completes the load and appends them.
            if (mMachineCollectActivityList.activities?.size ?: 0 == 0) {
                mAdapter.loadMoreEnd()
            } else {
                mAdapter.loadMoreComplete()
                mMachineCollectActivityList.activities?.let {
                    mAdapter.addData(it)
                }
            }
        } else {
            // Non-load-more results replace all current rows, even when the list is null.
            mAdapter.setNewData(mMachineCollectActivityList.activities)
        }
    }

    override fun setLayout(): Int = R.layout.activity_exchange_collect
}
