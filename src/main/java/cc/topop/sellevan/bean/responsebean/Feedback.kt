/*
 * Holds one feedback's id, content, creation time and status code.
 */
package cc.topop.sellevan.bean.responsebean

data class Feedback(
    var content: String? = null,
    var created: Long = 0L,
    var id: Long = 0L,
    var status: Int = 0
)
