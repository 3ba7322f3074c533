/*
 * Runs the user-info request flow into UserInfoCollector and, when isShowLoading is set, sends
 * loading and error effects to the view model. ToGetmeInfoRequest only sends ShowLoading when
 * executed, while toGetmeInfoRequest covers the whole request.
 */
package cc.topop.sellevan.ui.welfare

import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.mvi_core.UIEvent
import cc.topop.sellevan.common.mvi_core.UIState
import cc.topop.sellevan.common.mvi_core.BasePageEffect
import androidx.lifecycle.ViewModel
import cc.topop.sellevan.bean.responsebean.User
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.data.http.RequestErrorEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class ToGetmeInfoRequest(
    private val isShowLoading: Boolean,
    private val viewModelResult: Result<BaseViewModel<UIState,UIEvent>>
) {
    suspend fun execute(){
        if (isShowLoading) {
            viewModelResult.getOrNull()?.setEffect(BasePageEffect.ShowLoading)
        }
    }
}

suspend fun toGetmeInfoRequest(
    upstream: Flow<User>,
    viewModel: ViewModel,
    isShowLoading: Boolean,
    welfareModel: WelfareFmViewModel
) {
    // A view model that is not a BaseViewModel makes the cast fail, so getOrNull is null and no
    // effect is sent.
    val baseViewModel = runCatching { viewModel as BaseViewModel<UIState, UIEvent> }
    upstream.flowOn(Dispatchers.IO).onStart {
        if (isShowLoading) {
            baseViewModel.getOrNull()
                ?.setEffect(BasePageEffect.ShowLoading)
        }
    }.onCompletion {
        // onCompletion sits before catch, so after an upstream error CloseLoading is set first,
        // and then catch logs and sets RequestErrorEffect.
        if (isShowLoading) {
            baseViewModel.getOrNull()
                ?.setEffect(BasePageEffect.CloseLoading)
        }
    }.flowOn(Dispatchers.Main).catch { e ->
        TLog.e("newUI", "请求异常+" + e.message)
        // catch also handles failures thrown from the onStart and onCompletion effects, but not
        // from UserInfoCollector.
        if (isShowLoading) {
            baseViewModel.getOrNull()
                ?.setEffect(RequestErrorEffect)
        }
    }.collect(UserInfoCollector(welfareModel))
}
