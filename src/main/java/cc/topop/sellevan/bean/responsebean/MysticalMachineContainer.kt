/*
 * Wraps recommended machines and their products in a single recommendation entry and links them by
 * id on request.
 */
package cc.topop.sellevan.bean.responsebean

import cc.topop.sellevan.bean.local.RecommendType
import com.chad.library.adapter.base.entity.MultiItemEntity

data class MysticalMachineContainer constructor(
    val machines: List<MysticalMachine>? = null,
    val products: List<MysticalProduct>
) : MultiItemEntity {
    // Attaches to each machine the first product whose machine_id matches its id.
    fun getMysticalMachines(): List<MysticalMachine>? {
        return machines?.map {
            // This changes the machine objects in place. A machine with no matching product gets
            // null, and later matches are ignored.
            it.product = products.firstOrNull { product -> product.machine_id == it.id }
            it
        }
    }

    override fun getItemType(): Int =
        RecommendType.MACHINE_MYSTICAL
}
