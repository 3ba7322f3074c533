/*
 * Holds one entry of the points store, with its item payload of type T, its costs, its stock and
 * its unlock condition. The entry can be serialized and can be shown in a list that mixes view
 * types. The status checks below combine condition, quantity and status into flags for buying and
 * exchanging.
 */
package cc.topop.sellevan.bean.responsebean

import cc.topop.sellevan.bean.local.enumtype.PointsStoreTabType
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

class ExchangeProductData<T : Serializable> : MultiItemEntity, Serializable {
    var id: Int = 0

    var gold: Int = 0

    // 交换币
    var points: Int = 0
    var item: T? = null
    var item_id: Int = 0
    var item_type = PointsStoreTabType.TYPE_COUPON
    var isEmpty = false

    var title: String? = null

    // 专属优惠券会在描述后追加优惠券自身的描述
    var description: String? = null
        get() {
            // Only an exclusive coupon payload changes the result: stored "A" with coupon text "B"
            // gives "A\nB", and an empty stored value gives just "B".
            item?.let { item ->
                if (item is CouponResponseBean.CouponsBean && item.isExclusiveCoupon()) {
                    if (!field.isNullOrEmpty()) return "$field\n${item.description}"
                    else return "${item.description}"
                }
            }

            return field
        }

    var luck: Int = 0
    var condition: ExchangeCondition? = null

    var time_limit: Boolean = false

    // 新品标识
    var is_new: Boolean = false
    var status = 0
    // 本地商品价格
    var price: Float = 0.toFloat()
    // 本地贝壳
    var localCent: Int = 0
    // 本地积分
    var localPoints: Int = 0
    // 该商品剩余可兑换数量
    var quantity: Int = 0

    /**
     * 可购买&可解锁
     * */
    fun isCanBuy() = null != condition && condition!!.vip_unlock
    /**
     * Zero or negative stock both count as sold out.
     */
    fun isSaledFinished() = quantity <= 0
    fun isMustVip() = null != condition && condition!!.must_vip
    fun isRemoved() = status == 0
    /**
     * Uses the same vip_unlock test as isCanBuy, and is false when condition is null.
     */
    fun isUnLock() = null != condition && condition!!.vip_unlock
    /**
     * Quantity 3 with vip_unlock true gives true, while quantity 0 gives false whatever the
     * condition.
     */
    fun isCanFinalExchange() = !isSaledFinished() && isCanBuy()//可购买且未兑完

    /**
     * The adapter view type comes from the tab enum and defaults to the coupon tab's type.
     */
    override fun getItemType(): Int =
        item_type.type
}
