/*
 * Receives each notify-message response, which may be null, stores it through UserManager, then
 * applies it to the view model as SetNotifyMsgState.
 */
package cc.topop.sellevan.ui.mine.myinfo.view

import cc.topop.sellevan.bean.responsebean.NotifyMsgResponseBean
import cc.topop.sellevan.account.UserManager
import kotlinx.coroutines.flow.FlowCollector

internal class NotifyMsgCollector(val viewModel: MineFmViewModel) : FlowCollector<NotifyMsgResponseBean?> {
    override suspend fun emit(value: NotifyMsgResponseBean?) {
        UserManager.saveNotifyMsg(value)
        viewModel.applyState(SetNotifyMsgState(value))
    }

}
