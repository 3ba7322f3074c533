package cc.topop.sellevan.common.mvi_core

/**
 * 通用的联合状态容器
 * 将任意两个状态组合在一起
 */
data class StateTuple2<out A, out B>(
    val a: A,
    val b: B
)
