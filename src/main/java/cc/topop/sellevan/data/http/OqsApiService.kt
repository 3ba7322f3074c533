/*
 * Turns a coroutine Deferred into a Flow.
 */
package cc.topop.sellevan.data.http

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform

/**
 * Each collection emits the awaited value once, and the await runs on the IO dispatcher; a failed
 * Deferred rethrows to the collector.
 */
inline fun <reified T> Deferred<T>.asFlow(): Flow<T> {
    return flowOf(this).transform { emit(it.await()) }
            .flowOn(Dispatchers.IO)
}
