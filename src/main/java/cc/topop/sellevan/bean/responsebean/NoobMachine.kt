/*
 * Wraps one optional FreeMachine, which stays null unless it is set.
 */
package cc.topop.sellevan.bean.responsebean

data class NoobMachine(
    var free_machine: FreeMachine? = null
)
