/*
 * Holds a parsed cabinet response: optional cabinet levels and machines, a product list that
 * starts empty, and a load-more flag. Each product carries its JSON fields, with SerializedName
 * mapping JSON keys onto is-prefixed properties, plus predicates that read state, source_type and
 * the expires timestamp. The outer count applies the product's three-day expiry check across the
 * whole list.
 */
package cc.topop.sellevan.bean.responsebean

import com.google.gson.annotations.SerializedName

import com.chad.library.adapter.base.entity.MultiItemEntity

class EggCabinetResponseBean {
    var cabinetLevels : CabinetLevels ?= null
    var machines : List<LocalMachine> ?= null
    var products : List<ProductsBean> = ArrayList()
    var isLoadMore = false

    open class ProductsBean : MultiItemEntity {
        var cost = 0
        var deal_expires : Long? = null
        var deal_price : Long ?= null
        var expires  : Long = 0
        var free_shipping_quantity : Int ?= null
        var id  : Long = 0
        var image  : String? = null
        @SerializedName("consignable")
        var isConsignable = false
        @SerializedName("exists_flea_record")
        var isExists_flea_record = false
        var isChecked = false
        @SerializedName("protect")
        var isProtect = false
        var isSelect = false
        @SerializedName("sellable")
        var isSellable : Boolean ?= null
        @SerializedName("swappable")
        var isSwappable = false
        private var mItemType = 0
        var origin_state = 0
        var pager = 0
        var predict_info  : String ?= null
        var predict_time : Long = 0
        var product_id = 0
        var sell_off_luck = 0
        var source : String ?= null
        var source_id : Long = 0
        var source_type : Int = 0
        var state = 0
        var title : String ?= null
        var user_id = 0
        var payment : CabinetPayment = CabinetPayment()
        var level_name : String = ""
        var level_color : String = ""
        var level_transparency_rate : Float = 1.0f
        /**
         * Treats -1 as unset and then reports state instead, so sorting follows state until a
         * value is assigned; assigning -1 again restores that fallback.
         */
        var sortState = -1
            get() {
                if (field == -1) {
                    return state
                }
                return field
            }

        /**
         * expires is in seconds, so it is scaled to milliseconds before subtracting now; the
         * window is 864,000,000 ms, and an expires already in the past also gives true because the
         * difference is negative.
         */
        fun isBeGo10Day () : Boolean {
            return expires*1000 - System.currentTimeMillis() <= 10*24*60*60*1000
        }
        fun isBeGoingPastDue() : Boolean {
            return expires*1000 - System.currentTimeMillis() <= 3*24*60*60*1000
        }

        fun isCanFillMoney () : Boolean {
            return state == 4
        }
        fun isLuck() : Boolean {
            return source_type == 22
        }
        /**
         * State 3 also satisfies isReserve and isWaitFillMoney, so these checks overlap rather
         * than split the states apart.
         */
        fun isNotFillingPay() : Boolean {
            return state == 3 || state == 4
        }
        fun isReady() : Boolean {
            return state == 0
        }
        fun isReserve () : Boolean {
            return state == 2 || state == 3
        }

        fun isSelling() : Boolean {
            return state == 5
        }
        fun isSwapping() : Boolean {
            return state == 7
        }
        fun isWaitFillMoney() : Boolean {
            return state == 3
        }

        fun isYifan() : Boolean {
            return source_type == 4
        }
        override fun getItemType(): Int {
            // A zero mItemType falls back to view type 3.
            if (mItemType == 0) {
                return 3
            }
            return mItemType
        }
    }

    /**
     * Recounted on every read by walking products; e.g. expiries one day ahead, two days ago and
     * five days ahead give 2.
     */
    val beGointPastDueMachine : Int
        get() {
            var count = 0
            products.forEach {
                if (it.isBeGoingPastDue()) {
                    ++count
                }
            }
            return count
        }

}
