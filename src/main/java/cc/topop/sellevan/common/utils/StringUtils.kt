/*
 * Small string helpers that join values with a StringBuilder. The key/value helpers leave out
 * pairs whose value is empty.
 */
package cc.topop.sellevan.common.utils

import android.text.TextUtils
import java.util.HashMap

/**
 * Des ：字符串工具类
 */

object StringUtils {
    /**
     * Joins the arguments in order with no separator; with no arguments it returns "".
     */
    fun genStrByStringBuilder(vararg str: String): String {
        val builder = StringBuilder()
        str.forEach {
            builder.append(it)
        }
        return builder.toString()
    }

    /**
     * ("id=", "5") gives "id=5", and ("id=", "") gives "".
     */
    fun getNotEmptyValue(key: String, value: String): String {
        val builder = StringBuilder()
        if (!TextUtils.isEmpty(value)) {
            builder.append(key).append(value)
        }
        return builder.toString()
    }

    /**
     * Pairs appear in HashMap iteration order, which is not insertion order.
     */
    fun getStrByStrBuilderMap(map_param: HashMap<String, String>): String {
        val builder = StringBuilder()
        map_param.forEach() {
            val key = it.key
            val value = it.value
            if (!TextUtils.isEmpty(value)) {
                builder.append(key).append(value)
            }
        }
        return builder.toString()
    }


}
