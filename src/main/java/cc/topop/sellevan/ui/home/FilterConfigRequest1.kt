/*
 * Collects a filter-config flow whose source runs on IO while the start and end logs run on Main,
 * passing each value to FilterConfigSuccessCollector and turning upstream failures into an mFail
 * call.
 */
package cc.topop.sellevan.ui.home

import cc.topop.sellevan.bean.responsebean.FilterConfig
import cc.topop.sellevan.common.utils.TLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * 先在IO线程，然后在Main线程
 */
suspend fun filterConfigRequest1(
    flow: Flow<FilterConfig>,
    mFail: () -> Unit,
    filterConfigManager: FilterConfigManager,
    filterKey: FilterKey,
    onSuccess: (FilterConfig?) -> Unit
) {
    flow.flowOn(Dispatchers.IO)
        .onStart {
            TLog.e("OqsApiservice", "请求开始")
        }
        .onCompletion {
            TLog.e("OqsApiservice", "请求结束")
        }
        .flowOn(Dispatchers.Main)
        .catch { OqsApiservice ->
            TLog.e("OqsApiservice","请求异常+${OqsApiservice.message}")
            // After catch the flow ends normally, so collect returns; exceptions thrown by the
            // collector itself bypass this block and reach the caller.
            mFail.invoke()
        }
        // 收集结果
        .collect(FilterConfigSuccessCollector(filterConfigManager,filterKey, onSuccess))
}
