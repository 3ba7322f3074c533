/*
 * Minimal view model for container activities. Its initial state is InitialUiState, and
 * handleEvent and viewModelInit do nothing.
 */
package cc.topop.sellevan.ui.base.view.activity

import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.mvi_core.UIEvent
import cc.topop.sellevan.common.mvi_core.UIState

class ContainerViewModel : BaseViewModel<UIState, UIEvent>() {
    override fun providerInitialState(): UIState {
        return InitialUiState()
    }
    override fun handleEvent(event: UIEvent) {
    }

    override fun viewModelInit() {
    }

    class InitialUiState : UIState()
}
