/*
 * Reducer for removing a favorite from a machine of any other type; it returns
 * state.withEvent(event).
 */
package cc.topop.sellevan.ui.base.view.fragment.core

internal class StateUpdateD(private val event: BaseGachaRecyFmEvent.GachaFavoriteEvent) : (BaseGachaRecyFmState) -> BaseGachaRecyFmState {
    override fun invoke(state: BaseGachaRecyFmState): BaseGachaRecyFmState {
        return state.withEvent(event)
    }
}
