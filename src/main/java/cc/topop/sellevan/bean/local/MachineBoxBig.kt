package cc.topop.sellevan.bean.local

import cc.topop.sellevan.bean.local.enumtype.CellStatus
import cc.topop.sellevan.bean.responsebean.MangHeProduct

/** A mystery-box cell during a trial: its id, trial data, the product it is shown to hold and its sale status. */
data class MachineBoxBig(
    var id: Long? = null,
    var data: MachineBoxTryData? = null,
    var product: MangHeProduct? = null,
    var status: CellStatus? = null
)
