/*
 * Cabinet types keyed by int. buildType(2) gives TYPE_DONT_WANT_BUY, and null or unknown ints give
 * null.
 */
package cc.topop.sellevan.bean.local.enumtype

enum class CabinetType(val type: Int) {
    TYPE_CABINET(0),
    TYPE_PLACE_ORDER(1),
    TYPE_DONT_WANT_BUY(2);

    companion object {
        fun buildType(type: Int?): CabinetType? {
            values().forEach {
                if (it.type == type) return it
            }
            return null
        }
    }
}
