/*
 * Maps an integer status code to one of three first-deposit states.
 */
package cc.topop.sellevan.bean.responsebean

enum class FirstDepositStatus(val status: Int) {
    STATUS_UNFINISH(0),
    STATUS_RECEIVE_ENABLE(1),
    STATUS_RECEIVE(2);

    companion object {
        /**
         * Returns the state whose code equals status; a null or unknown code gives null, for
         * example 3 gives null.
         */
        fun build(status: Int?): FirstDepositStatus? {
            values().forEach {
                if (it.status == status) return it
            }
            return null
        }
    }
}
