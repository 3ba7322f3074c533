/*
 * Forwards each emitted User to the welfare view model as a UserUpdate state change.
 */
package cc.topop.sellevan.ui.welfare

import cc.topop.sellevan.bean.responsebean.User
import kotlinx.coroutines.flow.FlowCollector

internal class UserResultCollector(
    private val model: WelfareFmViewModel,
) : FlowCollector<User> {
    override suspend fun emit(value: User) {
        model.updateState(UserUpdate(value))
    }
}
