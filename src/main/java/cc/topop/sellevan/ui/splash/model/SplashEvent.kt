package cc.topop.sellevan.ui.splash.model

import cc.topop.sellevan.common.mvi_core.UIEvent

/** Events of SplashViewModel: the splash screen sends none. */
sealed class SplashEvent : UIEvent
