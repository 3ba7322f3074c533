/*
 * Reducer that returns a copy of the state with event replaced by the given load event, keeping
 * the current response.
 */
package cc.topop.sellevan.ui.base.view.fragment.core

internal class SetEventStateReducer(
    private val event: BaseOqsRecyFmEvent.LoadItemEvent
) :
    (BaseOqsRecyFmState) -> BaseOqsRecyFmState {
    override fun invoke(state: BaseOqsRecyFmState): BaseOqsRecyFmState {
        return state.copy(event = event)
    }

}
