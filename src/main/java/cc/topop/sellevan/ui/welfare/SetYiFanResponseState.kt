/*
 * Reducer that returns a copy of the welfare state with yiFan set to the given response and all
 * other fields unchanged.
 */
package cc.topop.sellevan.ui.welfare

import cc.topop.sellevan.bean.responsebean.YiFanResponse

internal class SetYiFanResponseState(val response: YiFanResponse) : Function1<WelfareFmState, WelfareFmState> {

    override fun invoke(state: WelfareFmState): WelfareFmState {
        return state.copy(
            yiFan = response,

            )
    }
}
