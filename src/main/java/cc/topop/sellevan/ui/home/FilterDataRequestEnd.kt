/*
 * Logs the end of a filter config request, shaped as a completion handler taking the collector and
 * an optional throwable.
 */
package cc.topop.sellevan.ui.home

import cc.topop.sellevan.bean.responsebean.FilterConfig
import cc.topop.sellevan.common.utils.TLog

import kotlinx.coroutines.flow.FlowCollector

/**
 * onCompletion回调：请求结束时打日志
 */
class FilterDataRequestEnd {
    suspend operator fun invoke(collector: FlowCollector<FilterConfig>, e: Throwable?) {
        TLog.e("OqsApiservice","请求结束")
    }
}
