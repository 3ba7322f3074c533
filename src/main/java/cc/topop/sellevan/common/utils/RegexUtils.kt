package cc.topop.sellevan.common.utils

/**
 * Pattern checks used on user text.
 */
object RegexUtils {
    private fun isMatch(text: String, regex: String): Boolean {return text.matches(Regex(regex))}
    /**
     * Both checks reject empty text because of the + quantifier.
     */
    fun checkAddress(text: String)  = text.matches(Regex("^[^([\\ud800\\udc00-\\udbff\\udfff\\ud800-\\udfff])]+$"))
    fun checkEmojiAddress(text: String) = text.matches(Regex("^[^[\\ud800\\udc00-\\udbff\\udfff\\ud800-\\udfff]]+$"))
    /**
     * The dot is escaped, so it matches only a literal dot; for example "12.0" passes and "12x00" does not,
     * and "12" passes through the second branch.
     */
    fun isInteger(text: String) = isMatch(text, "^((\\d+\\.0+)|(\\d+))$")
}
