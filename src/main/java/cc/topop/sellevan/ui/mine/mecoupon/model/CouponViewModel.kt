/*
 * Holds the user's coupon list for the coupon screen: getMineCoupons asks requestNet to fetch the
 * coupons and fill mineCouponListRes.
 */
package cc.topop.sellevan.ui.mine.mecoupon.model

import androidx.lifecycle.MutableLiveData
import cc.topop.sellevan.bean.responsebean.CouponResponseBean
import cc.topop.sellevan.ui.base.model.NewBaseViewModel

class CouponViewModel:NewBaseViewModel() {
    val mineCouponListRes = MutableLiveData<CouponResponseBean>()
    /**
     * Each call starts a new request, and the screen calls it on every resume and every page
     * refresh.
     */
    fun getMineCoupons() {
        requestNet(true, {
            mApiService.getMyCoupons()
        }, mineCouponListRes)
    }
}
