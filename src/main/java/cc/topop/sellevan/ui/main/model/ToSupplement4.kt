/*
 * Callback that, when invoked, sends the prebuilt MachineBuyCompleteRequest to completeOrder for
 * machineId via PayViewModel.requestNet.
 */
package cc.topop.sellevan.ui.main.model

import cc.topop.sellevan.bean.requestbean.MachineBuyCompleteRequest

internal class ToSupplement4(
    private val model: PayViewModel,
    private val machineId: Long,
    private val request: MachineBuyCompleteRequest,
):(String)->Unit {
    override fun invoke(it: String) {
        // Each call reuses the request object held since construction; showLoading is true and
        // rechargeSuccessRes is passed as successData.
        model.requestNet(showLoading = true, requestFun = { model.mApiService.completeOrder(machineId,request)},
            successData = model.rechargeSuccessRes)
    }
}
