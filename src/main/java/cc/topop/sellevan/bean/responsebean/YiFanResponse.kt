/*
 * Holds OuQiClassifyBox entries, starting empty, and an Int sort value.
 */
package cc.topop.sellevan.bean.responsebean

data class YiFanResponse(
    var boxes: MutableList<OuQiClassifyBox> = mutableListOf(),
    var sort: Int = 0
)
