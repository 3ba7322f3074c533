/*
 * Returns a copy of the state with user replaced by the held User.
 */
package cc.topop.sellevan.ui.welfare

import cc.topop.sellevan.bean.responsebean.User

class UserUpdate(val user: User) : (WelfareFmState) -> WelfareFmState {
    override fun invoke(state: WelfareFmState): WelfareFmState {
        return state.copy(user = user)
    }
}
