package cc.topop.sellevan.bean.responsebean

data class UserInfoResponseBean(
    var user: User? = null,
    var count: Count? = null
) {
    /** How many posts and flea-market items the user has. */
    data class Count(
        var post: Int = 0,
        var flea_size: Int = 0
    )
}
