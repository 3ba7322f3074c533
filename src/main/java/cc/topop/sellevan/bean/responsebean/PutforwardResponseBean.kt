package cc.topop.sellevan.bean.responsebean

data class PutforwardResponseBean(
    var bonus: Int = 0
)
