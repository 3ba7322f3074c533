/*
 * Receives each User emitted by the request flow and turns it into a SetUserState on the view
 * model.
 */
package cc.topop.sellevan.ui.mine.myinfo.view

import cc.topop.sellevan.bean.responsebean.User
import cc.topop.sellevan.account.UserManager
import kotlinx.coroutines.flow.FlowCollector

internal class MineInfoCollector(val viewModel: MineFmViewModel) : FlowCollector<User> {
    override suspend fun emit(value: User) {
        UserManager.bean2User(value)
        viewModel.applyState(SetUserState(value))
    }

}
