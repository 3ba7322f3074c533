/*
 * Same pipeline as FavoriteRequest3, except that results go to FavoriteCollector4, which posts a
 * refresh update instead of a toggle. The request runs on Dispatchers.IO, the loading hooks run on
 * Main, and errors are logged and may raise an error effect.
 */
package cc.topop.sellevan.ui.eggcabinet.view.fragment

import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.mvi_core.UIEvent
import cc.topop.sellevan.common.mvi_core.UIState
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.mvi_core.BasePageEffect
import cc.topop.sellevan.data.http.RequestErrorEffect
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class FavoriteRequest4(
    private val requestFlow: kotlinx.coroutines.flow.Flow<String>,
    private val viewModel: androidx.lifecycle.ViewModel?,
    private val isShowLoading: Boolean,
    private val model: CabinetFmViewModel,
    private val eggFavoriteEvent: CabinetFmEvent.EggFavorite
) {
    suspend operator fun invoke() {
        // The unchecked cast is wrapped in runCatching, so a null or mismatched viewModel means
        // getOrNull returns null and no effects are set.
        val mModel = kotlin.runCatching { viewModel as BaseViewModel<UIState, UIEvent> }
        // Loading effect is shown on start and cleared on completion or error
        requestFlow.flowOn(kotlinx.coroutines.Dispatchers.IO)
            .onStart {
                if (isShowLoading) {
                   mModel.getOrNull()?.setEffect(BasePageEffect.ShowLoading)
                }
            }
            .onCompletion {
                if (isShowLoading) {
                    mModel.getOrNull()?.setEffect(BasePageEffect.CloseLoading)
                }
            }
                .flowOn(kotlinx.coroutines.Dispatchers.Main)
                .catch {
                    TLog.e("newUI","请求异常+${it.message}")
                    // Because onCompletion runs before catch, CloseLoading is sent before this
                    // error effect. Exceptions thrown by FavoriteCollector4 are not caught here.
                    if (isShowLoading) mModel.getOrNull()?.setEffect(                        RequestErrorEffect)
                }
                .collect(FavoriteCollector4(model, eggFavoriteEvent))
    }
}
