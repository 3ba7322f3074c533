package cc.topop.sellevan.ui.base.view.fragment.core

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Each upstream value is a pending result; it is awaited and its value passed on.
fun handleEventInlinedAsFlow4(source: Flow<*>) = flow<String> {
    // A value that is not a Deferred fails the cast and ends the flow with an exception.
    source.collect { value ->
        return@collect emit(((value as Deferred<String>).await()))
    }
}
