/*
 * Holds a feedback type's name and id, and implements java.io.Serializable.
 */
package cc.topop.sellevan.bean.responsebean

import java.io.Serializable

data class FeedbackType(
    var name: String? = null,
    var id: Long = 0L
) : Serializable
