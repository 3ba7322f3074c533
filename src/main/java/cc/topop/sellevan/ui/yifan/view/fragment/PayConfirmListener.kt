package cc.topop.sellevan.ui.yifan.view.fragment

import cc.topop.sellevan.bean.local.enumtype.PayType

/** The buy button of YifanBuyDialogFragment: the dialog's pay type and the channel picked in its PayLayout. */
interface PayConfirmListener {
    fun onPayConfirm(payType: Int, selectPayType: PayType?)
}
