/*
 * Check-in data: checkins as an Int list, plus lists of rewards and accumulate_rewards made of
 * RewardsBean.
 */
package cc.topop.sellevan.bean.responsebean

data class SignInDataGetResponse(
    var accumulate_rewards: MutableList<RewardsBean>? = null,
    var checkins: List<Int>? = null,
    var rewards: MutableList<RewardsBean>? = null
) {
    /**
     * Holds a day, content and prizes, alongside the Boolean flags mIsShowMask, isCheck, isUnCheck
     * and mIsSelect, which all default to false.
     */
    data class RewardsBean(
        var mIsShowMask: Boolean = false,
        var isCheck: Boolean = false,
        var isUnCheck: Boolean = false,
        var mIsSelect: Boolean = false,
        var content: String? = null,
        var day: String? = null,
        var prizes: MutableList<Prize>? = null
    )
}
