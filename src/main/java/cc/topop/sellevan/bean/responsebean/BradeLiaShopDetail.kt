/*
 * A name and an avatar, both nullable.
 */
package cc.topop.sellevan.bean.responsebean

data class BradeLiaShopDetail(
    var name: String? = null,
    var avatar: String? = null
)
