/*
 * Helpers that turn failures into log output instead of thrown exceptions. gachaRuncatching runs a
 * block and sends any failure to uploadError, which logs the throwable and then each stack frame's
 * method name. toIntSafe and toLongSafe parse through convertType, and copy puts trimmed text on
 * the clipboard, doing nothing when context or the service is missing.
 */
package cc.topop.sellevan.common.ext

import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import cc.topop.sellevan.common.utils.TLog

fun uploadError(t: Throwable) {
    TLog.d("gachaApplication", "throwable = $t")
    t.stackTrace.forEach {
        TLog.d("gachaApplication", it.methodName)
    }
}

/**
 * 安全类型转换，类型不符时返回 null
 */
inline fun <reified TargetType> Any.convertSafe(): TargetType? {
    return this as? TargetType
}

/**
 * 全局统一的 exception 处理方法
 */
fun <T, R> T.gachaRuncatching(block: T.() -> R) {
    runCatching(block).onFailure {
        uploadError(it)
    }
}

/**
 * 此方法用于将字符串转换成 int
 */
fun String.toIntSafe() = convertType {
    toInt()
}

private fun <T> String.convertType(listener: () -> T): T? {
    var result: T? = null
    // Empty text returns null without logging, while "abc" logs the parse failure and also yields
    // null.
    if (TextUtils.isEmpty(this)) {
        return result
    }
    runCatching { result = listener() }.onFailure { TLog.e("TAG", "convertType onFailure Throwable = ${it.message}") }
    return result
}

fun String.toLongSafe() = convertType {
    toLong()
}

// 复制
fun  copy(text : String, context: Context?){
    val cmb = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    cmb?.text = text.trim()
}
