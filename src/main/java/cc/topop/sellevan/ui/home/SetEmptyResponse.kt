/*
 * Reducer that swaps in a fresh load-more response flagged unsuccessful, keeping every other state
 * field.
 */
package cc.topop.sellevan.ui.home

import cc.topop.sellevan.bean.responsebean.OuQiRecommendResponse

internal class SetEmptyResponse : Function1<OqsFmState, OqsFmState> {
    override fun invoke(setState: OqsFmState): OqsFmState {
        return setState.copy(
            loadMoreResponse = OuQiRecommendResponse().apply { isSuccess = false }
        )
    }

    companion object {
        /**
         * The reducer holds no state, so one instance is shared.
         */
        val RESET = SetEmptyResponse()
    }
}
