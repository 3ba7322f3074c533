package cc.topop.sellevan.bean.local.enumtype

enum class FragmentType(val id: Int) {
    TYPE_HOME(0),
    TYPE_GACHA(1),
    TYPE_WELFARE(2),
    TYPE_JISHOU(3),
    TYPE_CABINET(4),
    TYPE_MINE(5);

    companion object {
        fun buildType(id: Int?): FragmentType? {
            values().forEach {
                if (it.id == id) return it
            }
            return null
        }
    }
}
