package cc.topop.sellevan.ui.base.view.fragment.core

import cc.topop.sellevan.bean.responsebean.YiFanResponse
import cc.topop.sellevan.common.mvi_core.UIState

/** State of BaseOqsRecyFmViewModel: the last favourite toggle that succeeded and the list shown. */
data class BaseOqsRecyFmState(
    val event: BaseOqsRecyFmEvent.LoadItemEvent?,
    val response: YiFanResponse?
) : UIState()
