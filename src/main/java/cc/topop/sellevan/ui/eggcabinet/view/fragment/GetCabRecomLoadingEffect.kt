/*
 * Sends a show-loading effect only when isShowLoading is set and the Result holds a view model.
 */
package cc.topop.sellevan.ui.eggcabinet.view.fragment

import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.mvi_core.BasePageEffect

private fun getCabRecomLoadingEffect(isShowLoading: Boolean, mModel: Result<BaseViewModel<*, *>>) {
    if (isShowLoading) mModel.getOrNull()?.setEffect { BasePageEffect.ShowLoading }

}
