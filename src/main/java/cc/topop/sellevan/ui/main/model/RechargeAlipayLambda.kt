/*
 * Callback that takes a created order number and queries that order's status through the view
 * model.
 */
package cc.topop.sellevan.ui.main.model

class RechargeAlipayLambda(
    private val model: PayViewModel,
    private val amount: Long
) : Function1<String, Unit> {
    /**
     * The number and amount are kept for the Alipay success step.
     */
    override fun invoke(orderNo: String) {
        model.requestNet(
            true,
            RechargeAlipayOrderStatusLambda(model, orderNo),
            successCallBack = RechargeAlipaySuccessLambda(orderNo, amount, model)
        )
    }
}
