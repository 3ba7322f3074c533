/*
 * Lets a response collector take in a flow of pending responses.
 */
package cc.topop.sellevan.ui.eggcabinet.view.fragment

import cc.topop.sellevan.bean.responsebean.CabinetDetailProductResponse
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<CabinetDetailProductResponse>.produceEggDetails(source: Flow<Deferred<CabinetDetailProductResponse>>){
    // Each Deferred is awaited in emission order before the next one is taken.
    source.collect(EggDetailsFlowCollector(this))
}
