package cc.topop.sellevan.bean.local

/** What the web game page is answered with: an error or the data, for the page at url. */
data class GachaGameRequest(
    var error: String? = null,
    var data: Any? = null,
    var url: String? = null
)
