/*
 * Holds a name and an arrived flag as an immutable value.
 */
package app.progress

data class NoobMachineProgress(
    val name:String,
    val isArrived: Boolean
)
