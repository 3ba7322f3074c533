/*
 * Reducer that returns a copy of the welfare state with user replaced and every other field kept.
 */
package cc.topop.sellevan.ui.welfare

import cc.topop.sellevan.bean.responsebean.User

internal class SetUserState(val user: User) : Function1<WelfareFmState, WelfareFmState> {

    override fun invoke(state: WelfareFmState): WelfareFmState {
        return state.copy(
            user=user
        )
    }
}
