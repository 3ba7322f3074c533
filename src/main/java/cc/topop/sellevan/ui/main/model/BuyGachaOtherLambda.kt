/*
 * Callback with the same shape and routing as BuyGachaLambda, except that it builds a
 * BuyGachaOtherSuspendLambda.
 */
package cc.topop.sellevan.ui.main.model

class BuyGachaOtherLambda(
    private val model: PayViewModel,
    private val id: Long,
    private val type: Int,
    private val extraId: Long?
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        // Result and failure share yifanBuyRes and yifanOrderFailCall with the other purchases.
        model.requestNet(
            false,
            BuyGachaOtherSuspendLambda(model, id, type, extraId),
            model.yifanBuyRes,
            errorCallBack = model.yifanOrderFailCall
        )
    }
}
