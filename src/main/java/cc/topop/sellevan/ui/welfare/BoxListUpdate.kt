package cc.topop.sellevan.ui.welfare

import cc.topop.sellevan.bean.responsebean.WelfareListResponse

/**
 * Reducer that replaces the box list with the latest page of the response.
 */
class BoxListUpdate(private val response: WelfareListResponse) : (WelfareFmState) -> WelfareFmState {
    override fun invoke(p1: WelfareFmState): WelfareFmState {
        return p1.copy(boxList = response)
    }
}
