/*
 * Turns a flow of deferred recommendation results into a flow of their values, awaiting each in
 * order before the next is collected.
 */
package cc.topop.sellevan.ui.eggcabinet.view.fragment

import cc.topop.sellevan.bean.responsebean.MachineContainer
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

/**
 *
 *挂起等待推荐内容请求
 * */
private fun getCabRecomAwait(flow: Flow<Deferred<MachineContainer>>): Flow<MachineContainer> =
    flow {
        flow.collect { re ->
            emit(re.await())
        }
    }
