/*
 * Holds one deposit choice: amount, bonus, card, tips, price texts and selection state.
 */
package cc.topop.sellevan.bean.responsebean

data class Deposit(
    var isSelected: Boolean = false,
    var priceDescribe: String? = null,
    var bonus: Int = 0,
    var card: Card? = null,
    var customPriceDesc: String = "",
    var tip: String? = null,
    var amount: Int = 0
)
