/*
 * Callback that takes a created order number and queries that order's status through the view
 * model.
 */
package cc.topop.sellevan.ui.main.model

class RechargeUnionpayLambda(
    private val model: PayViewModel,
    private val amount: Long
) : Function1<String, Unit> {
    /**
     * The number and amount are kept for the Unionpay success step.
     */
    override fun invoke(orderNo: String) {
        model.requestNet(
            true,
            RechargeUnionpayOrderStatusLambda(model, orderNo),
            successCallBack = RechargeUnionpaySuccessLambda(orderNo, amount, model)
        )
    }
}
