/*
 * Logs the start of a filter config request, shaped as a start handler that receives the
 * collector.
 */
package cc.topop.sellevan.ui.home

import cc.topop.sellevan.bean.responsebean.FilterConfig
import cc.topop.sellevan.common.utils.TLog

import kotlinx.coroutines.flow.FlowCollector

/**
 * onStart回调：请求开始时打日志
 */
class FilterDataRequestStart {
    suspend operator fun invoke(collector: FlowCollector<FilterConfig>) {
        TLog.e("OqsApiservice","请求开始")
    }
}
