/*
 * Shows the withdrawable commission balance, with a header that lists the frozen and under-review
 * amounts underneath. initView sets up the header text, turns off load-more and sends the first
 * request. It also wires pull-to-refresh to send the same request again. registerObserver forwards
 * every shareRedeemRes value to showRedeemIncome, which fills the header and ends the refresh.
 * Data goes one way only: view model, then LiveData, then header.
 */
package cc.topop.sellevan.ui.mine.eggguest.view

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.EggListInfo
import cc.topop.sellevan.bean.responsebean.IncomeRedeemResponse
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.databinding.ActivityGachaGuestProfitDetailCommonBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.mine.myinfo.view.MineViewModel

import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented

/**
 * Because layoutId has a default value, Kotlin also generates the no-argument constructor that
 * Android needs to create an activity.
 */
@QAPMInstrumented
class WithDrawApplyActivity(private val layoutId: Int = R.layout.activity_gacha_guest_profit_detail_common) : NewBaseVMActivity<MineViewModel, ActivityGachaGuestProfitDetailCommonBinding>() {

    override fun initView() {
        mBinding().apply {
            mineCustHeadView.setData(
                title = getString(R.string.can_withdraw),
                desc = getString(R.string.with_draw_apply_msg),
                flag = false
            )
            swipeRefreshLayout.setEnableLoadMore(false)
            // A pull only triggers a new request; the refresh indicator is stopped later, when the
            // observer delivers a response.
            swipeRefreshLayout.setOnRefreshListener {
                requestMeShareRedeem()
            }
            requestMeShareRedeem()
        }

    }


    override fun registerObserver() {
        // Observes with the activity as owner, so updates arrive only while it is at least
        // started.
        mModel().shareRedeemRes.observe(this) {
            showRedeemIncome(it)
        }
    }

    private fun requestMeShareRedeem() {
        mModel().getMeShareRedeem()
    }

    override fun getLayoutId(): Int = layoutId

    override fun titleInit() {
        initTitle(title = "充值申请")
    }


    fun showRedeemIncome(mIncomeRedeemResponse: IncomeRedeemResponse) {
        mBinding().apply {
            // Called for every response, so the spinner stops after the first load as well as
            // after a manual pull.
            swipeRefreshLayout.finishRefresh()
            // The headline price comes from available_commission. Two rows follow:
            // unavailable_redeem first, then check_commission. Each row joins the currency label
            // and the converted amount with a single space.
            mineCustHeadView.setData(price = ConvertUtil.converGuestPrice(mIncomeRedeemResponse.available_commission), list = arrayListOf<EggListInfo>().also {
                it.add(
                    EggListInfo(
                        "冻结中：",
                        this@WithDrawApplyActivity.resources.getString(R.string.gacha_money_label) + " " + ConvertUtil.converGuestPrice(mIncomeRedeemResponse.unavailable_redeem)
                    )
                )
                it.add(
                    EggListInfo(
                        "审核中：",
                        this@WithDrawApplyActivity.resources.getString(R.string.gacha_money_label) + " " + ConvertUtil.converGuestPrice(mIncomeRedeemResponse.check_commission)
                    )
                )
            })
        }
    }
}
