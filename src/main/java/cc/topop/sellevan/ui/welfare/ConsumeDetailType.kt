package cc.topop.sellevan.ui.welfare

/**
 * Which record list a ConsumeDetailFragment shows: coin (wallet), cookie or luck (energy) records.
 */
enum class ConsumeDetailType {
    COIN_TYPE,
    COOKIE_TYPE,
    LUCK_TYPE
}
