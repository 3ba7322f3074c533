/*
 * Shows the summary of yesterday's earnings. initView fills the header's fixed text, turns off
 * load-more, wires pull-to-refresh and requests the data from MineViewModel. registerObserver
 * subscribes to shareYesterdayRes, and each response it emits ends the refresh spinner and refills
 * the header with the total commission and three detail rows. The first load and a pull both make
 * the same request, so every result is shown the same way.
 */
package cc.topop.sellevan.ui.mine.eggguest.view

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.EggListInfo
import cc.topop.sellevan.bean.responsebean.MeShareYesterdayResponse
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.databinding.ActivityGachaGuestProfitDetailCommonBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.mine.myinfo.view.MineViewModel

import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented

import com.scwang.smart.refresh.layout.api.RefreshLayout

@QAPMInstrumented
class LastDayProfitActivity(private val layoutId: Int = R.layout.activity_gacha_guest_profit_detail_common) :
    NewBaseVMActivity<MineViewModel,ActivityGachaGuestProfitDetailCommonBinding>() {
    override fun getLayoutId() = layoutId


    override fun initView() {
        // The header gets its title and note first; its value and rows are filled only once a
        // response arrives.
        mBinding.mineCustHeadView.setData(getString(R.string.last_day_profit),null,"(新增收益需要7天冻结期才可申请充值)")
        // The data is one summary with no pages, so only pull-to-refresh stays enabled.
        mBinding.swipeRefreshLayout.setEnableLoadMore(false)
        mBinding.swipeRefreshLayout.setOnRefreshListener(this::onPullRefresh)
        loadYesterdayData()
    }

    private fun loadYesterdayData(){
        mModel.getMeShareYesterday()
    }

    private fun onPullRefresh(layout: RefreshLayout) {
       loadYesterdayData()
    }

    override fun registerObserver() {
        val shareYesterdayRes = mModel.shareYesterdayRes
        shareYesterdayRes.observe(this,this::onYesterdayChanged)
    }
    private fun onYesterdayChanged(response: MeShareYesterdayResponse) {
        showYesterdayData(response)
    }

    private fun showYesterdayData(response: MeShareYesterdayResponse) {
        // This runs on every response, whether it came from a pull or from the first load in
        // initView.
        mBinding.swipeRefreshLayout.finishRefresh()

        // The rows are rebuilt from scratch on each response, so a refresh replaces the earlier
        // figures.
        val mCustList = ArrayList<EggListInfo>()
        mCustList.add(EggListInfo(getString(R.string.last_day_recharge_proft),"${resources.getString(R.string.gacha_money_label)} ${
            ConvertUtil.converGuestPrice(
                response.deposit_commission)}"))
        mCustList.add(EggListInfo(getString(R.string.last_day_pull_new_man_count),"${response.share_user}人"))
        mCustList.add(EggListInfo(getString(R.string.last_day_recharge_count),"${response.deposit_users}人"))
        // The headline total goes through the same price conversion as the deposit commission row
        // above.
        mBinding.mineCustHeadView.setData(null, ConvertUtil.converGuestPrice(response.total_commission).toString(),null, mCustList)
    }

    override fun titleInit() {
        initTitle(false, 0, 0, null, "昨日概况")
    }


}
