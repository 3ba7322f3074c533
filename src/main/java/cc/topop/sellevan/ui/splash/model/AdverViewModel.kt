/*
 * Loads start-up data as soon as the view model is created. When the session is in its default
 * token state, it refreshes the token first and only fetches configuration after that succeeds;
 * otherwise it goes straight to configuration. toGetConfig sends an ad-init request built from
 * base64-encoded device identifiers and the channel. It also fetches the home colour control,
 * stores its code as AppGrayModel, and only then requests the app config, whose result is posted
 * to configRes.
 */
package cc.topop.sellevan.ui.splash.model

import androidx.lifecycle.MutableLiveData
import cc.topop.sellevan.OQiApplication
import cc.topop.sellevan.bean.requestbean.AdRequest
import cc.topop.sellevan.bean.responsebean.newres.AppConfigRes
import cc.topop.sellevan.common.utils.ChannelUtils
import cc.topop.sellevan.common.utils.DeviceIdUtils
import cc.topop.sellevan.common.utils.DeviceUtils
import cc.topop.sellevan.common.utils.GlobalUtils
import cc.topop.sellevan.common.utils.SPUtils
import cc.topop.sellevan.ui.base.model.NewBaseViewModel
import com.google.gson.JsonObject
import cc.topop.sellevan.account.UserSession

/**
 * @Description: 启动页
 */
class AdverViewModel : NewBaseViewModel() {

  /**
   * Stays empty until both the colour control request and the app config request have succeeded.
   */
  val configRes = MutableLiveData<AppConfigRes?>()

  init {
    if (UserSession.getTokenState() == UserSession.getDefaultState()) {
      toRefreshToken()
    } else {
      toGetConfig()
    }
  }

  /**
   * 刷新 token
   */
  private fun toRefreshToken() {
    requestNetAny(false, requestFun = { mApiService.refreshToken() }, successCallBack = {
      // 登录之后获取配置
      toGetConfig()
    })
  }

  /**
   * 请求配置并初始化广告
   */
  fun toGetConfig() {
    // The pair is split by position: imei goes in the first request slot and isAndroidId in the
    // third, after the channel.
    val (imei, isAndroidId) = GlobalUtils.base64IMEI
    val channel = ChannelUtils.getChannel()
    val oaid = DeviceUtils.base64(DeviceIdUtils.getOaid())
    val androidId = DeviceUtils.base64(DeviceUtils.getAndroidId(OQiApplication.getInstance()!!))
    val adRequest = AdRequest(
      imei,
      channel,
      isAndroidId,
      androidId,
      oaid
    )
    // The ad-init response is neither stored nor observed, because no success data or callback is
    // passed.
    requestNet(false, requestFun = {
      mApiService.getAdInitTime(HashMap<String, Any>(adRequest.uploadParams))
    })
    // A JSON-null code is stored as -1, which readers of AppGrayModel can tell apart from any code
    // the server actually sends.
    requestNetAny(true, requestFun = { mApiService.getHomeColorControl() }, successCallBack = { jsonObject: JsonObject ->
      val data = jsonObject.getAsJsonObject("data")
      val codeInt = if (data["code"].isJsonNull) -1 else data["code"].asInt
      SPUtils.getInstance().putInt("AppGrayModel", codeInt)
      requestNet(false, requestFun = {
        mApiService.getAppConfig()
      }, successData = configRes)
    })
  }

}
