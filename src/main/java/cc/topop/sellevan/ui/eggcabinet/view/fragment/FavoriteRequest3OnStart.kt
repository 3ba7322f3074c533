/*
 * Creates an EggUseCaseRequest from this flow; each emitted string is discarded and the stored
 * favorite event is passed to the model's onEggFavorite instead.
 */
package cc.topop.sellevan.ui.eggcabinet.view.fragment

import kotlinx.coroutines.flow.Flow

internal fun Flow<String>.FavoriteRequest3(
    model: CabinetFmViewModel,
    isShowLoading: Boolean,
    eggFavoriteEvent: CabinetFmEvent.EggFavorite
): EggUseCaseRequest<String> =
    object : EggUseCaseRequest<String>(this, model, isShowLoading) {
        override suspend fun collect(it: String) {
            model.onEggFavorite(eggFavoriteEvent)
        }
    }
