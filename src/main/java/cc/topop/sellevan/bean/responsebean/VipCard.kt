package cc.topop.sellevan.bean.responsebean

data class VipCard(
    var target_uri: String? = null,
    var isVip: Boolean = false
) : java.io.Serializable
