/*
 * Reducer that returns a copy of the state with menu set to the given list.
 */
package cc.topop.sellevan.ui.mine.myinfo.view

import cc.topop.sellevan.bean.responsebean.MineFunMenuData

internal class SetMenuState( val list: ArrayList<MineFunMenuData>) : Function1<MineFmState, MineFmState> {
    override fun invoke(state: MineFmState): MineFmState {
        return state.copy(
            menu = list
        )
    }

}
