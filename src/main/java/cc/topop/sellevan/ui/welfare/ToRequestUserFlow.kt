package cc.topop.sellevan.ui.welfare

import androidx.lifecycle.ViewModel
import cc.topop.sellevan.bean.responsebean.User
import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.mvi_core.UIEvent
import cc.topop.sellevan.common.mvi_core.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class ToRequestUserFlow(
    private val requestFlow: Flow<User>,
    private val viewModel: ViewModel,
    private val isShowLoading: Boolean,
    private val model: WelfareFmViewModel,
) { suspend operator fun invoke() {
    // a failed cast still lets the request run, only without the loading effects
    val modelResult = runCatching { viewModel as BaseViewModel<UIState, UIEvent> }
    // Upstream runs on IO; onStart and onCompletion run on Main because of the later flowOn, so
    // effects are set on the main thread.
    requestFlow
        .flowOn(Dispatchers.IO)
        .onStart {
            ToRequestUserLoading(isShowLoading, modelResult).show()
        }
        .onCompletion {
            // onCompletion fires on success, failure and cancellation alike, so loading is closed
            // after every request.
            ToRequestUserError(isShowLoading, modelResult).show()
        }
        .flowOn(Dispatchers.Main)
        .catch { t ->
            ToRequestUserException(t, isShowLoading, modelResult).show()
        }
        .collect(UserResultCollector(model))
}
}
