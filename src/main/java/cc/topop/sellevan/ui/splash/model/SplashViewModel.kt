/*
 * Supplies the splash screen's starting state as a fresh SplashState, does no setup and ignores
 * every incoming event.
 */
package cc.topop.sellevan.ui.splash.model

import cc.topop.sellevan.common.mvi_core.BaseViewModel

class SplashViewModel :BaseViewModel<SplashState, SplashEvent>() {

    /**
     * 初始化ViewModel
     */
    override fun viewModelInit() {
    }

    override fun providerInitialState(): SplashState {
        return SplashState()
    }

    override fun handleEvent(event: SplashEvent) {

    }

}
