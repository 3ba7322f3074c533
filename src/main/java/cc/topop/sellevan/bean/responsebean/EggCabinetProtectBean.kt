/*
 * Holds a cabinet entry's protection flags, position, levels and products; from Java, isProtect is
 * set through setIsProtect.
 */
package cc.topop.sellevan.bean.responsebean

data class EggCabinetProtectBean(
    @set:JvmName("setIsProtect") var isProtect: Boolean = false,
    var id: Long = 0L,
    var position: Int = 0,
    var cabinetLevels: CabinetLevels? = null,
    var products: MutableList<Product>? = null,
    var protect: Boolean = false
)
