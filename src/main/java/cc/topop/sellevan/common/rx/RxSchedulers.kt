/*
 * Supplies one reusable transformer that subscribes on the io scheduler and delivers items on the
 * Android main thread, leaving the items themselves unchanged.
 */
package cc.topop.sellevan.common.rx

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 *
 *  File description:io主线程转换
 *
 */
object RxSchedulers {
    fun <T> io_main(): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream ->
            upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

}
