package cc.topop.sellevan.ui.noob.view

/**
 * Posted on RxBus when the new-user pages change something (a prize claimed, a machine played),
 * so the other pages reload.
 */
data class RefreshEvent<T>(val data: T)
