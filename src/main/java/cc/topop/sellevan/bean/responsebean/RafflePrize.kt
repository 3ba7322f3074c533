/*
 * A prize name and image pair, both of them nullable strings.
 */
package cc.topop.sellevan.bean.responsebean

data class RafflePrize(
    var prize_name: String? = null,
    var prize_image: String? = null
)
