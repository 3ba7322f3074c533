/*
 * Same copy as FavoriteFlagUpdate: the favorite field becomes the held favorite event.
 */
package cc.topop.sellevan.ui.welfare

class FavoriteFlagUpdateCopy(val favorite: WelfareFmEvent.FavoriteEvent) : (WelfareFmState) -> WelfareFmState {
    override fun invoke(state: WelfareFmState): WelfareFmState {
        return state.copy(favorite = favorite)
    }
}
