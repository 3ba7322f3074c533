package cc.topop.sellevan.bean.responsebean

data class IllustrationResponseBean(
    var collects: MutableList<String>? = null
)
