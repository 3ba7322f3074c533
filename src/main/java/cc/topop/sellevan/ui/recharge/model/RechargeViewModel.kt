/*
 * Holds LiveData for the recharge screens and fills it through requestNet. Each method passes an
 * API call lambda together with the LiveData that should receive the result.
 */
package cc.topop.sellevan.ui.recharge.model

import androidx.lifecycle.MutableLiveData
import cc.topop.sellevan.bean.responsebean.PayConfigResponse
import cc.topop.sellevan.bean.responsebean.RechargeCardDetailList
import cc.topop.sellevan.bean.responsebean.RechargeCardList
import cc.topop.sellevan.ui.base.model.NewBaseViewModel

class RechargeViewModel : NewBaseViewModel() {
    val rechargeConfigRes = MutableLiveData<PayConfigResponse>()
    val rechargeCardListRes = MutableLiveData<RechargeCardList>()
    val moreRechargeCardListRes = MutableLiveData<RechargeCardList>()
    val rechargeCardDetailListRes = MutableLiveData<RechargeCardDetailList>()
    val moreRechargeCardDetailListRes = MutableLiveData<RechargeCardDetailList>()

    /**
     * Page 0 results go to rechargeCardListRes and any other page, such as 1, goes to
     * moreRechargeCardListRes, so observers can tell a first load from a further page.
     */
    fun getMineRechargeCardList(page: Int) {
        requestNet(true, {
            mApiService.getRechargeCards(page)
        }, if ((page == 0)) rechargeCardListRes else moreRechargeCardListRes)
    }

    /**
     * 获取充值卡详情列表数据
     */
    fun getRechargeCardDetailsList(page: Int, rechargeCardId: Long) {
        // Uses the same split as the card list: page 0 fills rechargeCardDetailListRes and later
        // pages fill the more-list, all for the given card id.
        requestNet(true, {
            mApiService.getRechargeCardDetails(page, rechargeCardId)
        }, if ((page == 0)) rechargeCardDetailListRes else moreRechargeCardDetailListRes)
    }

    /**
     * 获取充值配置项
     */
    fun getRechargePageConfigInfo() {
        requestNet(true, {
            mApiService.getPayConfig()
        }, rechargeConfigRes)
    }
}
