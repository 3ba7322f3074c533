package cc.topop.sellevan.common.utils

import java.math.BigDecimal

/**
 * Prices come from the server in fen (1/100 yuan); these turn them into yuan text for display:
 * 1990 -> "19.9", 2000 -> "20", 5 -> "0.05".
 */
object ConvertUtil {

    private val HUNDRED = BigDecimal(100)

    @JvmStatic
    fun convertPrice(price: Long): String {
        return BigDecimal.valueOf(price).divide(HUNDRED).stripTrailingZeros().toPlainString()
    }

    @JvmStatic
    fun convertPrice(price: Int): String = convertPrice(price.toLong())

    /**
     * Commission amounts: always two decimals, e.g. 1990 -> "19.90".
     */
    @JvmStatic
    fun converGuestPrice(price: Long): String {
        return BigDecimal.valueOf(price).divide(HUNDRED).setScale(2).toPlainString()
    }

    @JvmStatic
    fun converGuestPrice(price: Int): String = converGuestPrice(price.toLong())

    /** Commission amounts that arrive as text (fen); text that is not a number counts as 0. */
    @JvmStatic
    fun converGuestPrice(price: String?): String = converGuestPrice(price?.trim()?.toLongOrNull() ?: 0L)
}
