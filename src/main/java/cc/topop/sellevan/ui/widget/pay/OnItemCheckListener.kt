/*
 * Callback contract that hands a listener the PayType that was checked.
 */
package cc.topop.sellevan.ui.widget.pay

import cc.topop.sellevan.bean.local.enumtype.PayType

interface OnItemCheckListener {
    fun onItemCheck(payType: PayType)
}
