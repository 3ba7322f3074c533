package cc.topop.sellevan.ui.gacha.view

import cc.topop.sellevan.common.mvi_core.UIEvent

/** Events of GachaFmViewModel; it handles none yet. */
sealed class GachaEvent : UIEvent
