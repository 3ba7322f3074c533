/*
 * Four tab kinds with no backing value and no lookup method.
 */
package cc.topop.sellevan.bean.local.enumtype

enum class OqiDetailTabType {
    REWARD,
    PROBABILITY,
    RECORD,
    RANKS
}
