/*
 * Holds effect users with effect, month and year counts.
 */
package cc.topop.sellevan.bean.responsebean

data class MeShareCustomerResponse(
    var effect_number: Int = 0,
    var effect_users: MutableList<MeShareEffectUser>? = null,
    var month_number: Int = 0,
    var year_number: Int = 0
)
