/*
 * Holds nullable follower and following lists of FansUser entries.
 */
package cc.topop.sellevan.bean.responsebean

data class FansUserList(
    var followers: List<FansUser>? = null,
    var following: List<FansUser>? = null
)
