/*
 * Holds an effect user, creation time and commission flag.
 */
package cc.topop.sellevan.bean.responsebean

data class MeShareEffectUser(
    var commission: Boolean = false,
    var user: User? = null,
    var created_at: Long = 0L
)
