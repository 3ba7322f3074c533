/*
 * Main-screen view model that loads the bottom menu, returning-user settings and new-user coupon
 * settings, and reports a policy agreement, each through the inherited requestNet with mApiService
 * calls. Results reach the UI through the LiveData fields, except the menu, which goes to
 * MenuCache; bottomMenuRes is never posted here.
 */
package cc.topop.sellevan.ui.main.model

import androidx.lifecycle.MutableLiveData
import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.bean.requestbean.ReportUserAgreeReq
import cc.topop.sellevan.bean.responsebean.AppBottomMenuRes
import cc.topop.sellevan.bean.responsebean.HomeMeConfigs
import cc.topop.sellevan.bean.responsebean.NoobCouponImgRes
import cc.topop.sellevan.ui.base.model.NewBaseViewModel
import cc.topop.sellevan.common.utils.MenuCache
import cc.topop.sellevan.account.UserSession

class MainViewModel : NewBaseViewModel() {
    val bottomMenuRes = MutableLiveData<AppBottomMenuRes?>()
    val backUserRes = MutableLiveData<HomeMeConfigs>()
    val noobConfigRes = MutableLiveData<NoobCouponImgRes>() //新人红包信息

    val agreeUser = MutableLiveData<BaseBeanNoData?>()

    /**
     * 获取底部菜单
     */
    fun getAppMenu() {
        // The menu is requested only when MenuCache reports it ready; otherwise this call does
        // nothing.
        if (MenuCache.isMenuReady()) {
            requestNet(false, { mApiService.getAppBottomMenu() },
                successCallBack = { res: AppBottomMenuRes? ->
                    res?.let {
                        // A null response is skipped and the cache is left as it was.
                        MenuCache.cacheBottomMenu(it)
                    }
                }
            )
        }
    }

    /**
     * 获取用户配置回流用户配置信息
     */
    fun getBackUserConfig() {
        // Logged-out users trigger no request, so backUserRes gets no value from this call.
        if (UserSession.isLoggedIn()){
            requestNet(
                false, { mApiService.getHomeMeConfigs() }, backUserRes, errorCallBack = {
                    //请求失败时，先初始化HomeConfigs
                    backUserRes.postValue(HomeMeConfigs())
                }
            )
        }
    }

    fun getNoobPrizeConfig(){
        requestNet(true,{ mApiService.getNoobPrizeConfig() }, noobConfigRes)
    }

    /**
     * 回传用户协议
     */
    fun toAgreeReport(agreeType: Int, agreeValue: Int) {
        requestNet(
            true, {
                // The request body is built inside the lambda, so it is created only when
                // requestNet runs it.
                val toAgree = ReportUserAgreeReq(agreeType, agreeValue)
                mApiService.reportPolicyAgree(toAgree)
            }, agreeUser
        )
    }

}
