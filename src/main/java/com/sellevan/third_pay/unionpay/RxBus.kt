package com.sellevan.third_pay.unionpay

import rg.c_2
import rg.e_2
import xf.j_2

/**
 * Process-wide event bus; every post goes to all current subscribers of the one shared subject.
 */
internal class RxBus private constructor() {
    private val subject: c_2<Any> = e_2.S8()

    fun hasObservers(): Boolean {
        return subject.O8()
    }

    fun post(obj: Any) {
        subject.onNext(obj)
    }

    fun toObservable(): j_2<Any> {
        return subject
    }

    fun <T> ofType2(tClass: Class<T>): j_2<T> {
        return subject.o4(tClass)
    }

    companion object {
        val instance: RxBus
            get() = BusHolder.bus
    }

    /**
     * The holder object creates the instance lazily on first access to instance.
     */
    private object BusHolder {
        val bus = RxBus()
    }
}
