/*
 * Bundles the product, coupon data, chosen count, machine id and purchase limits into one
 * Serializable object, so a purchase screen can receive them all as a single value.
 */
package cc.topop.sellevan.ui.machinebuy.view

import cc.topop.sellevan.bean.local.enumtype.AllowCouponType
import cc.topop.sellevan.bean.responsebean.CouponValidList
import cc.topop.sellevan.bean.responsebean.EggDetailResponseBean

import java.io.Serializable

/**
 * Being Serializable lets it travel as one Intent or Bundle extra, but only if every property's
 * runtime type is serializable too.
 */
data class PayDataIntent( val product: EggDetailResponseBean.ProductsBean?,
                          val couponValidList: CouponValidList?,
                          val selectCount:Int,
                          val allowCouponType: AllowCouponType,
                          val mMachineId:Long,
                          val isSnapup:Boolean,
                          val mPredictInfo: String?,//联动
                          val support_pay_channels:List<String>?,
                          val targetMiniUri: String?=null,
                          val purchasingCount: Int? = null,  // 第三方可购买数
                          val myPurchasingCount: Int? = null,// 我的可购买数
) : Serializable
