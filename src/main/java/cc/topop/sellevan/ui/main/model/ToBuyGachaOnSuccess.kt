package cc.topop.sellevan.ui.main.model

import cc.topop.sellevan.bean.requestbean.PlayEggRequestBean

/**
 * Sends the play request for [machineId] and posts the result to yifanBuyRes.
 */
internal class ToBuyGachaOnSuccess(
    private val model: PayViewModel,
    private val machineId: Long,
    private val playType: Int,
    private val couponId: Long?
) : (String) -> Unit {
    /**
     * The String passed in is ignored; only the constructor values go into the request, and no
     * loading indicator is shown.
     */
    override fun invoke(it: String) {
        model.requestNet(false, {
            // A null couponId stays null, and any other value is narrowed to Int before sending.
            model.mApiService.buyMachineOrder(machineId, PlayEggRequestBean(playType, couponId?.toInt(), null))
        }, model.yifanBuyRes, errorCallBack = model.yifanOrderFailCall)
    }
}
