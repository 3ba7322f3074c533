package cc.topop.sellevan.bean.responsebean

data class Counts(
    var comments: MutableList<MachineComment>? = null,
    var likes: Int = 0
)
