package app.payment2

import android.content.Context
import cc.topop.sellevan.bean.local.OrderInfoBean
import cc.topop.sellevan.common.utils.InitUtils
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import rx.Observable

/**
 * Hands the WeChat pay parameters (the JSON of OrderInfoBean) to the WeChat app. WeChat reports
 * the outcome to its own callback screen, not here, so this emits false ("not confirmed paid")
 * once the request was handed over; the caller's order query then tells the real state.
 */
internal class WechatPayBehavior(val context: Context) : PayBehavior {
    override fun pay(orderInfo: String): Observable<Boolean>? {
        val info = Gson().fromJson(orderInfo, OrderInfoBean::class.java) ?: return null
        val api = WXAPIFactory.createWXAPI(context.applicationContext, InitUtils.WX_APP_ID, false)
        api.registerApp(InitUtils.WX_APP_ID)
        val req = PayReq().apply {
            appId = info.appid
            partnerId = info.partnerid
            prepayId = info.prepayid
            packageValue = info.packageValue
            nonceStr = info.noncestr
            timeStamp = info.timestamp
            sign = info.sign
        }
        if (!api.sendReq(req)) return null
        return Observable.just(false)
    }
}
