package cc.topop.sellevan.ui.eggcabinet.view.fragment

import cc.topop.sellevan.bean.responsebean.LocalMachineList
import cc.topop.sellevan.common.mvi_core.BasePageEffect
import cc.topop.sellevan.common.mvi_core.BaseViewModel
import kotlinx.coroutines.flow.FlowCollector

/** The onStart step of RecomRequestCoroutine: shows the loading effect when asked to. */
internal fun RecomRequestStart(
    isShowLoading: Boolean,
    mModel: Result<BaseViewModel<*, *>>,
): suspend FlowCollector<LocalMachineList>.() -> Unit = {
    if (isShowLoading) mModel.getOrNull()?.setEffect(BasePageEffect.ShowLoading)
}

/** The onEach step of RecomRequestCoroutine: a page has arrived, so the loading effect is closed. */
internal fun RecomRequestEach(
    isShowLoading: Boolean,
    mModel: Result<BaseViewModel<*, *>>,
): suspend (LocalMachineList) -> Unit = {
    if (isShowLoading) mModel.getOrNull()?.setEffect(BasePageEffect.CloseLoading)
}
