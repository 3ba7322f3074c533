/*
 * Reacts to a request error by posting RequestErrorEffect to the wrapped view model, but only when
 * isShowLoading is true.
 */
package cc.topop.sellevan.ui.eggcabinet.view.fragment

import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.data.http.RequestErrorEffect
import kotlinx.coroutines.flow.FlowCollector

class FavoriteRequestError(private val isShowLoading: Boolean, private val mModel: Result<BaseViewModel<*, *>>) {
    suspend fun invoke(collector: FlowCollector<String?>, e: Throwable) {
        if (isShowLoading) {
            // A failed Result gives null here, so nothing is posted and no exception is rethrown.
            val model = mModel.getOrNull()
            model?.setEffect(
                RequestErrorEffect
            )
        }
    }
}
