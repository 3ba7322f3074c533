package cc.topop.sellevan.ui.main.model

import cc.topop.sellevan.bean.responsebean.PlaceOrderResponse
import cc.topop.sellevan.common.utils.ToastUtils

// 支付被取消只 toast，不触发 onPaid
fun paymentResultHandler(onPaid: (tradeNo: String) -> Unit, order: PlaceOrderResponse): (Boolean) -> Unit = { paid ->
    if (paid) onPaid(order.trade_no) else ToastUtils.showShortToast("支付取消")
}
