package cc.topop.sellevan.ui.home

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.FlowCollector
import cc.topop.sellevan.bean.responsebean.FilterConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import cc.topop.sellevan.common.utils.TLog

/**
 * 数据收集器：等待每个Deferred的结果并发给下游
 */
class FilterDataCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A non-Deferred value throws ClassCastException; await suspends until the result is ready
        // and rethrows its failure.
        val config = (value as Deferred<*>).await()
        // Unchecked cast: a wrong result type fails only where downstream uses it.
        downstream.emit(config as T)
    }
}

/**
 * 收集筛选类型的数据流，失败时调用失败回调，结果交给收集器处理。
 *
 * 收集流程：
 * 1. IO 线程执行数据流
 * 2. 主线程处理数据
 * 3. 异常时调用失败回调
 * 4. 收集器处理结果并回调成功
 *
 * @param manager 配置管理器
 * @param filterKey 筛选键
 * @param source 数据流
 * @param mFail 失败回调
 * @param mOnSuccess 成功回调
 */
suspend fun <T> collectFilterData(
    source: Flow<T>,
    manager: FilterConfigManager,
    filterKey: FilterKey,
    mFail: (() -> Unit),
    mOnSuccess: ((FilterConfig?) -> Unit),
) {
    // The first flowOn runs only the source on IO; the second runs map and onEach on Main. catch
    // handles only upstream failures, so exceptions thrown by the collector still reach the
    // caller.
    source.flowOn(Dispatchers.IO)
        .map(mapFilterData())
        .onEach(onEachFilterData())
        .flowOn(Dispatchers.Main)
        .catch(catchFilterData(mFail))
        .collect(FilterConfigSuccessCollector(manager, filterKey, mOnSuccess))
}

/** Each source item is a Deferred config request; the stage waits for its result. */
private fun <T> mapFilterData(): suspend (T) -> FilterConfig = { (it as Deferred<*>).await() as FilterConfig }

private fun onEachFilterData(): suspend (FilterConfig) -> Unit = { TLog.e("OqsApiservice", "请求结果") }

/** Logs the failure and calls mFail; onSuccess is then never called. */
private fun catchFilterData(mFail: () -> Unit): suspend FlowCollector<FilterConfig>.(Throwable) -> Unit = { e ->
    TLog.e("OqsApiservice", "请求异常+${e.message}")
    mFail.invoke()
}
