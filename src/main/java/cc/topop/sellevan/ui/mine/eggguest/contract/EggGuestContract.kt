/*
 * Declares what the withdraw page receives: the loaded referral overview, and a withdraw tip keyed
 * by an Int type together with its response bean.
 */
package cc.topop.sellevan.ui.mine.eggguest.contract

import cc.topop.sellevan.bean.responsebean.MachineGuestResponse
import cc.topop.sellevan.bean.responsebean.PutforwardResponseBean
import cc.topop.sellevan.ui.base.view.BaseView

/** The referral-commission overview (withdraw page). */
interface EggGuestView : BaseView {

    fun showGuestData(eggGuestBean: MachineGuestResponse)

    fun showPutforwardTip(type: Int, putforwardResponseBean: PutforwardResponseBean)
}
