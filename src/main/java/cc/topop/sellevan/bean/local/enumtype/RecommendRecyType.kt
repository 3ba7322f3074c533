/*
 * Recycler section types keyed 1 to 5, with no lookup method.
 */
package cc.topop.sellevan.bean.local.enumtype

enum class RecommendRecyType(val type: Int) {
    RECYCLE_BANNER(1),
    RECYCLE_MENU(2),
    RECYCLE_2MENU(3),
    RECYCLE_3MENU(4),
    RECYCLE_THEME(5);
}
