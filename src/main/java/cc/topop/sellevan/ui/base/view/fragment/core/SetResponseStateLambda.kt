/*
 * Reducer that returns a copy of the state with response replaced by the given one, keeping the
 * stored event; the refresh merge passes it to setState.
 */
package cc.topop.sellevan.ui.base.view.fragment.core

import cc.topop.sellevan.bean.responsebean.YiFanResponse

internal class SetResponseStateLambda(
    private val response: YiFanResponse
) :
    (BaseOqsRecyFmState) -> BaseOqsRecyFmState {
    override fun invoke(state: BaseOqsRecyFmState): BaseOqsRecyFmState {
        return state.copy(response = response)
    }

}
