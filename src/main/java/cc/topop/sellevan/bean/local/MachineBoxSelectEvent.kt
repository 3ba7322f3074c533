/*
 * Carries a single flag, isFinishMachineBoxPage, that is false unless set.
 */
package cc.topop.sellevan.bean.local

data class MachineBoxSelectEvent(
    var isFinishMachineBoxPage: Boolean = false
)
