/*
 * Stores each banner response collected from the request flow in the view model's state.
 */
package cc.topop.sellevan.ui.home

import cc.topop.sellevan.bean.responsebean.YiFanHeadResponse
import kotlinx.coroutines.flow.FlowCollector

class BannerEmitter(private val viewModel: OqsFmViewModel) : FlowCollector<YiFanHeadResponse> {
    override suspend fun emit(value: YiFanHeadResponse) {
        // The copy keeps every other state field unchanged.
        viewModel.setState { copy(banner = value) }
    }
}
