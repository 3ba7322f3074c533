/*
 * Maps box level ints to levels: build(2) gives Gold, while null or an unknown value such as 3
 * gives null.
 */
package cc.topop.sellevan.bean.local.enumtype

enum class BoxLevelType(val level: Int) {
    Normal(0),
    Silver(1),
    Gold(2);

    companion object {
        fun build(level: Int?): BoxLevelType? {
            values().forEach {
                if (it.level == level) return it
            }
            return null
        }
    }
}
