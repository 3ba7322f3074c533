/*
 * Posts ShowLoading on this view model only when isShowLoading is true; the request flow's onStart
 * calls it.
 */
package cc.topop.sellevan.ui.base.view.fragment.core

import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.mvi_core.BasePageEffect

internal suspend fun BaseViewModel<*, *>.handleEventInlinedToRequestDefault2Loading(
    isShowLoading: Boolean,
) {
    if (isShowLoading)
        setEffect { BasePageEffect.ShowLoading }
}
