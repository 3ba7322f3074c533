/*
 * Behaves like filterConfigRequest1: the source flow is shifted to the IO dispatcher, onStart and
 * onCompletion to Main, and every emitted config is saved and reported through
 * FilterConfigSuccessCollector.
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

suspend fun filterConfigRequest2(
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
            // onCompletion sits above catch, so the end log is written on success and on failure,
            // before mFail runs.
            TLog.e("OqsApiservice", "请求结束")
        }
        .flowOn(Dispatchers.Main)
        .catch { OqsApiservice ->
            TLog.e("OqsApiservice", "请求异常+${OqsApiservice.message}")
            mFail.invoke()
        }
        .collect(FilterConfigSuccessCollector(filterConfigManager, filterKey, onSuccess))
}
