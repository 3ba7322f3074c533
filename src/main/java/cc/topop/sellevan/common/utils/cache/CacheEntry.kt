package cc.topop.sellevan.common.utils.cache

/**
 * One cached answer: its key, its JSON and when it goes stale (ms since epoch).
 */
class CacheEntry(val key: String, val json: String, val expireAt: Long) {

    fun content(): String = json

    fun getContent(): String = json

    fun isExpired(now: Long = System.currentTimeMillis()): Boolean = now >= expireAt
}
