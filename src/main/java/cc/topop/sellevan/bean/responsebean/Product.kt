/*
 * Holds one product entry's fields and acts as a multi-item adapter entity whose view type is
 * mItem_type. The companion turns a product list into per-level totals: products are bucketed by
 * level in first-seen order, the buckets are sorted by level, and each bucket becomes one
 * CombineProduct.
 */
package cc.topop.sellevan.bean.responsebean

import com.chad.library.adapter.base.entity.MultiItemEntity

class Product : MultiItemEntity {
    var amount: Int = 0
    var box_id: Int? = null
    var created_at: Int? = null
    var end: Int = 0
        private set
    var free_shipping_quantity: Int = 0
    var gacha_id: Int? = null
    var id: Long = 0
    var image: String? = null
    var level: Int = 0
    var level_kind: Int = 0
    var level_transparency_rate: Float = 0f
    var mItem_type: Int = 0
    var name: String? = null
    var probability: Double = 0.0
    var quantity: Int = 0
    var sellable: Boolean? = null
    var start: Int = 0
        private set
    var status: Int? = null
    var processing: Boolean = false
    var lack : Int = 0
    var level_name: String = ""
    var reserve : Boolean = false
    var gacha : Gacha? = null
    var localTotalQuantity : Int? = 0
    var localTotalAmount : Int? = 0
    var predict_info : String = ""
    var level_color :String = "#FCA043"
    var jp_costing :String = ""
    // a blind-box machine's product: whether the user has collected it
    var exist: Boolean = false
    var stock: Int? = null

    /**
     * Overwrites id and returns the same instance, so the call can be chained inside an
     * expression.
     */
    fun setTempId(targetId: Long) : Product {
        this.id = targetId
        return this
    }


    /**
     * The adapter picks the view type from mItem_type, which defaults to 0.
     */
    override fun getItemType(): Int {
        return mItem_type
    }

    companion object {
        // Groups products by level, sorted by level, summing quantity and amount per level
        @JvmStatic
        fun combineSameLevel(products: List<Product>):  Map<Int, CombineProduct> {
            val orderList = LinkedHashMap<Int, MutableList<Product>>()
            products.forEach { product ->
                var orderProduct = orderList[product.level]
                // A level's bucket is created by its first product; later products of that level
                // are appended in input order.
                if (orderProduct == null) {
                    orderProduct = kotlin.collections.ArrayList()
                    orderList[product.level] = orderProduct
                }
                orderProduct.add(product)
            }
            // The sort is ascending, so the returned LinkedHashMap iterates from the lowest level
            // up; an empty input gives an empty map.
            val orderProductsList = orderList.entries.sortedBy { it.key }
            val combineProduct = LinkedHashMap<Int, CombineProduct>()
            orderProductsList.forEach { (level, products) ->
                val basicProduct = products.first()
                var totalQuantity = 0
                var totalAmount = 0
                // Example: levels 2, 1, 2 with quantities 3, 4, 5 give level 1 → 4 and level 2 →
                // 8.
                products.forEach {
                    totalQuantity += it.quantity
                    totalAmount += it.amount
                }
                combineProduct[level] = CombineProduct(level, basicProduct.level_name, totalQuantity, totalAmount)
            }
            return combineProduct
        }
    }
}
