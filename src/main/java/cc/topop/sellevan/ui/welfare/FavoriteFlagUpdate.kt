package cc.topop.sellevan.ui.welfare

/**
 * Reducer that stores the favorite event that has just succeeded.
 */
class FavoriteFlagUpdate(val favorite: WelfareFmEvent.FavoriteEvent) : (WelfareFmState) -> WelfareFmState {
    override fun invoke(p1: WelfareFmState): WelfareFmState {
        return p1.copy(favorite = favorite)
    }
}
