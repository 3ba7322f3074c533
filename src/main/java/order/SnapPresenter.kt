package order

import cc.topop.sellevan.bean.local.enumtype.PayType
import cc.topop.sellevan.bean.requestbean.DirectBuyCommitOrderRequestBean

/** Places a snap-up (抢购) order of a machine's product. */
interface SnapPresenter {
    fun commitSnapUpOrder(machineId: Long, body: DirectBuyCommitOrderRequestBean, payType: PayType?)
}
