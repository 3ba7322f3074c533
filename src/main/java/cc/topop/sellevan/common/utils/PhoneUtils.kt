package cc.topop.sellevan.common.utils

object PhoneUtils {

    private val MOBILE = Regex("^1[3-9]\\d{9}$")

    /**
     * True for an 11-digit mainland mobile number (1 followed by 3-9).
     */
    @JvmStatic
    fun judgePhoneNumber(phone: String?): Boolean {
        return phone != null && MOBILE.matches(phone.trim())
    }
}
