/*
 * Awaits each upstream Deferred string in order and emits the awaited value.
 */
package cc.topop.sellevan.ui.eggcabinet.view.fragment

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 点赞
 */
internal fun Flow<Deferred<String>>.toFavoriteAsFlow() = flow {
    collect {
        // Suspends until this request finishes, so later items wait their turn.
        val awaitString = it.await()
        emit(awaitString)
    }
}
