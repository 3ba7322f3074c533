/*
 * Sets the view state to MachineFavoriteSuccess, carrying the favorite event that started the
 * request.
 */
package cc.topop.sellevan.ui.eggcabinet.view.fragment

/**
 * 收藏请求返回后更新页面状态
 */
internal fun CabinetFmViewModel.onEggFavorite(eggFavoriteEvent: CabinetFmEvent.EggFavorite) {
    setViewState {
        MachineFavoriteSuccess(eggFavoriteEvent)
    }
}
