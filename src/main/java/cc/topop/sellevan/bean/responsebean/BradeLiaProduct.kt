/*
 * Product row for a multi-item list adapter; the bitmap is kept apart from the serialized fields,
 * and product_name falls back to name.
 */
package cc.topop.sellevan.bean.responsebean

import android.graphics.Bitmap
import com.chad.library.adapter.base.entity.MultiItemEntity

data class BradeLiaProduct(val id: Long = 0, val cabinet_id: Long = 0, val origin_state: Int = 0,
                             val product_id: Long = 0, val source_id: Long = 0, val source_name: String? = "", val cost: Long = 0,
                             val price: Long = 0, val source_type: Int? = null, val title: String? = null,
                             var image: String? = null, val wish_list: List<Int>? = null, val expires: Long = 0,
                             @Transient var bitmap: Bitmap? = null): MultiItemEntity {

    private var isSwap: Boolean = false

    var free_shipping_quantity: Int? = null

    var name : String? = null

    /**
     * The getter returns name when the stored value is null; for example, product_name null and
     * name "Cup" returns "Cup".
     */
    var product_name: String? = null
    get() = field?: name

    fun isSwap(): Boolean {
        // Returns true only for a non-null, non-empty wish_list; an empty list gives false.
        return wish_list != null && wish_list.isNotEmpty()
    }

    fun setSwap(swap: Boolean) {
        isSwap = swap
    }

    override fun getItemType(): Int =
        BradeLiaProductType.typeBradeLiaProduct
}
