package cc.topop.sellevan.ui.welfare

import kotlinx.coroutines.flow.FlowCollector

class ToRequestEmitter(
    private val model: WelfareFmViewModel,
    private val event: WelfareFmEvent.FavoriteEvent
) : FlowCollector<String> {

    /**
     * The emitted string is ignored; every emission sends the same FavoriteFlagUpdate for event.
     */
    override suspend fun emit(value: String) {
        model.updateState(WelfareFmViewModel.FavoriteFlagUpdate(event))
    }
}
