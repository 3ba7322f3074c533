/*
 * Maps the type codes 1 and 2 to constants; build returns null for a null or unknown code.
 */
package cc.topop.sellevan.bean.responsebean

enum class TaskType(val type: Int) {
    TYPE_POINT(1),
    TYPE_NOOB(2);

    companion object {
        fun build(type: Int?): TaskType? {
            values().forEach {
                if (it.type == type) return it
            }
            return null
        }
    }
}
