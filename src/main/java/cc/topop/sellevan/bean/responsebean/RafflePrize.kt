package cc.topop.sellevan.bean.responsebean

data class RafflePrize(
    var p_title: String? = null,
    var image_uri: String? = null,
    var prize_image: String? = null,
    var prize_name: String? = null
)
