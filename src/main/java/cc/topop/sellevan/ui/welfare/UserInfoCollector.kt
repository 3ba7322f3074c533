/*
 * Takes each User a flow emits, saves it with UserManager, then passes a SetUserState holding it
 * to the view model.
 */
package cc.topop.sellevan.ui.welfare

import cc.topop.sellevan.bean.responsebean.User
import cc.topop.sellevan.account.UserManager
import kotlinx.coroutines.flow.FlowCollector

class UserInfoCollector(private val viewModel: WelfareFmViewModel) : FlowCollector<User> {
    override suspend fun emit(value: User) {
        UserManager.instance.save(value)
        viewModel.updateState(SetUserState(value))
    }
}
