/*
 * A level with its name, a total quantity and a total amount.
 */
package cc.topop.sellevan.bean.responsebean

data class CombineProduct(
    var level: Int = 0,
    var level_name: String? = null,
    var totalQuantity: Int = 0,
    var totalAmount: Int = 0
)
