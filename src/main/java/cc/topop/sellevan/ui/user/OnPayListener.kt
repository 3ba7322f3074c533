package cc.topop.sellevan.ui.user

import cc.topop.sellevan.bean.local.enumtype.PayType
import cc.topop.sellevan.bean.requestbean.BradeLiaTradeRequest

/** Confirms a consignment purchase: the trade to place and the pay type picked. */
interface OnPayListener {
    fun onPay(mBradeLiaTradeRequest: BradeLiaTradeRequest, type: PayType?)
}
