/*
 * Suspends while the model's API service runs getPayOrderStatus for tradeNo, returning its result
 * unchanged.
 */
package cc.topop.sellevan.ui.main.model

suspend fun h5PayFirstCall(model: PayViewModel, tradeNo: String) = model.mApiService.getPayOrderStatus(tradeNo)
