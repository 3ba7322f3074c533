/*
 * List item view types. The values 1001 to 1005 keep the special rows apart from TYPE_COMMON at 0,
 * so an adapter can tell them apart.
 */
package cc.topop.sellevan.bean.local.type

object CommonRecyItemType {
    const val TYPE_COMMON = 0
    const val TYPE_ITEM_EMPTY = 1001
    const val TYPE_ITEM_FIRST_TOP = 1002
    const val TYPE_ITEM_FIRST_TOP2 = 1003
    const val TYPE_ITEM_LAST_BOTTOM = 1004
    const val TYPE_ITEM_VER_GE = 1005
}
