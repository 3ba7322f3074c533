/*
 * Stamps every machine in each MachineContainer with the current recommendation page. It then
 * requests classify descriptions for their ids and source types and hands the awaited result, with
 * the container, to MachineListCollector, which feeds the downstream LocalMachineList collector.
 * collectRecomTransform is the entry point that wraps a receiver collector this way.
 */
package cc.topop.sellevan.ui.eggcabinet.view.fragment

import androidx.lifecycle.viewModelScope
import cc.topop.sellevan.bean.requestbean.ClassifyDescRequestBean
import cc.topop.sellevan.bean.responsebean.LocalMachineList
import cc.topop.sellevan.bean.responsebean.MachineContainer
import cc.topop.sellevan.data.http.asyncClassifyDesc
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

internal class RecomTransformCollector(
    private val downstream: FlowCollector<LocalMachineList>,
    private val model: CabinetFmViewModel,
) : FlowCollector<MachineContainer> {
    override suspend fun emit(value: MachineContainer) {
        val container = value
        val machineIds = ArrayList<Long>()
        val sourceTypes = ArrayList<Int>()
        val classifyDescRequestBean = ClassifyDescRequestBean()
        // Ids and source types are added in the same order, so index i in both lists refers to the
        // same machine.
        for (index in container.machines.indices) {
            container.machines[index].pager = model.recomPage
            machineIds.add(container.machines[index].id)
            sourceTypes.add(container.machines[index].favoriteSrourceType)
        }
        classifyDescRequestBean.ids = machineIds
        classifyDescRequestBean.source_type = sourceTypes

        // asyncClassifyDesc is called once, here, while the flow is built; the flow only carries
        // the returned deferred, which is awaited below.
        val asyncS1Flow = flowOf(model.viewModelScope.asyncClassifyDesc(classifyDescRequestBean))
        // Await the deferred request on the IO dispatcher
        val asyncData2Flow = flow {
            asyncS1Flow.collect {
                emit(it.await())
            }
        }.flowOn(Dispatchers.IO)

        // The container is passed along so the collector can combine the description result with
        // the stamped machines.
        asyncData2Flow.collect(CabinetFmViewModel.MachineListCollector(downstream, container))
    }
}

internal suspend fun FlowCollector<LocalMachineList>.collectRecomTransform(
    source: Flow<MachineContainer>,
    model: CabinetFmViewModel,
) {
    // Each call wraps this receiver as the downstream of a new transform collector.
    source.collect(RecomTransformCollector(this, model))
}
