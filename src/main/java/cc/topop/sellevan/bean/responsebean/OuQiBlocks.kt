package cc.topop.sellevan.bean.responsebean

/** A titled block of yifan boxes on the ouqi recommend page. */
data class OuQiBlocks(
    var title: String? = null,
    var type: String? = null,
    var image: String? = null,
    var target_uri: String = "",
    var list: MutableList<OuQiClassifyBox> = mutableListOf()
)
