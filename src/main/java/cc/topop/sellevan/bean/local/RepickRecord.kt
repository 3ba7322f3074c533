/*
 * One record with a required id; name, image and expired_at may be null.
 */
package cc.topop.sellevan.bean.local

data class RepickRecord(
    val id: Long,
    val name: String?,
    val image: String?,
    val expired_at: Long?
)
