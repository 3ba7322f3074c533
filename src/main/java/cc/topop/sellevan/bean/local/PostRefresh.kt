/*
 * Tags a post refresh; the companion holds the three tag strings that are used.
 */
package cc.topop.sellevan.bean.local

data class PostRefresh(
    var tag: String? = null
) {
    companion object {
        const val PSOT_REFRESH_DEFAUL_TAG = "post_refresh_default"
        const val POST_LUCK_REFRESH_TAG = "post_luck_refresh"
        const val JOIN_BLACK_SUCCESS = "join_black_success"
    }
}
