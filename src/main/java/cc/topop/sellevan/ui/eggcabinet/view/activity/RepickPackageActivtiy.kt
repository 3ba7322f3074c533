/*
 * Lists the user's repick cards in a three-column grid and opens the use screen for a tapped card.
 * init first reads whether to hide the detail link, then sets up the title, presenter, refresh
 * layout and adapter in that order. onResume and pull-to-refresh reload the records, which arrive
 * in onRecordsLoaded. That callback fills the count label, the two links and the grid. The other
 * RepickView callbacks stay empty, as this screen only calls getRepickRecords.
 */
package cc.topop.sellevan.ui.eggcabinet.view.activity

import android.graphics.Color
import android.graphics.Paint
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
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.eggcabinet.contract.RepickPresenter
import cc.topop.sellevan.ui.eggcabinet.contract.RepickView
import cc.topop.sellevan.ui.eggcabinet.model.RepickModel
import cc.topop.sellevan.ui.eggcabinet.presenter.RepickPresenterImpl
import cc.topop.sellevan.ui.eggcabinet.view.adapter.RepickPackageAdapter
import cc.topop.sellevan.ui.widget.DefaultEmptyView

import kotlinx.android.synthetic.main.activity_repick_package.*

/** 重抽卡管理页面
 */
class RepickPackageActivtiy : BaseActivity(), RepickView {
    lateinit var adapter: RepickPackageAdapter

    lateinit var presenter: RepickPresenter
    // True when the launching intent passes isHide. When true, the detail link is hidden.
    private var hideDetail = false

    override fun setLayout(): Int = R.layout.activity_repick_package

    override fun init(savedInstanceState: Bundle?) {
        hideDetail = intent.getBooleanExtra("isHide", false)
        // initTitle reads hideDetail, so it must run after the extra is read.
        initTitle()
        initPresenter()
        initRefreshLayout()
        initAdapter()

    }

    override fun onResume() {
        super.onResume()
        loadRecords()
    }

    private fun initPresenter() {
        presenter = RepickPresenterImpl(this, RepickModel())
    }

    private fun initAdapter() {
        adapter = RepickPackageAdapter()
        // The adapter shows this view when the record list is empty.
        adapter.setEmptyView(DefaultEmptyView(this@RepickPackageActivtiy))
        repick_list_rcy.layoutManager= GridLayoutManager(this,3)
        repick_list_rcy.adapter=adapter
        repick_list_rcy.addItemDecoration(
            GridItemDecoration.Builder(this@RepickPackageActivtiy)
                .size(resources.getDimension(R.dimen.gacha_interval_medium).toInt())
                .color(Color.TRANSPARENT)
                .build()
        )

        adapter.setOnItemClickListener { adapter, view, position ->
            if (adapter.getItem(position) !is RepickRecord) {
                return@setOnItemClickListener
            }
            // The record id is read from the outer adapter's data at the same position that was
            // type-checked above.
            DIntent.showUseRepickActivity(
                this@RepickPackageActivtiy,
                (this.adapter.data[position] as RepickRecord).id
            )
        }
    }

    private fun initRefreshLayout() {
        swipe_refresh_layout?.setOnGachaRefreshListener {
            loadRecords()
        }
        // Pull-up loading is turned off on the refresh layout.
        swipe_refresh_layout.setEnableLoadMore(false)
    }

    private fun initTitle() {
        tv_title?.text = "我的重抽卡"
        if (hideDetail) {
            to_look_detail.visibility = View.GONE
        } else {
            to_look_detail.visibility = View.VISIBLE
        }
    }

    override fun onRepickConfig(mRepickConfigResponse: RepickConfigResponse) {

    }

    override fun onRepickResponse(
        ismore: Boolean,
        mRepickResponse: RepickResponse
    ) {

    }

    override fun onRecordsLoaded(
        mRepickRecordResponse: RepickRecordResponse,
        ismore: Boolean
    ) {
        finishRefresh(swipe_refresh_layout)
        // The remaining count is the size of this response's records, so 4 records show 4 cards.
        // On an appended page, the count reflects only that page.
        repick_num.text = "当前剩余：" + mRepickRecordResponse.records.size + "张"
        to_look_detail.paint.flags = Paint.UNDERLINE_TEXT_FLAG;
        // Both links open the same repick page with a null argument. Each load sets the listeners
        // again, replacing the earlier ones.
        to_look_detail.setOnClickListener {
            RouterUtils.startActivity(
                this@RepickPackageActivtiy,
                getRepickH5Url(null)
            )
        }
        get_more.setOnClickListener {
            RouterUtils.startActivity(
                this@RepickPackageActivtiy,
                getRepickH5Url(null)
            )
        }
        // A later page appends or ends paging. A first page replaces the whole list, and an empty
        // first page brings up the empty view.
        if (ismore) {
            if (mRepickRecordResponse.records.isEmpty()) {
                adapter.loadMoreEnd()
            } else {
                adapter.addData(mRepickRecordResponse.records)
                adapter.loadMoreComplete()
            }
        } else {
            adapter.setNewData(mRepickRecordResponse.records)
        }

    }

    override fun onPlayEggResult(mPlayEggResponseBean: PlayEggResponseBean) {

    }

    private fun loadRecords() {
        presenter.getRepickRecords(false)
    }
    // Also stops the refresh spinner so that a failed load does not leave it running.
    override fun showError(msg: String)
    {
        super.showError(msg)
        finishRefresh(swipe_refresh_layout)
    }
}
