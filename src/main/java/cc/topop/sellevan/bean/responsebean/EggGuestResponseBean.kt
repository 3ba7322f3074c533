/*
 * Namespaces NewCommission, which holds an amount, creation time and user.
 */
package cc.topop.sellevan.bean.responsebean

class EggGuestResponseBean {
    data class NewCommission(
        var amount: Long = 0L,
        var created: Long = 0L,
        var user: User? = null
    )
}
