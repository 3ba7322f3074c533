package cc.topop.sellevan.common.mvi_core

/**
 * UI副作用，代表生命周期短的行为事件
 * 本质是事件流
 */
interface UIEffect
