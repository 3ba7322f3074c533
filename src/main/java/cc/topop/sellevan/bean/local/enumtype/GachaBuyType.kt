/*
 * Three states with no backing value, compared only by identity or ordinal.
 */
package cc.topop.sellevan.bean.local.enumtype

enum class GachaBuyType {
    TYPE_DEFALUT_NO_DATA,
    TYPE_NOT_OPEN_BUY,
    TYPE_OPEN_BUY
}
