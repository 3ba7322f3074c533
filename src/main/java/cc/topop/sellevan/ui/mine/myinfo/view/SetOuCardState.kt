/*
 * Reducer that copies the state with ouCard set to the given response. Other fields stay
 * unchanged.
 */
package cc.topop.sellevan.ui.mine.myinfo.view

import cc.topop.sellevan.bean.responsebean.OuCardResponse

internal class SetOuCardState(val response: OuCardResponse):Function1<MineFmState,MineFmState>{
    override fun invoke(state: MineFmState): MineFmState {
        return state.copy(
            ouCard = response
        )
    }
}
