/*
 * Observer base that leaves only onNext to implement. Completion and subscription are ignored, and
 * errors are only logged with their message.
 */
package cc.topop.sellevan.common.rx.subscriber

import cc.topop.sellevan.common.utils.TLog

import io.reactivex.Observer

import io.reactivex.disposables.Disposable

abstract class SimpleObserver<Type> : Observer<Type> {

    private val TAG = SimpleObserver::class.java.name
    override fun onComplete() {
    }

    abstract override fun onNext(value: Type)

    override fun onError(e: Throwable) {
        TLog.e(TAG, "SimpleObserver Throwable = " + e.message)
    }

    override fun onSubscribe(value: Disposable) {
    }
}
