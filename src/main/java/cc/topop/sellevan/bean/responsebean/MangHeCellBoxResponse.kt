/*
 * Carries a nullable id, id list and expire value, plus a required is_last flag.
 */
package cc.topop.sellevan.bean.responsebean

data class MangHeCellBoxResponse(
    val id: Long?,
    val is_last: Boolean,
    val ids: List<Int>?,
    val expire: Long?
)
