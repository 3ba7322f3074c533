package cc.topop.sellevan.ui.recharge.contract

import cc.topop.sellevan.bean.local.enumtype.PayType
import cc.topop.sellevan.bean.responsebean.FloatIcon
import cc.topop.sellevan.bean.responsebean.PayConfigResponse
import cc.topop.sellevan.bean.responsebean.PlaceOrderResponse
import cc.topop.sellevan.ui.base.view.BaseView

/** A screen that tops up 欧币 or buys VIP through RechargePresenter. */
interface PayView : BaseView {
    fun onPaySuccess(rechargeType: PayType, balance: Long, placeOrderCent: Long, orderNo: String)

    fun onPayVipSuccess(rechargeType: PayType, balance: Long)

    fun showPayError(rechargeType: PayType, errMsg: String)

    fun showConfigInfo(mPayConfigResponse: PayConfigResponse)

    fun setFloatIcon(icon: FloatIcon?)

    /** The order is paid through the UnionPay SDK; its result comes back through onUnionAliPayStatus. */
    fun toUnionAliPay(placeOrderBean: PlaceOrderResponse)

    fun onUnionAliPayStatus(isSuccess: Boolean, orderNo: String)
}
