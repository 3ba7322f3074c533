/*
 * States of a paged load-more request; success tells whether more pages remain.
 */
package cc.topop.sellevan.common.mvi_core

/**
 * 加载更多（LoadStatus）
 */
sealed class LoadStatus {
    object LoadMoreIdle : LoadStatus()
    object LoadMoreLoading : LoadStatus()
    data class LoadMoreSuccess(val hasMore: Boolean) : LoadStatus()
    data class LoadMoreFail(val error: Throwable) : LoadStatus()
}
