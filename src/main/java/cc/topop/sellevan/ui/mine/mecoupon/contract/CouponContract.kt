package cc.topop.sellevan.ui.mine.mecoupon.contract

import cc.topop.sellevan.bean.responsebean.CouponResponseBean
import cc.topop.sellevan.bean.responsebean.CouponValidList
import cc.topop.sellevan.ui.base.view.BaseView

/**
 * A pay screen that shows the coupons valid for what is being bought. The screens name the
 * callback differently; each overrides the one it shows.
 */
interface CouponView : BaseView {

    fun onGetCouponValidSuccess(couponValidList: CouponValidList) {}

    fun onCouponValidList(couponValidList: CouponValidList) {}

    fun onCouponValidLoaded(couponValidList: CouponValidList) {}

    /** The user's coupons; the screens name this one differently too. */
    fun onGetMeCouponSuccess(responseBean: CouponResponseBean, loadMore: Boolean, size: Int) {}

    fun onCoupons(responseBean: CouponResponseBean, isRefresh: Boolean, position: Int) {}

    fun onCouponSelected(responseBean: CouponResponseBean, isBig: Boolean, position: Int) {}
}

/** The blind-box / cabinet screens that list valid coupons. */
interface CouponListView : CouponView {

    fun onValidCouponsLoaded(couponValidList: CouponValidList) {}

    fun onCouponResponse(responseBean: CouponResponseBean, fromSync: Boolean, vcfrom: Int) {}
}

interface CouponPresenter {

    /** Coupons valid for [machineId]; with [request], for that product and count. */
    fun getCouponValid(machineId: Long, request: cc.topop.sellevan.bean.requestbean.MachineBuyCouponRequest? = null)

    /** Coupons valid for the machine [id]. */
    fun loadValidCoupons(id: Long)

    /** Coupons valid to complete the cabinet [id]. */
    fun getCouponValidList(id: Long)
}
