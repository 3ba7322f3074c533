/*
 * One ranked history entry: the discount amount with the user's image and nick.
 */
package cc.topop.sellevan.bean.local

data class DiscountRankUser(
    var discount: Int = 0,
    var image: String? = null,
    var nick: String? = null
)
