/*
 * Reducer that copies the state with its load-more response replaced by the one given at
 * construction; all other fields are kept.
 */
package cc.topop.sellevan.ui.home

import cc.topop.sellevan.bean.responsebean.OuQiRecommendResponse

internal class SetLoadMoreResponse(private val response: OuQiRecommendResponse) : Function1<OqsFmState, OqsFmState> {
    override fun invoke(setState: OqsFmState): OqsFmState {
        return setState.copy(loadMoreResponse = response)
    }
}
