package cc.topop.sellevan.bean.base

data class BaseBeanList(
    var code: String? = null,
    var data: BaseBeanNoData? = null,
    var message: String? = null,
    var notices: MutableList<String>? = null,
    var receives: MutableList<String>? = null
)
