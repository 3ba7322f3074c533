/*
 * Holds a nullable list of PostNew entries, null by default.
 */
package cc.topop.sellevan.bean.responsebean

data class PostNewContainer(
    var posts: MutableList<PostNew>? = null
)
