package cc.topop.sellevan.ui.welfare

import kotlinx.coroutines.flow.FlowCollector

class ToRequestEmitter<T>(
    private val model: WelfareFmViewModel,
    private val event: WelfareFmEvent.FavoriteEvent
) : FlowCollector<T> {

    /**
     * The emitted value is ignored; every emission sends the same FavoriteFlagUpdate for event, so
     * two emissions would apply the update twice.
     */
    override suspend fun emit(value: T) {
        model.updateState(FavoriteFlagUpdate(event))
    }
}
