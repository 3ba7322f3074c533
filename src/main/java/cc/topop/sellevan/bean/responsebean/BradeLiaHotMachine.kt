/*
 * The image, price, title and sales count of one machine.
 */
package cc.topop.sellevan.bean.responsebean

data class BradeLiaHotMachine(
    var image: String? = null,
    var price: Long = 0L,
    var title: String? = null,
    var sales: Int = 0
)
