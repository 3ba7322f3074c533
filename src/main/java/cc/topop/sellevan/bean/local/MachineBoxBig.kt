package cc.topop.sellevan.bean.local

import cc.topop.sellevan.bean.responsebean.MangHeProduct

/** A mystery-box cell during a trial: its id, trial data and the product it is shown to hold. */
data class MachineBoxBig(
    var id: Long = 0L,
    var data: MachineBoxTryData? = null,
    var product: MangHeProduct? = null
)
