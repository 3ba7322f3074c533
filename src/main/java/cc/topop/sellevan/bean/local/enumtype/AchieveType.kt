/*
 * Maps achievement kind strings to three constants.
 */
package cc.topop.sellevan.bean.local.enumtype

enum class AchieveType(val type: String) {
    MACHINE("machine"),
    COMMENT("comment"),
    SELL("sell");

    companion object {
        /**
         * The match is case-sensitive: null or unknown strings such as "Machine" return null.
         */
        fun build(type: String?): AchieveType? {
            values().forEach {
                if (it.type == type) return it
            }
            return null
        }
    }
}
