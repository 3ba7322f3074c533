/*
 * Reducer for adding a favorite to a SOURCE_TYPE_MANGHE machine; it returns
 * state.withEvent(event).
 */
package cc.topop.sellevan.ui.base.view.fragment.core

internal class StateUpdateA(private val event: BaseGachaRecyFmEvent.GachaFavoriteEvent) : (BaseGachaRecyFmState) -> BaseGachaRecyFmState {
    override fun invoke(state: BaseGachaRecyFmState): BaseGachaRecyFmState {
        return state.withEvent(event)
    }
}
