/*
 * Awaits each upstream Deferred response in arrival order and re-emits its result downstream.
 */
package cc.topop.sellevan.ui.eggcabinet.view.fragment

import cc.topop.sellevan.bean.responsebean.EmptyResponseBean
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 切换保护状态：等待请求结果并发出
 */
internal fun Flow<Deferred<EmptyResponseBean>>.toChangeEggProtectAsFlow() = flow {
    collect {
        // A failed Deferred rethrows into the collector.
        emit(it.await())
    }
}
