/*
 * Only nests CollectsEntity, which is a user with its update_at time.
 */
package cc.topop.sellevan.bean.responsebean

class CollListResponseBean {
    data class CollectsEntity(
        var user: User? = null,
        var update_at: Long = 0L
    )
}
