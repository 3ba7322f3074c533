/*
 * Runs one recommend request and routes its outcome into the home page view model. The request
 * runs on IO, and the loading start and stop hooks run on Main. Each successful response is stored
 * as state and then followed by a recommend reload. A failure also ends in a reload, so the page
 * reloads on either path.
 */
package cc.topop.sellevan.ui.home

import androidx.lifecycle.ViewModel
import cc.topop.sellevan.bean.responsebean.OuQiRecommendResponse
import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.mvi_core.UIEvent
import cc.topop.sellevan.common.mvi_core.UIState
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.mvi_core.BasePageEffect
import cc.topop.sellevan.data.http.RequestErrorEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class RefreshRequestBlock(
    private val request: Flow<OuQiRecommendResponse>,
    private val viewModel: ViewModel,
    private val isShowLoading: Boolean,
    private val page: OqsFmViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // This is an unchecked cast: if the view model is not a BaseViewModel, the failure is
        // held, and every effect call below is skipped through getOrNull.
        val model = runCatching {
            viewModel as BaseViewModel<UIState, UIEvent>
        }
        request
            .flowOn(Dispatchers.IO)
            .onStart {
                if (isShowLoading)
                    model.getOrNull()?.setEffect(BasePageEffect.ShowLoading)
            }
            .onCompletion {
                if (isShowLoading)
                    model.getOrNull()?.setEffect(BasePageEffect.CloseLoading)
            }.flowOn(Dispatchers.Main)
            .catch {
                TLog.e("newUI","请求异常+${it.message}")
                if(isShowLoading)
                    model.getOrNull()?.setEffect(RequestErrorEffect)
                page.reloadRecommend()
            }
            .collect(object : FlowCollector<OuQiRecommendResponse> {
                override suspend fun emit(value: OuQiRecommendResponse) {
                    page.setState(SetRecommendResponse(value))
                    page.reloadRecommend()
                }
            })
    }
}
