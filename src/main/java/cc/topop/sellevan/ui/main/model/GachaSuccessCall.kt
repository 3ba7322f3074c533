/*
 * Suspends while the model's API service runs getYiFanBoughtEcho for tradeNo, returning its result
 * unchanged.
 */
package cc.topop.sellevan.ui.main.model

suspend fun gachaSuccessCall(model: PayViewModel, tradeNo: String) = model.mApiService.getYiFanBoughtEcho(tradeNo)
