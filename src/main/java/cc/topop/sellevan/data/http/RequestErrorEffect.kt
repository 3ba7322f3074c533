package cc.topop.sellevan.data.http

import cc.topop.sellevan.common.mvi_core.UIEffect

/**
 * Set by a request flow's catch when the request failed. Showing and closing the loading state
 * use BasePageEffect.ShowLoading / CloseLoading.
 */
object RequestErrorEffect : UIEffect
