/*
 * Collector that discards each emitted value and instead updates the view model's state from the
 * stored favorite event.
 */
package cc.topop.sellevan.ui.welfare

import kotlinx.coroutines.flow.FlowCollector

class EventCollector<T>(
    val model: WelfareFmViewModel,
    val event: WelfareFmEvent.FavoriteEvent
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        model.updateState(cc.topop.sellevan.ui.welfare.FavoriteFlagUpdateCopy(event))
    }
}
