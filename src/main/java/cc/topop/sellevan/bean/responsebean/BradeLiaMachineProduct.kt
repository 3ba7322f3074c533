/*
 * Holds one product entry and lets a multi-type list adapter choose its row layout through
 * getItemType.
 */
package cc.topop.sellevan.bean.responsebean

import com.chad.library.adapter.base.entity.MultiItemEntity
import cc.topop.sellevan.bean.local.type.CommonRecyItemType

/**
 * Every constructor parameter except favorite has a default, so each construction must supply
 * favorite.
 */
data class BradeLiaMachineProduct constructor(
    val reserve: Boolean = false,
    val image: String = "",
    val tag: String = "",
    val hidden: Int = 0,
    val source_type: Int = 0,
    val product_name: String = "",
    val product_id: Long = 0,
    val historical_sales: Int = 0,//销量
    var selling_price: Long = 0,
    var on_sales: Int = 0,
    val source_id: Long = 0,
    val source_name: String? = "",
    val created_at: Long? = null,
    val title: String = "",
    var is_favorite: Boolean = false,
    var favorite: Int,
    var cost: Long = 0,
    var is_allow_sell: Boolean = false,
    var allow_sell: Boolean? = null,
    var predict_info: String = "",
    var wishes: Int? = null,
) : MultiItemEntity {
    var free_shipping_quantity: Int? = null
    /**
     * When left null, getItemType falls back to the common row type, so set it before the adapter
     * asks for the type to pick another layout.
     */
    var mType: Int? = null
    var pager: Int = 0

    override fun getItemType(): Int {
        return mType ?: CommonRecyItemType.TYPE_COMMON
    }
}
