/*
 * Bundles two ProductsBean lists (result and products), simple and full tip strings, a coupon
 * string with its CouponsBean detail, price and real_cost, a buy count, local machines, a Machine,
 * ShareData and several flags.
 */
package cc.topop.sellevan.bean.responsebean

/**
 * The setter of isTest gets the JVM name setIsTest, so Java code calls setIsTest instead of
 * Kotlin's default name setTest.
 */
data class PlayEggResponseBean(
    var mFromType: Int = 0,
    var result: MutableList<EggDetailResponseBean.ProductsBean>? = null,
    var simple_tips: String? = null,
    var tips: String? = null,
    var buyCount: Int = 0,
    var coupon: String? = null,
    var couponDetail: CouponResponseBean.CouponsBean? = null,
    var isNeedShowGoCabinet: Boolean = false,
    @set:JvmName("setIsTest") var isTest: Boolean = false,
    var mBonus: Int? = null,
    var mLocalMachines: MutableList<LocalMachine>? = null,
    var mMachineId: Long = 0L,
    var mNotificationType: Int = 0,
    var machine: Machine? = null,
    var price: Long = 0L,
    var products: MutableList<EggDetailResponseBean.ProductsBean>? = null,
    var real_cost: Int = 0,
    var share_data: ShareData? = null,
    var shopBuyReserveTip: String? = null,
    var shopBuyTip: String? = null,
)
