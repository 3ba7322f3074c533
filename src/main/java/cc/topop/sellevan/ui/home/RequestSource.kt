package cc.topop.sellevan.ui.home

/**
 * One request of a home list flow; load() performs the request and returns its response.
 */
interface RequestSource<T> {
    suspend fun load(): T
}
