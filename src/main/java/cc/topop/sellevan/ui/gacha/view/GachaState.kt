package cc.topop.sellevan.ui.gacha.view

import cc.topop.sellevan.common.mvi_core.UIState

/** State of GachaFmViewModel: the tab page shown (screens start in state 1). */
data class GachaState(val page: Int) : UIState()
