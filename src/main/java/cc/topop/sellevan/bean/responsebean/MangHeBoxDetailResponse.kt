/*
 * Holds a MangHeMachine with its tips rule.
 */
package cc.topop.sellevan.bean.responsebean

data class MangHeBoxDetailResponse(
    var machine: MangHeMachine? = null,
    var tips_rule: BoxTipsRule? = null
)
