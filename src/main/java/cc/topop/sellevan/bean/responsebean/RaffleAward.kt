/*
 * One award: its name, image, quantity, uri, a nickname and a winners list of User.
 */
package cc.topop.sellevan.bean.responsebean

data class RaffleAward(
    var image: String? = null,
    var name: String? = null,
    var nickname: String? = null,
    var quantity: Int = 0,
    var uri: String? = null,
    var winners: MutableList<User>? = null
)
