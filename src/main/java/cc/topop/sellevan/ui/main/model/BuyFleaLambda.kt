/*
 * Callback that ignores its string argument and starts the flea trade request through the view
 * model, sending results to yifanBuyRes and failures to yifanOrderFailCall.
 */
package cc.topop.sellevan.ui.main.model

import cc.topop.sellevan.bean.requestbean.BradeLiaTradeRequest

class BuyFleaLambda(
    private val model: PayViewModel,
    private val request: BradeLiaTradeRequest
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        // The first argument is true here and in the recharge callbacks, but false in both gacha
        // callbacks.
        model.requestNet(
            true,
            BuyFleaSuspendLambda(model, request),
            model.yifanBuyRes,
            errorCallBack = model.yifanOrderFailCall
        )
    }
}
