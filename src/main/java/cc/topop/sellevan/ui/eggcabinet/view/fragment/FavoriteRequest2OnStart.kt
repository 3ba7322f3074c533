/*
 * Builds an EggUseCaseRequest over this flow whose collect ignores the emitted string and reports
 * the captured favorite event through onEggFavorite, once per emission.
 */
package cc.topop.sellevan.ui.eggcabinet.view.fragment

import kotlinx.coroutines.flow.Flow

internal fun Flow<String>.FavoriteRequest2(
    model: CabinetFmViewModel,
    isShowLoading: Boolean,
    eggFavoriteEvent: CabinetFmEvent.EggFavorite
): EggUseCaseRequest<String> =
    object : EggUseCaseRequest<String>(this, model, isShowLoading) {
        override suspend fun collect(it: String) {
            model.onEggFavorite(eggFavoriteEvent)
        }
    }
