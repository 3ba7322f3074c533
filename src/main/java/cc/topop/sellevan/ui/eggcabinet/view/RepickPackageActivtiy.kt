/*
 * Shows the user's repick-card records in a three-column grid with a count header and an empty
 * view, loaded through a presenter that calls back into this activity. init builds the title,
 * presenter, refresh listener and list in that order. Pull-to-refresh and the first load both
 * request a fresh page. showRepickRecords either replaces or appends items depending on the flag,
 * and it and showError stop the refresh spinner.
 */
package cc.topop.sellevan.ui.eggcabinet.view

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.RepickConfigResponse
import cc.topop.sellevan.bean.local.RepickRecord
import cc.topop.sellevan.bean.local.RepickRecordResponse
import cc.topop.sellevan.bean.local.RepickResponse
import cc.topop.sellevan.bean.responsebean.PlayEggResponseBean
import cc.topop.sellevan.common.ext.getRepickH5Url
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.SystemUtils
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.repick.contract.RepickMachinePresenter
import cc.topop.sellevan.ui.repick.contract.RepickMachineView
import cc.topop.sellevan.ui.repick.model.RepickMachineRepository
import cc.topop.sellevan.ui.repick.presenter.RepickMachinePresenterImpl
import cc.topop.sellevan.ui.eggcabinet.view.adapter.RepickPackageAdapter
import cc.topop.sellevan.ui.function.view.OnGetClickListener
import cc.topop.sellevan.ui.function.view.RepickHeaderView
import cc.topop.sellevan.ui.widget.DefaultEmptyView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.android.synthetic.main.activity_repick_package.*

class RepickPackageActivtiy : BaseActivity(), RepickMachineView {

    // Created in initPresenter; being lateinit, any use before init runs throws.
    lateinit var mPresenter: RepickMachinePresenter
    lateinit var mAdapter: RepickPackageAdapter
    // Its get button opens the repick web page, and updateCount shows the record count.
    lateinit var mHeaderView: RepickHeaderView

    private fun initRefreshLayout() {
        swipe_refresh_layout?.setOnGachaRefreshListener {
            loadFirstPage()
        }
    }

    private fun initPresenter() {
        mPresenter = RepickMachinePresenterImpl(this, RepickMachineRepository())
    }

    private fun initRecyclerView() {
        mAdapter = RepickPackageAdapter()
        mHeaderView = RepickHeaderView(this)
        mHeaderView.setMOnGetClickListener(object : OnGetClickListener {
            override fun onClickGetButton() {
                RouterUtils.startActivity(this@RepickPackageActivtiy, getRepickH5Url(null))
            }
        })
        mAdapter.setHeaderView(mHeaderView)
        mAdapter.setEmptyView(DefaultEmptyView(this))
        // True keeps the header visible while the empty view is shown, so the count and button
        // stay reachable with no records.
        mAdapter.setHeaderAndEmpty(true)
        // Let the empty view fill the screen space left below the header
        mHeaderView.post {
            val emptyView = mAdapter.emptyView
            // Posting delays this until the header is laid out, so its height is real. For
            // example, a 1920 px screen minus 120 px for dp_40, a 600 px header and a 72 px status
            // bar gives 1128 px.
            emptyView.layoutParams.height = SystemUtils.getScreenHeight(this) -
                    resources.getDimension(R.dimen.dp_40).toInt() -
                    mHeaderView.height - SystemUtils.getStatusBarHeight(this)
        }
        // Three columns per row.
        rv_data.layoutManager = GridLayoutManager(this, 3)
        rv_data?.adapter = mAdapter
        rv_data?.addItemDecoration(
            GridItemDecoration.Builder(this)
                .setHead(true)
                .setHor(true)
                .size(resources.getDimension(R.dimen.gacha_interval_medium).toInt())
                .color(Color.TRANSPARENT)
                .build()
        )

        mAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                val item = adapter.getItem(position)
                // Only RepickRecord items open the cabinet repick screen; any other item type is
                // ignored.
                if (item is RepickRecord) {
                    DIntent.showCabinetRepickActivity(this@RepickPackageActivtiy)
                }
            }
        })
        mAdapter.setEmptyView(DefaultEmptyView(this))
        // The first request is made after the adapter is attached, so the callback has a list to
        // fill.
        loadFirstPage()
    }

    // Passing false marks this as a fresh first page, which showRepickRecords answers with setNewData.
    private fun loadFirstPage() {
        mPresenter.loadRecords(false)
    }

    override fun showRepickRecords(mRepickRecordResponse: RepickRecordResponse, loadMore: Boolean) {
        // Runs for both fresh and load-more results, so the spinner stops either way.
        finishRefresh(swipe_refresh_layout)
        // The count comes from this response's records alone, so after a load-more page it
        // reflects that page's size.
        mHeaderView.updateCount(mRepickRecordResponse.records.size, "我的重抽卡")
        if (loadMore) {
            // An empty load-more page marks the end, so the adapter stops asking for more.
            if (mRepickRecordResponse.records.isEmpty()) {
                mAdapter.loadMoreEnd()
            } else {
                mAdapter.addData(mRepickRecordResponse.records)
                mAdapter.loadMoreComplete()
            }
        } else {
            // A fresh page replaces every existing item.
            mAdapter.setNewData(mRepickRecordResponse.records)
        }
    }

    // These callbacks are required by RepickMachineView but have no effect on this screen.
    override fun showRepickCabinets(update: Boolean, mRepickResponse: RepickResponse) {
    }

    override fun showRepickConfig(mRepickConfigResponse: RepickConfigResponse) {
    }

    override fun showPlayEggResult(mPlayEggResponseBean: PlayEggResponseBean) {
    }

    override fun setLayout(): Int = R.layout.activity_repick_package

    // The presenter must be created before initRecyclerView, because that method calls
    // loadFirstPage.
    override fun init(saveInstanceState: Bundle?) {
        initTitle()
        initPresenter()
        initRefreshLayout()
        initRecyclerView()
    }

    private fun initTitle() {
        tv_title?.text = "我的重抽卡"
    }

    override fun showError(msg: String) {
        super.showError(msg)
        // Stopping the refresh here keeps the spinner from running on after a failed load.
        finishRefresh(swipe_refresh_layout)
    }
}
