package cc.topop.sellevan.bean.requestbean

data class PostRequest(
    var images: MutableList<String>? = null,
    var rarityText: String? = null,
    var mMachineId: Long = 0L,
    var p3: Boolean = false,
    var sourceType: Int = 0,
    var value: String? = null,
    var groupType: Int = 0,
    var content: String? = null
)
