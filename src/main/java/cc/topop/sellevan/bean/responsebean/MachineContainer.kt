/*
 * Holds a machine list, empty by default, and optional bonuses.
 */
package cc.topop.sellevan.bean.responsebean

data class MachineContainer(
    var machines: MutableList<Machine> = mutableListOf(),
    var bonus: List<Bonus>? = null
)
