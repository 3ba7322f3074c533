/*
 * Holds a help entry's id and title.
 */
package cc.topop.sellevan.bean.responsebean

data class Help(
    var id: Long = 0L,
    var title: String? = null
)
