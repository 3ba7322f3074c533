package cc.topop.sellevan.bean.local

data class PostListRequest(
    var p0: String? = null,
    var topic: String? = null,
    var p2: String? = null,
    var p3: String? = null,
    var value: String? = null,
    var p5: Int = 0
)
