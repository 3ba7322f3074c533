/*
 * Home screen events asking to load the banner, achievements or configs.
 */
package cc.topop.sellevan.ui.home

import cc.topop.sellevan.common.mvi_core.UIEvent

sealed class HomeEvent : UIEvent {
    object LoadBanner : HomeEvent()

    object LoadAchieve : HomeEvent()

    object LoadConfigs : HomeEvent()
}
