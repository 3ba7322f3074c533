/*
 * Deferred purchase call that BuyGachaOtherLambda hands to requestNet.
 */
package cc.topop.sellevan.ui.main.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.requestbean.PlayEggRequestBean
import cc.topop.sellevan.bean.responsebean.PlayEggResponseBean

class BuyGachaOtherSuspendLambda(
    private val model: PayViewModel,
    private val id: Long,
    private val type: Int,
    private val extraId: Long?
) : suspend () -> BaseBean<PlayEggResponseBean> {
    override suspend fun invoke(): BaseBean<PlayEggResponseBean> {
        // extraId is converted with toInt, a null extraId stays null, and the request's third
        // field is always null.
        return model.mApiService.buyMachineOrder(id, PlayEggRequestBean(type, extraId?.toInt(), null))
    }
}
