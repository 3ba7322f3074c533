/*
 * Two lists, one of ids and one of source types, both nullable.
 */
package cc.topop.sellevan.bean.requestbean

data class ClassifyDescRequestBean(
    var ids: List<Long>? = null,
    var source_type: List<Int>? = null
)
