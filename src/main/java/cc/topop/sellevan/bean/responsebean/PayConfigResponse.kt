package cc.topop.sellevan.bean.responsebean

data class PayConfigResponse(
    var banner: Banner? = null,
    var customize_rule: String? = null,
    var deposits: MutableList<Deposit>? = null,
    var image: String? = null
)
