/*
 * Re-declares every RxJava Observer callback as abstract, so a subclass must implement all four
 * itself.
 */
package cc.topop.sellevan.common.rx.subscriber

import io.reactivex.Observer

import io.reactivex.disposables.Disposable

abstract class DefaultSubscriber<T> : Observer<T> {
    abstract override fun onSubscribe(d: Disposable)

    abstract override fun onNext(t: T)

    abstract override fun onError(e: Throwable)

    abstract override fun onComplete()
}
