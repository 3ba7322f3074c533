/*
 * State updater that returns a copy of the given WelfareFmState with boxList replaced by the held
 * response.
 */
package cc.topop.sellevan.ui.welfare

import cc.topop.sellevan.bean.responsebean.WelfareListResponse

class BoxListUpdate(private val response: WelfareListResponse) : (WelfareFmState) -> WelfareFmState {
    override fun invoke(state: WelfareFmState): WelfareFmState {
        return state.copy(boxList = response)
    }
}
