/*
 * Base for screen state, stamped with its creation time in milliseconds.
 */
package cc.topop.sellevan.common.mvi_core

/**
 * UI状态，代表界面持久化的数据（本质是状态流)
 */
open class UIState {
    var version: Long = System.currentTimeMillis()
}
