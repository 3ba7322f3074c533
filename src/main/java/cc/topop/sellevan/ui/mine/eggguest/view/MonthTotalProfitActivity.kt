/*
 * Shows this month's earnings summary in a header view. initView sets the header text, turns off
 * load-more and wires pull-to-refresh, and both the first load and each refresh call the same
 * view-model request. registerObserver sends every shareMonthRes value to bindShareMonth, which
 * formats the amounts and rebuilds the header.
 */
package cc.topop.sellevan.ui.mine.eggguest.view

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.EggListInfo
import cc.topop.sellevan.bean.responsebean.MeShareMonthRedeemResponse
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.databinding.ActivityGachaGuestProfitDetailCommonBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.mine.myinfo.view.MineViewModel
import cc.topop.sellevan.ui.widget.GachaGuestMineCustHeadView
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented

@QAPMInstrumented
class MonthTotalProfitActivity(private val layoutId: Int = R.layout.activity_gacha_guest_profit_detail_common):NewBaseVMActivity<MineViewModel,ActivityGachaGuestProfitDetailCommonBinding>()  {
    override fun getLayoutId() = layoutId


    override fun initView() {
        with(mBinding()) {
            mineCustHeadView.setData(
                title = getString(R.string.cur_month_profit),
                desc = getString(R.string.cur_month_profit_msg)
            )
            swipeRefreshLayout.setEnableLoadMore(false)
            swipeRefreshLayout.setOnRefreshListener {
                requestShareMonth()
            }
        }
        // Loads once on open, and each pull-to-refresh repeats the same request.
        requestShareMonth()
    }


    private fun requestShareMonth(){
        mModel().getMeShareMonth()
    }

    override fun registerObserver() {
        // The observer is tied to this activity's lifecycle, so each new response rebuilds the
        // header.
        mModel().shareMonthRes.observe(this){
            bindShareMonth(it)
        }
    }

    private fun bindShareMonth(it: MeShareMonthRedeemResponse){
        with(mBinding().mineCustHeadView){
            val price = ConvertUtil.converGuestPrice(it.this_month_commission)
            val list =ArrayList<EggListInfo>()
            // Missing deposit_commission or redeem_amount values are shown as a converted 0 rather
            // than left blank.
            list.add(EggListInfo(resources.getString(R.string.cur_month_total_recharge_profit),resources.getString(R.string.gacha_money_label) + " " + ConvertUtil.converGuestPrice(it.deposit_commission ?: 0L)))
            list.add(EggListInfo("本月累计充值申请：",resources.getString(R.string.gacha_money_label) + " " + ConvertUtil.converGuestPrice(it.redeem_amount ?: 0L)))
            setData(price = price, list = list)
        }
    }

    override fun titleInit() {
        initTitle(title = "营收总览")
    }
}
