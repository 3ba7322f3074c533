/*
 * State updater returning a copy of WelfareFmState whose classifyList is the held response; other
 * fields are kept.
 */
package cc.topop.sellevan.ui.welfare

import cc.topop.sellevan.bean.responsebean.WelfareListResponse

class ClassifyListUpdate(private val response: WelfareListResponse) : (WelfareFmState) -> WelfareFmState {
    override fun invoke(state: WelfareFmState): WelfareFmState {
        return state.copy(classifyList = response)
    }
}
