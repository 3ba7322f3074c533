package cc.topop.sellevan.bean.responsebean

data class RecommendBoxs(
    var boxes: MutableList<Group> = mutableListOf()
) {
    /** One titled recommend block of boxes; target_uri is its "see more" route. */
    data class Group(
        var title: String? = null,
        var target_uri: String? = null,
        var list: MutableList<OuQiClassifyBox> = mutableListOf()
    )
}
