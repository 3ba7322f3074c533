package cc.topop.sellevan.common.utils.cache

import io.reactivex.Observable

/**
 * Fetches the fresh value for a cache key (from the network).
 */
interface CacheLoader<T> {
    fun get(key: String): Observable<T>
}
