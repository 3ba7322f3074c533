/*
 * Turns a flow of deferred cabinet responses into plain responses by collecting it through
 * CabDataCollector, which awaits each element in turn.
 */
package cc.topop.sellevan.ui.eggcabinet.view.fragment

import cc.topop.sellevan.bean.responsebean.EggCabinetResponseBean
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CabDataFlow(private val source: Flow<Deferred<EggCabinetResponseBean>?>) {
    suspend operator fun invoke(collector: FlowCollector<EggCabinetResponseBean>) {
        source.collect(CabDataCollector(collector))
    }
}
