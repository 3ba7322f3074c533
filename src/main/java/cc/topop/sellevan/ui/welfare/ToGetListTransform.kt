/*
 * Builds a cold flow that, on each collection, passes every response of the source flow through
 * ToGetListTransformCollector, which emits into the new flow.
 */
package cc.topop.sellevan.ui.welfare

import cc.topop.sellevan.bean.responsebean.YiFanResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ToGetListTransform(
    private val transformFlow: Flow<YiFanResponse>,
    private val welfareViewModel: WelfareFmViewModel
) {
    fun transformed() = flow {
        // this is the new flow's own collector, so results go downstream through it.
        transformFlow.collect(ToGetListTransformCollector(this,welfareViewModel))
    }
}

/** The lucky list with each box's favourite flags merged in (see ToGetListTransformCollector). */
fun Flow<YiFanResponse>.transformLuckyList(welfareViewModel: WelfareFmViewModel) =
    ToGetListTransform(this, welfareViewModel).transformed()
