/*
 * String helpers that convert between JSON and a String-to-String map with Gson, strip repeated
 * leading or trailing words, split a price at its decimal point and return the text after a
 * marker.
 */
package cc.topop.sellevan.common.ext

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * @description Json 串 To 参数Map
 */
fun String.jsonToParams(): HashMap<String, String>? {
    // Any parse failure returns null instead of throwing.
    return runCatching {
        Gson().fromJson<HashMap<String, String>>(
            this, object : TypeToken<HashMap<String, String>>() {}.type
        )
    }.getOrNull()

}

inline fun String.removeBeginWord(str: String): String {
    var content = this.trim()
    // Every repeat is stripped, but outer whitespace is trimmed only once, before stripping. For
    // example, " --a" with "-" gives "a".
    while (content.startsWith(str)) {
        content = content.removePrefix(str)
    }
    return content
}

inline fun String.removeEndWord(str: String): String {
    var content = this.trim()
    while (content.endsWith(str)) {
        content = content.removeSuffix(str)
    }
    return content
}

/**
 * Example: "12.5" gives ("12", ".5"), and "12" gives ("12", ".00"). Only the first dot splits the
 * string.
 */
inline fun String.splitPrice() = this.indexOf(".").let {
    if (it == -1) this to ".00"
    else this.substring(0, it) to this.substring(it)
}

inline fun String.substringExt(frontStr: String): String? {
    if (contains(frontStr)) {
        // Uses the first occurrence of the marker. For example, "a:b:c" with ":" returns "b:c".
        val time = substring(indexOf(frontStr) + frontStr.length, length)
        return time
    }
    return null
}

/**
 * @description Map To Json串
 */
inline fun HashMap<String, String>.toJson() = Gson().toJson(this)
