/*
 * Wraps a plain Kotlin lambda as a LiveData Observer that passes each delivered value to it.
 */
package cc.topop.sellevan.ui.publish.view

import androidx.lifecycle.Observer

class FunctionObserver<T>(private val function: (data: T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }
}
