package cc.topop.sellevan.bean.responsebean

data class AppBottomMenuRes(
    var config: ArrayList<AppBottomMenuItem> = arrayListOf(),
    var pop_image: String? = null,
    var uri: String? = null
) {
    data class AppBottomMenuItem(
        var id: Long = 0L,
        var selected_text: String? = null,
        var unselected_text: String? = null,
        var isSelected: Boolean = false,
        var isNeedLogin: Boolean = false
    )
}
