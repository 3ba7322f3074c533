/*
 * Reducer that copies the state with notifyMsg set to the bean. A null bean clears any earlier
 * message.
 */
package cc.topop.sellevan.ui.mine.myinfo.view

import cc.topop.sellevan.bean.responsebean.NotifyMsgResponseBean

internal class SetNotifyMsgState(val bean:NotifyMsgResponseBean?) : Function1<MineFmState, MineFmState> {
    override fun invoke(state: MineFmState): MineFmState {
        return state.copy(
            notifyMsg = bean
        )
    }

}
