/*
 * Updater returning a WelfareFmState copy with recommendList set to the held response, other
 * fields unchanged.
 */
package cc.topop.sellevan.ui.welfare

import cc.topop.sellevan.bean.responsebean.WelfareListResponse

class RecommendListUpdate(val response: WelfareListResponse) : (WelfareFmState) -> WelfareFmState {
    override fun invoke(state: WelfareFmState): WelfareFmState {
        return state.copy(recommendList = response)
    }
}
