// Stand-in for Drake Net 3.x scopeNetLife (declared by Net in package androidx.lifecycle), written from the app's
// calls: runs a block in the ViewModel's scope on the given dispatcher; it ends with the ViewModel, and a failure of
// the block is logged instead of crashing the app.
package androidx.lifecycle

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun ViewModel.scopeNetLife(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): Job = viewModelScope.launch(dispatcher) {
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Log.e("Net", "scopeNetLife failed", e)
    }
}
