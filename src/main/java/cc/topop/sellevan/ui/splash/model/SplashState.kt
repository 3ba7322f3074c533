package cc.topop.sellevan.ui.splash.model

import cc.topop.sellevan.common.mvi_core.UIState

/** State of SplashViewModel: the splash screen holds no data. */
class SplashState : UIState()
