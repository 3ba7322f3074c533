/*
 * Bottom menu configuration: a list of items, plus an optional pop image and uri. Each item has
 * selected and unselected icons, texts and colour strings. isSelected and isNeedLogin default to
 * false, so an item is unselected and open unless set otherwise.
 */
package cc.topop.sellevan.bean.responsebean

data class AppBottomMenuRes(
    var config: ArrayList<AppBottomMenuItem> = arrayListOf(),
    var pop_image: String? = null,
    var uri: String? = null
) {
    data class AppBottomMenuItem(
        var id: String = "",
        var selected_icon: String = "",
        var unselected_icon: String = "",
        var selected_text: String? = null,
        var unselected_text: String? = null,
        var selected_text_color: String = "",
        var unselected_text_color: String = "",
        var isSelected: Boolean = false,
        var isNeedLogin: Boolean = false
    )
}
