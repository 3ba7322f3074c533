package cc.topop.sellevan.ui.welfare

import cc.topop.sellevan.bean.local.CostDetailResLocalBean
import cc.topop.sellevan.common.mvi_core.UIState

/** State of CostDetailViewModel: the last page of each detail list (energy, cookie, coin). */
data class CostDetailUiState(
    val energy: CostDetailResLocalBean?,
    val cookie: CostDetailResLocalBean?,
    val coin: CostDetailResLocalBean?
) : UIState()
