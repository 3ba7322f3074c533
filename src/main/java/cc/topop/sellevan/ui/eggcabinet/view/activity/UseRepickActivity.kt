/*
 * Lists the cabinet items a repick card can be spent on and the user's remaining cards. On each
 * resume, requestData asks the presenter for repick info and for records. The presenter answers
 * through the RepickView callbacks: showRepickInfo fills the grid and ends the refresh, and
 * showRecords fills the card count and its links. Tapping a grid item opens a confirm dialog, and
 * confirming calls useRepick. The presenter then calls showPlayResult, which opens the result
 * screen. mPresenter and mAdapter are lateinit, so init must run before requestData or any
 * callback touches them.
 */
package cc.topop.sellevan.ui.eggcabinet.view.activity

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.RepickConfigResponse
import cc.topop.sellevan.bean.local.RepickRecordResponse
import cc.topop.sellevan.bean.local.RepickResponse
import cc.topop.sellevan.bean.responsebean.PlayEggResponseBean
import cc.topop.sellevan.common.ext.getRepickH5Url
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DlgFragmentBuilder
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment
import cc.topop.sellevan.ui.eggcabinet.contract.RepickPresenter
import cc.topop.sellevan.ui.eggcabinet.contract.RepickView
import cc.topop.sellevan.ui.eggcabinet.model.RepickModel
import cc.topop.sellevan.ui.eggcabinet.presenter.RepickPresenterImpl
import cc.topop.sellevan.ui.eggcabinet.view.adapter.RepickMachineAdapter
import cc.topop.sellevan.ui.eggcabinet.view.fragment.RepickUseTipDialogFragment
import cc.topop.sellevan.ui.widget.DefaultEmptyView

import kotlinx.android.synthetic.main.activity_use_repick.*

class UseRepickActivity : BaseActivity(), RepickView {
    // Built in initPresenter with this activity as the view that receives results.
    lateinit var mPresenter: RepickPresenter
    lateinit var mAdapter: RepickMachineAdapter
    override fun setLayout(): Int {
        return R.layout.activity_use_repick
    }

    override fun init(savedInstanceState: Bundle?) {
        intent.getLongExtra("select_id", 0)
        tv_title?.text = "使用重抽卡"

        initPresenter()

        initRefreshLayout()
        initRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        requestData()
    }


    // 取得历史记录
    override fun showRecords(mRepickRecordResponse: RepickRecordResponse, isRefresh: Boolean) {

        // The remaining count is the size of the records list, so three records show as 3 cards.
        repick_num.text = "当前剩余：${mRepickRecordResponse.records.size}张"
        to_look_detail.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        // Listeners are set again on every callback and replace the earlier ones.
        to_look_detail.setOnClickListener {
            DIntent.showCabinetRepickPackageActivity(this, true)
        }
        get_more.setOnClickListener {
            RouterUtils.startActivity(this, getRepickH5Url(null))
        }
    }

    private fun initPresenter() {
        mPresenter = RepickPresenterImpl(this, RepickModel())
    }

    private fun initRefreshLayout() {
        // Pull-to-refresh reuses the same two requests as onResume.
        swipe_refresh_layout?.setOnGachaRefreshListener { requestData() }
        swipe_refresh_layout.setEnableLoadMore(false)
    }

    private fun initRecyclerView() {
        mAdapter = RepickMachineAdapter()
        mAdapter.setEmptyView(DefaultEmptyView(this))
        // Three items per row in the grid.
        repick_list_rcy.layoutManager = GridLayoutManager(this, 3)
        repick_list_rcy.adapter = mAdapter
        repick_list_rcy.addItemDecoration(
            GridItemDecoration.Builder(this).size(
                resources.getDimension(
                    R.dimen.gacha_interval_medium
                ).toInt()
            ).color(
                Color.TRANSPARENT
            ).build()
        )
        // Each tap builds a new dialog bound to the tapped item, so confirming always uses that
        // item's id.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = (adapter as RepickMachineAdapter).data[position]
            val fragment = RepickUseTipDialogFragment().apply {
                setOnAlertBtnListener(object : DlgFragmentBuilder.OnAlertBtnClickListener {
                    override fun onConfirmBtnClick(alertDlg: BaseDialogFragment) {
                        // The item id is widened to Long for the presenter call.
                        mPresenter.useRepick(bean.id.toLong())
                    }

                    override fun onCancelBtnClick(alertDlg: BaseDialogFragment) {
                    }
                })
            }

            fragment.showTip(this,bean)

        }

    }


    private fun requestData() {

        // Both requests pass false as their refresh flag; their callbacks arrive independently and
        // in no fixed order.
        mPresenter.getRepickInfo(false)
        mPresenter.getRepickRecords(false)
    }


    override fun showPlayResult(mPlayEggResponseBean: PlayEggResponseBean) {
        DIntent.showEggResultActivity(this, mPlayEggResponseBean)
    }

    override fun showConfig(mRepickConfigResponse: RepickConfigResponse) {

    }

    // 呈现是数据
    override fun showRepickInfo(isRefresh: Boolean, mRepickResponse: RepickResponse) {

        // Stops the refresh indicator whether the load came from a pull or from onResume.
        finishRefresh(swipe_refresh_layout)
        // Replaces the whole list; an empty cabinets list shows the DefaultEmptyView set in
        // initRecyclerView.
        mAdapter.setNewData(mRepickResponse.cabinets)
        // Rebuilt on each response, so the rules dialog shows the description from the latest
        // load.
        guize_img.setOnClickListener {
            val fragment = RepickUseTipDialogFragment().apply {
                setTitleTxt("活动规则")
                showConfirmBtn(false)
                setCancelText("关闭")
                setCenterMsg(mRepickResponse.re_pick!!.desc!!)
            }
            fragment.showDialogFragment(this)
        }

    }


}
