/*
 * Callback that ignores its string argument and asks the view model to run a machine purchase for
 * id, type and extraId.
 */
package cc.topop.sellevan.ui.main.model

class BuyGachaLambda(
    private val model: PayViewModel,
    private val id: Long,
    private val type: Int,
    private val extraId: Long?
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        // Result and failure go to the same holders the flea trade uses.
        model.requestNet(
            false,
            BuyGachaSuspendLambda(model, id, type, extraId),
            model.yifanBuyRes,
            errorCallBack = model.yifanOrderFailCall
        )
    }
}
