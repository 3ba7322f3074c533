/*
 * Awaits each deferred cabinet response in arrival order and forwards the result to the wrapped
 * collector.
 */
package cc.topop.sellevan.ui.eggcabinet.view.fragment

import cc.topop.sellevan.bean.responsebean.EggCabinetResponseBean
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.FlowCollector

class CabDataCollector(private val downstream: FlowCollector<EggCabinetResponseBean>) :
    FlowCollector<Deferred<EggCabinetResponseBean>?> {
    override suspend fun emit(value: Deferred<EggCabinetResponseBean>?) {
        // A null element throws NullPointerException, and a failed deferred rethrows its exception
        // from await.
        downstream.emit(value!!.await())
    }
}
