/*
 * Tabs carrying both a position id and a menu id string. buildType matches only the menu id, so
 * buildType("gacha") gives TYPE_GACHA while buildType("1") or null gives null.
 */
package cc.topop.sellevan.bean.local.enumtype

enum class FragmentType(val id: Int, val menuId: String) {
    TYPE_HOME(0, "yifan"),
    TYPE_GACHA(1, "gacha"),
    TYPE_WELFARE(2, "welfare"),
    TYPE_JISHOU(3, "flea_market"),
    TYPE_CABINET(4, "cabinet"),
    TYPE_MINE(5, "mine");

    companion object {
        fun buildType(id: String?): FragmentType? {
            values().forEach {
                if (it.menuId == id) return it
            }
            return null
        }
    }
}
