/*
 * States of a pull-to-refresh request; only failure carries data, the thrown error.
 */
package cc.topop.sellevan.common.mvi_core

/**
 * 下拉刷新（RefreshStatus）
 */
sealed class RefreshStatus {
    object RefreshIdle     : RefreshStatus()
    object RefreshLoading  : RefreshStatus()
    object RefreshSuccess  : RefreshStatus()
    data class RefreshFail(val error: Throwable) : RefreshStatus()
}
