package cc.topop.sellevan.common.mvi_core

/**
 * UI事件，代表用户的一次操作（本质是数据流）
 */
interface UIEvent {

}
