package cc.topop.sellevan.bean.responsebean

data class Topic(
    var image: String? = null,
    var target_uri: String? = null,
    var title: String? = null,
    var targetUriWithTitle: String? = null
)
