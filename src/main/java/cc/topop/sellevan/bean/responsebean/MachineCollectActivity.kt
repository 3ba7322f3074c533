package cc.topop.sellevan.bean.responsebean

data class MachineCollectActivity(
    var activity: String? = null,
    var prizes: MutableList<Prize>? = null
)
