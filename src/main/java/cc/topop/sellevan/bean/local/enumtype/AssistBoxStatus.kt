/*
 * Maps box status codes 0, 1 and 2 to constants.
 */
package cc.topop.sellevan.bean.local.enumtype

enum class AssistBoxStatus(val status: Int) {
    STATUS_WAITING_LOCK(0),
    STATUS_BE_READY(1),
    STATUS_ALREADY_OPEN(2);

    companion object {
        /**
         * Returns null for null or for any other code, for example 3.
         */
        fun build(status: Int?): AssistBoxStatus? {
            values().forEach {
                if (it.status == status) return it
            }
            return null
        }
    }
}
