/*
 * Collects a flow whose items must each be Deferred, awaits each one and passes its result to
 * collector.
 */
package cc.topop.sellevan.ui.mine.myinfo.view

import cc.topop.sellevan.bean.responsebean.MineFunMenuData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun toGetMineMenuTransform(flow: Flow<Any>, collector: FlowCollector<ArrayList<MineFunMenuData>>) {
    flow.collect(ToGetMineMenuCollector(collector))
}
