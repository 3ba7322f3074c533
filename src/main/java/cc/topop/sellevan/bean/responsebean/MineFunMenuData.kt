/*
 * Holds a menu section's name, logo, point flag and entries; each entry adds content and a route.
 */
package cc.topop.sellevan.bean.responsebean

data class MineFunMenuData(
    var content: ArrayList<MineFunMenuListData> = arrayListOf(),
    var isShowPoint: Boolean = false,
    var logo: String? = null,
    var name: String? = null
) {
    /**
     * Entry name defaults to an empty string rather than null.
     */
    data class MineFunMenuListData(
        var name: String = "",
        var content: String? = null,
        var logo: String? = null,
        var route: String? = null,
        var isShowPoint: Boolean = false
    )
}
