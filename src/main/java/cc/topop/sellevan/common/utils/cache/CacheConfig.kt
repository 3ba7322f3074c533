package cc.topop.sellevan.common.utils.cache

/**
 * Builds cache keys. The generated parts name the model class that asks, so two models never
 * share an entry; the user id is joined in by buildKey/build/combineKey.
 */
object CacheConfig {

    private const val PREFIX = "cache_"

    private fun callerName(): String {
        val caller = Throwable().stackTrace.firstOrNull { it.className != CacheConfig::class.java.name }
        return caller?.className?.substringAfterLast('.')?.substringBefore('$') ?: "default"
    }

    fun baseKey(): String = PREFIX + callerName()

    fun generateKey(): String = PREFIX + callerName()

    fun keyPrefix(): String = PREFIX + callerName() + "_"

    fun keySuffix(): String = callerName()

    fun buildKey(userId: String?, key: String): String = "${key}_$userId"

    fun build(userId: String?, key: String): String = buildKey(userId, key)

    fun combineKey(parts: Array<String>): String = parts.joinToString("_")
}
