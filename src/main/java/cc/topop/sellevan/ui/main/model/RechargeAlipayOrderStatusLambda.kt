/*
 * Deferred call that fetches one payment order's status by its number.
 */
package cc.topop.sellevan.ui.main.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.base.BaseBeanNoData

class RechargeAlipayOrderStatusLambda(
    private val model: PayViewModel,
    private val orderNo: String
) : suspend () -> BaseBean<BaseBeanNoData> {
    override suspend fun invoke(): BaseBean<BaseBeanNoData> {
        // The Unionpay and Weixin versions make the identical getPayOrderStatus call.
        return model.mApiService.getPayOrderStatus(orderNo)
    }
}
