/*
 * Daily task states keyed by int. buildType(2) gives TYPE_REWARD_RECEIVED, and null or unmatched
 * input gives null.
 */
package cc.topop.sellevan.bean.local.enumtype

enum class DayTaskType(val status: Int) {
    TYPE_NOT_FINISHED(0),
    TYPE_HAVE_REWARD(1),
    TYPE_REWARD_RECEIVED(2);

    companion object {
        fun buildType(status: Int?): DayTaskType? {
            values().forEach {
                if (it.status == status) return it
            }
            return null
        }
    }
}
