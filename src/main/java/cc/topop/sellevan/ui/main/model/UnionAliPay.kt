package cc.topop.sellevan.ui.main.model

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.bean.responsebean.PlaceOrderResponse
import cc.topop.sellevan.common.utils.ToastUtils

suspend fun unionAliPay(activity : AppCompatActivity, model : PayViewModel, response:PlaceOrderResponse,singleBuyNowPayment : (tradeNo : String)->Unit){
    // Runs the block each time the activity reaches RESUMED and cancels it on pause, so the
    // payment query repeats on every return to the screen until payment is confirmed.
    var paid = false
    activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        if (paid) return@repeatOnLifecycle
        model.requestNetAny<BaseBean<BaseBeanNoData>>(
            showLoading = true,
            requestFun = { model.mApiService.getPayOrderStatus(response.trade_no) },
            successCallBack = {
                if (it.success()) {
                    // The callback runs only when the server confirms payment; a failed query and
                    // a request error both show the same failure toast.
                    paid = true
                    singleBuyNowPayment(response.trade_no)
                } else {
                    ToastUtils.showShortToast("支付失败")
                }
            },
            errorCallBack = { ToastUtils.showShortToast("支付失败") }
        )
    }
}
