package cc.topop.sellevan.common.mvi_core

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlin.reflect.KProperty1

/**
 * Collects one field of the state, and only when that field changes.
 */
suspend fun <T, A> StateFlow<T>.collectState(prop: KProperty1<T, A>, action: suspend (A) -> Unit) {
    this.map { prop.get(it) }.distinctUntilChanged().collect { action(it) }
}
