/*
 * For each load-more response collected, this first bumps the view model's page counter and then
 * stores the response in state through SetLoadMoreResponse.
 */
package cc.topop.sellevan.ui.home

import cc.topop.sellevan.bean.responsebean.OuQiRecommendResponse
import kotlinx.coroutines.flow.FlowCollector

class LoadMoreCollector(private val viewModel: OqsFmViewModel) : FlowCollector<OuQiRecommendResponse> {
    override suspend fun emit(value: OuQiRecommendResponse) {
        val response = value
        viewModel.page ++
        viewModel.setState(SetLoadMoreResponse(response))
    }
}
