package cc.topop.sellevan.ui.bradelia.view

import cc.topop.sellevan.bean.local.enumtype.PayType
import cc.topop.sellevan.bean.requestbean.BradeLiaTradeRequest

/** The confirm of BradeLiaPayDialogFragment: the trade to place and the pay type picked. */
interface OnCommitListener {
    fun onCommit(mBradeLiaTradeRequest: BradeLiaTradeRequest, type: PayType?)
}
