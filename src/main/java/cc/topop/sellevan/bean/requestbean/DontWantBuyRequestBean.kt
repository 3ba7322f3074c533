package cc.topop.sellevan.bean.requestbean

data class DontWantBuyRequestBean(
    var soldIds: MutableList<String>? = null
)
