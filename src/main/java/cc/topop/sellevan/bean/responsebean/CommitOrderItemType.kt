/*
 * Two item kind constants, 1 and 2, for commit order rows.
 */
package cc.topop.sellevan.bean.responsebean

object CommitOrderItemType {
    const val TYPE_OTHER_MACHINE = 1
    const val TYPE_YIFAN = 2
}
