/*
 * Runs one YiFan request with optional loading effects and feeds each response to the welfare view
 * model through ResultCollector; invoke suspends until the request ends.
 */
package cc.topop.sellevan.ui.welfare

import androidx.lifecycle.ViewModel
import cc.topop.sellevan.bean.responsebean.YiFanResponse
import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.mvi_core.UIEvent
import cc.topop.sellevan.common.mvi_core.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class ToRequestYiFanFlow(
    private val requestFlow: Flow<YiFanResponse>,
    private val viewModel: ViewModel,
    private val isShowLoading: Boolean,
    private val model: WelfareFmViewModel,
) { suspend operator fun invoke() {
    // a failed cast still lets the request run, only without the loading effects
    val modelResult = runCatching { viewModel as BaseViewModel<UIState, UIEvent> }
    // The first flowOn moves the request to IO, and the second runs onStart and onCompletion on
    // Main. catch and collect stay in the caller's context. On failure, onCompletion closes
    // loading before catch posts the error. Exceptions thrown inside ResultCollector are not
    // caught here.
    requestFlow
        .flowOn(Dispatchers.IO)
        .onStart {
            ToRequestYiFanLoading(isShowLoading, modelResult).show()
        }
        .onCompletion {
            // Closes loading on every completion, whether the request succeeded, failed or was
            // cancelled.
            ToRequestYiFanError(isShowLoading, modelResult).show()
        }
        .flowOn(Dispatchers.Main)
        .catch { t ->
            ToRequestYiFanException(t, isShowLoading, modelResult).show()
        }
        .collect(ResultCollector(model))
}
}
