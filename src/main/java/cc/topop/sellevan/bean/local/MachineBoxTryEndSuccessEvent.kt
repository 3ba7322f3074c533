/*
 * Carries a single isEnd flag that is false unless the sender sets it.
 */
package cc.topop.sellevan.bean.local

data class MachineBoxTryEndSuccessEvent(
    var isEnd: Boolean = false
)
