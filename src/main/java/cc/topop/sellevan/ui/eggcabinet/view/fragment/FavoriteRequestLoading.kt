/*
 * Starts the loading indicator by posting BasePageEffect.ShowLoading to the view model held in
 * mModel, only if isShowLoading is true.
 */
package cc.topop.sellevan.ui.eggcabinet.view.fragment

import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.mvi_core.BasePageEffect
import kotlinx.coroutines.flow.FlowCollector

class FavoriteRequestLoading(private val isShowLoading: Boolean, private val mModel: Result<BaseViewModel<*, *>>) {
    suspend fun invoke(collector: FlowCollector<String?>) {
        if (isShowLoading) {
            // getOrNull yields null for a failed Result, and the safe call then skips the effect
            // without throwing.
            val model = mModel.getOrNull()
            model?.setEffect(
                BasePageEffect.ShowLoading
            )
        }
    }
}
