/*
 * Returns a state copy whose favorite field holds the given favorite event.
 */
package cc.topop.sellevan.ui.welfare

class FavoriteFlagUpdate(val favorite: WelfareFmEvent.FavoriteEvent) : (WelfareFmState) -> WelfareFmState {
    override fun invoke(state: WelfareFmState): WelfareFmState {
        return state.copy(favorite = favorite)
    }
}
