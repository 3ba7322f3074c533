package cc.topop.sellevan.ui.welfare

/**
 * Same reducer body as FavoriteFlagUpdate, used for the removal path.
 */
class FavoriteFlagUpdateCopy(val favorite: WelfareFmEvent.FavoriteEvent) : (WelfareFmState) -> WelfareFmState {
    override fun invoke(p1: WelfareFmState): WelfareFmState {
        return p1.copy(favorite = favorite)
    }
}
