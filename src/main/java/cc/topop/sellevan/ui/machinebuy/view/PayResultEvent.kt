package cc.topop.sellevan.ui.machinebuy.view

/**
 * Posted on RxBus when a payment finishes: by a machine purchase (with its machine id) or by the
 * WeChat pay callback (with only the success flag; its machine id is null and matches no machine).
 */
class PayResultEvent(val machineId: Long?, val success: Boolean) {
    constructor(machineId: Long?) : this(machineId, true)
    constructor(success: Boolean) : this(null, success)
}
