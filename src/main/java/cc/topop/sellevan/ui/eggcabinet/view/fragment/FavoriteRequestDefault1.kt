/*
 * Returns an EggUseCaseRequest for this flow that, on every emitted value, ignores the value and
 * forwards the given favorite event to onEggFavorite on viewModel.
 */
package cc.topop.sellevan.ui.eggcabinet.view.fragment

import kotlinx.coroutines.flow.Flow

/**
 * 收藏商品
 */
internal fun Flow<String>.FavoriteRequestDefault(
    viewModel: CabinetFmViewModel,
    isShowLoading: Boolean,
    eggFavoriteEvent: CabinetFmEvent.EggFavorite
): EggUseCaseRequest<String> =
    object : EggUseCaseRequest<String>(this, viewModel, isShowLoading) {

        override suspend fun collect(it: String) {
            viewModel.onEggFavorite(eggFavoriteEvent)
        }
    }
