package app.reflect

import java.lang.reflect.Type

/**
 * 为了方便，使用 kotlin 的 reified 特性。将泛型类型保留在内联函数的字节码中。
 */
inline fun <reified R> typeToken(): Type = object : TypeReference<R>() {}.type
