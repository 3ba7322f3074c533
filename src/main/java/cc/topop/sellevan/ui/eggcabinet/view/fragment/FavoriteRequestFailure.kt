/*
 * Logs the throwable's message under the "newUI" tag and, when isShowLoading is true, posts
 * RequestErrorEffect to the view model held in mModel.
 */
package cc.topop.sellevan.ui.eggcabinet.view.fragment

import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.data.http.RequestErrorEffect
import kotlinx.coroutines.flow.FlowCollector

class FavoriteRequestFailure(private val isShowLoading: Boolean, private val mModel: Result<BaseViewModel<*, *>>) {
    suspend fun invoke(collector: FlowCollector<String?>, e: Throwable) {
        // Logging runs before the flag check, so every failure is logged even when no effect is
        // posted.
        TLog.e("newUI", "请求异常+" + e.message)
        if (isShowLoading) {
            val model = mModel.getOrNull()
            model?.setEffect(
                RequestErrorEffect
            )
        }
    }
}
