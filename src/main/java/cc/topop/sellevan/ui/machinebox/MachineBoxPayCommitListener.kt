package cc.topop.sellevan.ui.machinebox

import cc.topop.sellevan.bean.local.enumtype.PayType

/** The pay button of MachineBoxPayDialogFragment: the chosen pay type and coupon (null for none). */
interface MachineBoxPayCommitListener {

    fun onCommit(payType: PayType, couponId: Long?)
}
