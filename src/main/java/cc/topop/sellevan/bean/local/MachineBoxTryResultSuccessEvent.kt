/*
 * Carries the id of one cell, which is 0 when none is given.
 */
package cc.topop.sellevan.bean.local

data class MachineBoxTryResultSuccessEvent(
    var cellId: Long = 0L
)
