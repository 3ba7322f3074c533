/*
 * Reducer that copies the state with user set to the given non-null User.
 */
package cc.topop.sellevan.ui.mine.myinfo.view

import cc.topop.sellevan.bean.responsebean.User

internal class SetUserState(val user: User) : Function1<MineFmState, MineFmState> {

    override fun invoke(state: MineFmState): MineFmState {
        return state.copy(
            user = user
        )
    }

}
