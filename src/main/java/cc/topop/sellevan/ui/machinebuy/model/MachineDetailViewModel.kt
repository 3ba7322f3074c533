/*
 * Exposes gacha shop detail, coupon and related-machine results as LiveData fields that a screen
 * can observe. The coupon and detail requests hand their target LiveData straight to the inherited
 * requestNet. The recommendation request passes null as the target and gives a callback instead.
 * That callback runs getGachaExtraInfo on the returned machines, and only then posts to one of two
 * fields chosen by type.
 */
package cc.topop.sellevan.ui.machinebuy.model

import androidx.lifecycle.MutableLiveData

import cc.topop.sellevan.bean.responsebean.CouponValidList
import cc.topop.sellevan.bean.responsebean.EggDetailResponseBean
import cc.topop.sellevan.bean.responsebean.MachineContainer
import cc.topop.sellevan.ui.base.view.fragment.core.BaseGachaViewModel

class MachineDetailViewModel : BaseGachaViewModel() {
    val shopDetailRes = MutableLiveData<EggDetailResponseBean>()
    val shopDetailRecommendRes = MutableLiveData<MachineContainer>()
    val moreShopDetailRecommendRes = MutableLiveData<MachineContainer>()
    val shopBuyCouponRes = MutableLiveData<CouponValidList>()
    val supplementyCouponRes = MutableLiveData<CouponValidList>()

    /**
     * 说明：获取优惠券
     */
    fun getShopBuyCoupon(shopId: Long, couponId: Long, type: Int) {
        requestNet(
            true,
            { mApiService.getGachaCoupons(shopId, type, couponId) },
            shopBuyCouponRes
        )
    }

    /**
     * 说明：获取扭蛋详情
     */
    fun getShopDetail(shopId: Long) {
        requestNet(true, { mApiService.getGachaShop(shopId) }, shopDetailRes)
    }

    /**
     * 说明：获取扭蛋详情推荐
     */
    fun getShopDetailRecommend(shopId: Long, type: Int) {
        // The fourth argument receives the possibly null response; a null response is dropped by
        // the ?.let, so neither recommendation field is posted.
        requestNet(true, { mApiService.getRelatedMachine(shopId, type) }, null, {
            it?.let { machineContainer ->
                getGachaExtraInfo(machineContainer.machines) {
                    // type 0 goes to shopDetailRecommendRes and any other value, for example 1,
                    // goes to moreShopDetailRecommendRes; postValue is used so the update may come
                    // from a non-main thread.
                    if (type == 0) {
                        shopDetailRecommendRes.postValue(machineContainer)
                    } else {
                        moreShopDetailRecommendRes.postValue(machineContainer)
                    }
                }
            }
        })
    }
}
