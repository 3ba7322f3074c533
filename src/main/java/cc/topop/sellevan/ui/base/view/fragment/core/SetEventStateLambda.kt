/*
 * Reducer that returns a copy of the state with event set to the given load event, leaving
 * response unchanged.
 */
package cc.topop.sellevan.ui.base.view.fragment.core

internal class SetEventStateLambda(
    private val event: BaseOqsRecyFmEvent.LoadItemEvent
) : (BaseOqsRecyFmState) -> BaseOqsRecyFmState {
    override fun invoke(state: BaseOqsRecyFmState): BaseOqsRecyFmState {
        return state.copy(event = event)
    }

}
