/*
 * Maps the integer status codes 0 to 3 to constants; build scans all of them and returns null for
 * a null or unmatched code, so build(5) gives null.
 */
package cc.topop.sellevan.bean.responsebean

enum class NoobTaskStatus(val status: Int) {
    STATUS_UNFINISH(0),
    STATUS_FINISH(1),
    STATUS_FINISH_RECEIVED(2),
    STATUS_ALREADY_RECEIVED(3);

    companion object {
        fun build(status: Int?): NoobTaskStatus? {
            values().forEach {
                if (it.status == status) return it
            }
            return null
        }
    }
}
