/*
 * Carries what a machine payment needs: unit price, balance, coupon state and pay channels, plus
 * mutable per-purchase fields set after construction.
 */
package cc.topop.sellevan.bean.local

import androidx.fragment.app.Fragment
import cc.topop.sellevan.bean.local.enumtype.AllowCouponType
import cc.topop.sellevan.bean.responsebean.CouponCondition
import cc.topop.sellevan.bean.responsebean.CouponValidList
import java.lang.ref.WeakReference

data class MachinePayData(
    val unitPrice: Int,
    val mBalance: Long,
    var mFragmentWeakReference: WeakReference<Fragment>? = null,
    val mCouponValidList: CouponValidList? = null,
    val allowCouponType: AllowCouponType,
    val isSelectCoupon: Boolean,
    val couponCondition: CouponCondition,
    val support_pay_channels: List<String>?,
    val targetMiniPayUri: String? = null
) {


    var gachaId: Long = 0//商品id
    var payCount = 1 //支付次数
    var limit_number: Int = 0//单次最大支持投币数量
}
