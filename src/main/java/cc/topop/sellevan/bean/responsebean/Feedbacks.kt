/*
 * Wraps a nullable list of Feedback entries.
 */
package cc.topop.sellevan.bean.responsebean

data class Feedbacks(
    var feedback: MutableList<Feedback>? = null
)
