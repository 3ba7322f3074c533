/*
 * An item id together with the protect flag to set.
 */
package cc.topop.sellevan.bean.requestbean

data class ProtectRequestBean(
    var id: Long = 0L,
    var protect: Boolean = false
)
