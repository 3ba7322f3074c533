package cc.topop.sellevan.ui.machinebuy.view

/**
 * Price span of a machine's products, in the same unit as the product prices (cents).
 * isSamePrice is true when every product costs the same.
 */
data class PriceRange(
    val maxPrice: Int,
    val minPrice: Int,
    val isSamePrice: Boolean
)
