package cc.topop.sellevan.common.mvi_core

/**
 * 将任意三个状态组合在一起
 */
data class StateTuple3<out A, out B, out C>(
    val a: A,
    val b: B,
    val c: C
)
