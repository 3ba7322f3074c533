/*
 * Holds the exchange-shop detail as two lists of list-adapter entries, products and coupons, each
 * reporting its raw item_type as the adapter view type. Both entry kinds derive the same flags:
 * isSaledFinished from quantity, isCanBuy from condition.vip_unlock, and isCanFinalExchange from
 * the two together. Coupon entries also rewrite their description from the attached coupon when
 * that coupon reports itself exclusive.
 */
package cc.topop.sellevan.bean.responsebean

import com.chad.library.adapter.base.entity.MultiItemEntity

class GetExchangeShopDetailResponseBean {
    var products: List<ProductsEntity>? = null
    var coupons: List<CouponsEntity>? = null
    class ProductsEntity: MultiItemEntity{
        var id: Int = 0
        var item_id: Int = 0
        var item: ItemEntity? = null
        var item_type: Int = 0
        var title: String? = null
        var description: String? = null
        var status: Int = 0
        var gold: Int = 0
        var points: Int = 0
        var price: Float = 0f
        var quantity: Int = 0
        var time_limit: Boolean = false
        var condition: ConditionEntity? = null


        var localPoints: Int = 0


        val isSaledFinished: Boolean
            get() {
                // Zero or negative stock counts as sold out, e.g. quantity 0 or -1 gives true and
                // quantity 1 gives false.
                return quantity <=0
            }

        val isCanBuy: Boolean
            get() {
               // Only an explicit true unlocks buying; a missing condition, a null vip_unlock or
               // false all give false.
               return condition?.vip_unlock == true
            }

        // 比如赠品页面的数量小于等于0 或者当前等级无法达到赠品的需求
        val isCanFinalExchange: Boolean
            get() {
                // Example: quantity 3 with vip_unlock true gives true, while quantity 3 with
                // vip_unlock null gives false.
                return !isSaledFinished && isCanBuy
            }

        open var isEmpty: Boolean = false
        var localCent: Int= 0

        inner class ConditionEntity {
            var vip_limit = 0

            var vip_unlock: Boolean? = null
            var purchase_limit = 0
        }

        inner class ItemEntity {
            var id: Int = 0
            var title: String? = null
            var image: String? = null
        }

        /**
         * The server value is passed through unchanged, so the adapter needs a layout registered
         * for every item_type it can receive.
         */
        override fun getItemType(): Int {
            return item_type
        }
    }

    class CouponsEntity : MultiItemEntity{
        var id: Int = 0
        var item_id: Int = 0
        var item: CouponResponseBean.CouponsBean? = null
        var item_type: Int = 0
        var title: String? = null
        // 专属券时拼接券本身的描述
        var description: String? = null
            get() {
                // For an exclusive coupon with stored text "A" and coupon description "B", the
                // result is "A\nB".
                if (item!=null && item!!.isExclusiveCoupon()){
                    // A null or empty stored text leaves only the coupon's own description.
                    return if (field != null && field != ""){
                        field + "\n" + item?.description
                    } else {
                        "${item?.description}"
                    }
                }else {
                    // A missing or non-exclusive coupon returns the stored text as received.
                    return field
                }
            }
        var status: Int = 0
        var gold: Int = 0
        var points: Int = 0
        var price: Float = 0f
        var quantity: Int = 0
        var time_limit: Boolean = false
        var condition: ConditionEntity? = null

        var localPoints: Int = 0
        var isEmpty: Boolean = false
        var localCent: Int= 0

        val isSaledFinished: Boolean
            get() {
                return quantity <=0
            }

        val isCanBuy: Boolean
            get() {
                return condition?.vip_unlock == true
            }

        // 比如赠品页面的数量小于等于0 或者当前等级无法达到赠品的需求
        val isCanFinalExchange: Boolean
            get() {
                return !isSaledFinished && isCanBuy
            }


        inner class ConditionEntity {
            var vip_limit = 0
            var vip_unlock: Boolean? = null
            var purchase_limit = 0
        }


        override fun getItemType(): Int {
            return item_type
        }
    }
}
