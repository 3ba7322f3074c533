/*
 * A head image, an id, a target uri, a title and a shop flag.
 */
package cc.topop.sellevan.bean.responsebean

data class BradeLiaMachine(
    var head: String? = null,
    var id: Long = 0L,
    var target_uri: String? = null,
    var title: String? = null,
    var is_shop: Boolean = false
)
