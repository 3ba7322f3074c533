/*
 * Check-in result: a checkins Int list and two reward lists held as strings.
 */
package cc.topop.sellevan.bean.responsebean

data class SignInResponse(
    var accumulate_rewards: MutableList<String>? = null,
    var checkins: List<Int>? = null,
    var rewards: MutableList<String>? = null
)
