/*
 * Wraps a nullable list of machine collect activities.
 */
package cc.topop.sellevan.bean.responsebean

data class MachineCollectActivityList(
    var activities: MutableList<MachineCollectActivity>? = null
)
