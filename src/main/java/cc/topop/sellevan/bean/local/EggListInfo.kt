package cc.topop.sellevan.bean.local

/** One title/value row of the share-income lists. */
data class EggListInfo(
    var title: String? = null,
    var value: String? = null
)
