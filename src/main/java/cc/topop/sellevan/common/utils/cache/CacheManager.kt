package cc.topop.sellevan.common.utils.cache

import cc.topop.sellevan.common.utils.Constants
import cc.topop.sellevan.common.utils.SPUtils
import cc.topop.sellevan.common.utils.TLog
import io.reactivex.Observable

/**
 * Response cache: entries live in memory and in MMKV (as JSON with their expiry time), three
 * minutes unless the caller says otherwise.
 */
class CacheManager private constructor() {

    private val memory = HashMap<String, CacheEntry>()

    /**
     * The entry for [key]: the stored one while it is fresh and [forceNetwork] is false, else the
     * loader's answer (stored when [saveResult]). A failing loader falls back to a stored entry,
     * even a stale one.
     */
    fun <T> load(key: String, forceNetwork: Boolean, saveResult: Boolean, loader: CacheLoader<T>): Observable<CacheEntry> {
        val stored = read(key)
        if (!forceNetwork && stored != null && !stored.isExpired()) {
            return Observable.just(stored)
        }
        return loader.get(key)
            .map { value ->
                val entry = CacheEntry(key, Constants.GLOBAL_GSON.toJson(value), System.currentTimeMillis() + DEFAULT_EXPIRE)
                if (saveResult) write(entry)
                entry
            }
            .onErrorResumeNext { e: Throwable ->
                TLog.e("CacheManager", "load $key failed: ${e.message}")
                if (stored != null) Observable.just(stored) else Observable.error(e)
            }
    }

    @Synchronized
    private fun read(key: String): CacheEntry? {
        memory[key]?.let { return it }
        val json = SPUtils.getInstance().getString(SP_PREFIX + key, "")
        if (json.isEmpty()) return null
        val expireAt = SPUtils.getInstance().getLong(SP_PREFIX + key + SP_EXPIRE, 0L)
        return CacheEntry(key, json, expireAt).also { memory[key] = it }
    }

    @Synchronized
    private fun write(entry: CacheEntry) {
        memory[entry.key] = entry
        SPUtils.getInstance().putString(SP_PREFIX + entry.key, entry.json)
        SPUtils.getInstance().putLong(SP_PREFIX + entry.key + SP_EXPIRE, entry.expireAt)
    }

    companion object {
        private const val DEFAULT_EXPIRE = 3 * 60 * 1000L
        private const val SP_PREFIX = "response_cache_"
        private const val SP_EXPIRE = "_expire"

        private val INSTANCE = CacheManager()

        /** Typed values of requestNet, in memory only. */
        private val values = HashMap<String, Pair<Any, Long>>()

        @JvmStatic
        fun getInstance(): CacheManager = INSTANCE

        /**
         * The value cached under [key] while it is fresh, else null.
         */
        @JvmStatic
        @Synchronized
        fun <T> getCached(key: String): T? {
            val (value, expireAt) = values[key] ?: return null
            if (System.currentTimeMillis() >= expireAt) {
                values.remove(key)
                return null
            }
            @Suppress("UNCHECKED_CAST")
            return value as? T
        }

        /** True when no fresh value is cached under [key]. */
        @JvmStatic
        fun shouldCache(key: String): Boolean = getCached<Any>(key) == null

        /** Caches [data] under [key] for [expireTime] ms. */
        @JvmStatic
        @Synchronized
        fun put(key: String, data: Any, expireTime: Long) {
            values[key] = Pair(data, System.currentTimeMillis() + expireTime)
        }
    }
}
