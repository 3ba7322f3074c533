/*
 * Holds a machine list with a title and target link.
 */
package cc.topop.sellevan.bean.responsebean

data class Machines(
    var list: MutableList<Machine>? = null,
    var title: String? = null,
    var target_uri: String? = null
)
