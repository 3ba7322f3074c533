/*
 * Feedback states keyed by int. build(2) gives StatusHaveReplied, and null or unmatched input
 * gives null.
 */
package cc.topop.sellevan.bean.local.enumtype

enum class FeedBackStatus(val status: Int) {
    StatusWaiting(0),
    StatusHaveAccepted(1),
    StatusHaveReplied(2);

    companion object {
        fun build(status: Int?): FeedBackStatus? {
            values().forEach {
                if (it.status == status) return it
            }
            return null
        }
    }
}
