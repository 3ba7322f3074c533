/*
 * Wraps a nullable list of feedback types.
 */
package cc.topop.sellevan.bean.responsebean

data class FeedbackTypes(
    var types: MutableList<FeedbackType>? = null
)
