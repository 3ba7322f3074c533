/*
 * Immutable data class holding the inputs for paying for an item: price, account balance, coupon
 * settings, optional pay channels and an optional target URI. It is Serializable so it can go
 * through Java serialization, which also needs each field type to be serializable.
 */
package cc.topop.sellevan.ui.machinebox.view

import cc.topop.sellevan.bean.local.enumtype.AllowCouponType
import cc.topop.sellevan.bean.responsebean.CouponCondition
import cc.topop.sellevan.bean.responsebean.CouponValidList
import java.io.Serializable

data class MachinePayDataForBox
    constructor(//商品价格
        val unitPrice: Int,
        //账户余额
        val mBalance: Long,
        //可用优惠券列表
        val mCouponValidList: CouponValidList? = null,
        //允许使用的优惠券类型
        val allowCouponType: AllowCouponType,
        val isSelectCoupon: Boolean,
        val couponCondition: CouponCondition,
        val support_pay_channels: List<String>?,
        val miniTargetUri: String? = null
    ) : Serializable
