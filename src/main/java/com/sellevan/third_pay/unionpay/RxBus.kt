package com.sellevan.third_pay.unionpay

import io.reactivex.Flowable
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor

/**
 * Process-wide event bus; every post goes to all current subscribers of the one shared subject.
 */
internal class RxBus private constructor() {
    private val subject: FlowableProcessor<Any> = PublishProcessor.create()

    fun hasObservers(): Boolean {
        return subject.hasSubscribers()
    }

    fun post(obj: Any) {
        subject.onNext(obj)
    }

    fun toObservable(): Flowable<Any> {
        return subject
    }

    fun <T> ofType2(tClass: Class<T>): Flowable<T> {
        return subject.ofType(tClass)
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
