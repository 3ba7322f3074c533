/*
 * Posts the loading effect before a request starts, only when isShowLoading is set and mModel
 * holds a successfully cast view model.
 */
package cc.topop.sellevan.ui.home

import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.mvi_core.BasePageEffect

class ShowLoadingCoroutine(
    private val isShowLoading: Boolean,
    private val mModel: Any?,
) {
    suspend fun invoke() {
        if (isShowLoading)
            ((mModel as Result<*>).getOrNull() as BaseViewModel<*, *>?)?.setEffect(BasePageEffect.ShowLoading)
    }
}
