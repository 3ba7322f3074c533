package cc.topop.sellevan.ui.home

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Awaits each started request of the flow and emits its result. */
internal fun <T> Flow<Deferred<T>>.asFlow(): Flow<T> = flow { DeferredFlowCoroutine(this@asFlow).collectTo(this) }
