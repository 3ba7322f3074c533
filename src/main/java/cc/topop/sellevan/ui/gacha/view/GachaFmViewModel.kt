/*
 * Holds gacha screen state, starting from GachaState(1). Init and event handling are empty, so the
 * state never changes.
 */
package cc.topop.sellevan.ui.gacha.view

import cc.topop.sellevan.common.mvi_core.BaseViewModel

class GachaFmViewModel : BaseViewModel<GachaState, GachaEvent>() {

    override fun providerInitialState(): GachaState {
        return GachaState(1)
    }

    override fun viewModelInit() {
    }

    override fun handleEvent(event: GachaEvent) {
    }

}
