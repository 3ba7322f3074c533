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
     * The dot is unescaped, so it matches any character; for example "12.0" and "12x00" both pass,
     * and "12" passes through the second branch.
     */
    fun isInteger(text: String) = isMatch(text, "^((\\d+.0+)|(\\d+))$")
}
