package cc.topop.sellevan.ui.mine.exchange

/**
 * What the exchange popup (ExchangeDialogFragment) needs of one prize: the price of one piece in
 * money (fen), points and lucky coins, the per-user purchase limit (0 = none), the stock left and
 * how many the user has already redeemed.
 */
data class ExchangeInfo(
    private val money: Int,
    private val points: Int,
    private val limit: Int,
    private val residue: Int,
    private val redeemCount: Int,
    private val luck: Int = 0
) {

    fun money(): Int = money

    fun points(): Int = points

    fun coupon(): Int = luck

    fun limitCount(): Int = limit

    fun exchangedCount(): Int = redeemCount

    fun isLimited(): Boolean = limit > 0

    /** The most the user may pick now: the stock left, and with a limit also what the limit leaves. */
    fun maxCount(): Int =
        if (isLimited()) minOf(residue, limit - redeemCount) else residue
}
