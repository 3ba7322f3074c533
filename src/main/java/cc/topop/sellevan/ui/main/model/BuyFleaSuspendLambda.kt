/*
 * Deferred call handed to requestNet by BuyFleaLambda.
 */
package cc.topop.sellevan.ui.main.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.requestbean.BradeLiaTradeRequest
import cc.topop.sellevan.bean.responsebean.PlayEggResponseBean

/**
 * When invoked, it sends the stored trade request through the view model's API service and returns
 * the response unchanged.
 */
class BuyFleaSuspendLambda(
    private val model: PayViewModel,
    private val request: BradeLiaTradeRequest
) : suspend () -> BaseBean<PlayEggResponseBean> {
    override suspend fun invoke(): BaseBean<PlayEggResponseBean> {
        return model.mApiService.bradeLiaTrade(request)
    }
}
