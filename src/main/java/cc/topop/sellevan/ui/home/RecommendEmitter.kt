/*
 * Stores each recommend response in the view model's state and advances the page counter once per
 * response.
 */
package cc.topop.sellevan.ui.home

import cc.topop.sellevan.bean.responsebean.OuQiRecommendResponse
import kotlinx.coroutines.flow.FlowCollector

class RecommendEmitter(private val viewModel: OqsFmViewModel) :
    FlowCollector<OuQiRecommendResponse> {
    override suspend fun emit(value: OuQiRecommendResponse) {
        viewModel.page = viewModel.page + 1
        viewModel.setState(SetRecommendResponse(value))
    }

}
