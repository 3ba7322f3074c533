/*
 * Re-emits every string from the source flow unchanged and in order, as a new cold flow.
 */
package cc.topop.sellevan.ui.base.view.fragment.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun handleEventInlinedAsFlow3(source: Flow<String>) = flow<String> {
    source.collect { value ->
        return@collect emit(value)
    }
}
