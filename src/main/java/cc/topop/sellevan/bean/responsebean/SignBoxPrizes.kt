package cc.topop.sellevan.bean.responsebean

data class SignBoxPrizes(
    var box_prizes: MutableList<String>? = null
)
