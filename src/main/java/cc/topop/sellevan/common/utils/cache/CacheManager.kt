package cc.topop.sellevan.common.utils.cache

import java.util.concurrent.ConcurrentHashMap

/**
 * In-memory cache of request results by key (e.g. "cache_app_config"), each entry kept until its
 * expiry time; an expired entry reads as absent and is dropped.
 */
object CacheManager {
    private class Entry(val data: Any, val expireAt: Long)

    private val entries = ConcurrentHashMap<String, Entry>()

    @Suppress("UNCHECKED_CAST")
    fun <T> getCached(key: String): T? {
        if (key.isBlank()) return null
        val entry = entries[key] ?: return null
        if (entry.expireAt <= System.currentTimeMillis()) {
            entries.remove(key, entry)
            return null
        }
        return entry.data as? T
    }

    /** True when the key has no live entry, so a fresh result may be stored without cutting one short. */
    fun shouldCache(key: String): Boolean = key.isNotBlank() && getCached<Any>(key) == null

    fun put(key: String, data: Any, expireTime: Long) {
        if (key.isBlank() || expireTime <= 0) return
        entries[key] = Entry(data, System.currentTimeMillis() + expireTime)
    }
}
