package cc.topop.sellevan.bean.responsebean

/** The content of a home card: its title, link and entries of the card's own kind. */
data class HomeCardDetail<T>(
    var title: String? = null,
    var target_uri: String? = null,
    var data: List<T>? = null
)
