/*
 * Holds a nullable list of key words.
 */
package cc.topop.sellevan.bean.responsebean

data class HomeConfig(
    var key_words: ArrayList<String>? = null
)
