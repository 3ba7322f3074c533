/*
 * Provides RxJava transformers that run network calls on the io scheduler, deliver results on the
 * Android main thread and unwrap the server's response envelopes. The envelope-handling
 * transformers work in two flatMap stages: the first reacts to notices and receives carried on a
 * successful response, and the second either passes on the payload or turns a failed response into
 * an ApiException holding the server's code and message. The variants that take an activity also
 * bind the stream to that activity's lifecycle. The Application variants take no activity, so they
 * show no notices and bind to nothing.
 */
package cc.topop.sellevan.common.rx

import android.util.Log

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.base.BaseBeanList
import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.bean.local.PrizeDataBean
import cc.topop.sellevan.common.exception.ApiException
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.ui.base.view.activity.BaseActivity

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 *
 *  File description:结果处理
 *
 */
object RxHttpReponseCompat {
    internal val TAG = javaClass.name

    /**
     * 用于统一处理返回实体类的操作
     */
    fun <T> compatResult(contextActivity: BaseActivity): ObservableTransformer<BaseBean<T>, T> {
        // Because observeOn(mainThread) comes before the flatMaps, both stages run on the main
        // thread. The later subscribeOn does not change where the source runs, since the
        // subscribeOn nearest the source decides.
        return ObservableTransformer { tObservable ->
            return@ObservableTransformer tObservable.subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            ).flatMap newFlat@{ tBaseBean: BaseBean<T> ->
                return@newFlat Observable.create<BaseBean<T>> { e ->
                    if (tBaseBean.success() && tBaseBean.notices != null) {
                        // runCatching turns the NullPointerException from a null data into a
                        // failure, so getOrDefault gives false; for example, data null means this
                        // is not treated as a login response.
                        val loginTypeResult = kotlin.runCatching {
                            tBaseBean.data!!.javaClass.simpleName == "LoginResponseBean"
                        }
                        val isLoginType = loginTypeResult.getOrDefault(false)
                        val list = BaseBeanNoData.toReciveBean(
                            tBaseBean.notices, tBaseBean.receives
                        )
                        // The notices are sent to RxBus listeners as a PrizeDataBean event, tagged
                        // with whether this response was a login result. The bean itself is passed
                        // on unchanged either way.
                        RxBus.getDefault().post(PrizeDataBean(list, isLoginType))
                        e.onNext(tBaseBean)
                        e.onComplete()
                    } else {
                        e.onNext(tBaseBean)
                        e.onComplete()
                    }
                }
            }.flatMap { tBaseBean ->
                return@flatMap if (tBaseBean.success()) {
                    Observable.create<T> { subscriber ->
                        try {
                            // RxJava 2 forbids emitting null, so a successful response with no
                            // data becomes an error instead of an item.
                            if (tBaseBean.data == null) {
                                subscriber.onError(Throwable(""))
                            } else {
                                tBaseBean.data?.let { subscriber.onNext(it) }
                            }
                            subscriber.onComplete()
                        } catch (e: Exception) {
                            subscriber.onError(e)
                        }
                    }
                } else {
                    Log.e("TAG", "RxHttpReponseCompat ObservableTransformer" + tBaseBean.message)
                    // A failed response is raised as an ApiException so RxErrorHandler.handleError
                    // can keep its code; a missing message becomes "nodata".
                    Observable.error(
                        ApiException(
                            tBaseBean.code, tBaseBean.message ?: "nodata"
                        )
                    )
                }
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(contextActivity.bindToLifecycle<T>())
        }
    }

    /**
     * 用于统一处理BaseBeanList返回列表数据集合的操作
     */
    fun <T> compatResultWithList(contextActivity: BaseActivity): ObservableTransformer<BaseBeanList<T>, BaseBeanList<T>> {
        // Works in the same two stages as compatResult, but emits the whole BaseBeanList rather
        // than unwrapping it. Notices are shown directly through showNoticeAltDlg, which runs on
        // the main thread because of the observeOn before the first flatMap.
        return ObservableTransformer { listObservable ->
            return@ObservableTransformer listObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).flatMap flat@{ tBaseBean: BaseBeanList<T> ->
                    return@flat Observable.create<BaseBeanList<T>> { e ->
                        TLog.e(TAG, "flatMap1 CurrentTheadName=" + Thread.currentThread().name)
                        if (tBaseBean.success()) {
                            contextActivity.showNoticeAltDlg(
                                BaseBeanNoData.toReciveBean(
                                    tBaseBean.notices, tBaseBean.receives
                                )
                            )
                        }
                        e.onNext(tBaseBean)
                        e.onComplete()
                    }
                }.flatMap<BaseBeanList<T>> { tBaseBean ->
                    if (tBaseBean.success()) {
                        // A successful list response is re-emitted as is, even when the list is
                        // empty; only a failing status becomes an error.
                        Observable.create<BaseBeanList<T>> { subscriber ->
                            try {
                                subscriber.onNext(tBaseBean)
                                subscriber.onComplete()
                            } catch (e: Exception) {
                                subscriber.onError(e)
                            }
                        }
                    } else {
                        Log.e("TAG", "RxHttpReponseCompat ObservableTransformer" + tBaseBean.message)
                        Observable.error(
                            ApiException(
                                tBaseBean.code, tBaseBean.message ?: "nodata"
                            )
                        )
                    }
                }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .compose(contextActivity.bindToLifecycle<BaseBeanList<T>>())
        }
    }

    /**
     * 用于统一处理
     * 返回实体类中不含数据的操作
     */
    fun compatResultWithNoData(contextActivity: BaseActivity): ObservableTransformer<BaseBeanNoData, Any?> {
        // Handles responses with no payload: on success a placeholder Any() is emitted so
        // subscribers still get an onNext, and notices are shown through showNoticeAltDlg as in
        // compatResultWithList.
        return ObservableTransformer { tObservable ->
            return@ObservableTransformer tObservable.subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            ).flatMap newFlat@{ tBaseBean: BaseBeanNoData ->
                return@newFlat Observable.create<BaseBeanNoData> { e ->
                    TLog.e(TAG, "flatMap1 CurrentTheadName=" + Thread.currentThread().name)
                    if (tBaseBean.success()) {
                        contextActivity.showNoticeAltDlg(
                            BaseBeanNoData.toReciveBean(
                                tBaseBean.notices, tBaseBean.receives
                            )
                        )
                    }
                    e.onNext(tBaseBean)
                    e.onComplete()
                }
            }.flatMap<Any> { tBaseBean ->
                if (tBaseBean.success()) {
                    Observable.create<Any> { subscriber ->
                        try {
                            subscriber.onNext(Any())
                            subscriber.onComplete()
                        } catch (e: Exception) {
                            subscriber.onError(e)
                        }
                    }
                } else {
                    Log.e("TAG", "RxHttpReponseCompat ObservableTransformer" + tBaseBean.message)
                    Observable.error(
                        ApiException(
                            tBaseBean.code, tBaseBean.message ?: "nodata"
                        )
                    )
                }
            }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .compose(contextActivity.bindToLifecycle<Any>())
        }

    }

    /**
     * 绑定生命周期的转换
     */
    fun <T> normalTransformerBindLife(contextActivity: BaseActivity): ObservableTransformer<T, T> {
        // Only moves work to io and delivery to the main thread, and ties the stream to
        // contextActivity's lifecycle; the items themselves are not inspected.
        return ObservableTransformer { upstream ->
            return@ObservableTransformer upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(contextActivity.bindToLifecycle<T>())
        }
    }

    /**
     * 不绑定生命周期的转换
     */
    @JvmStatic
    fun <T> normalTransformer(): ObservableTransformer<T, T> {
        // Uses the same threading as normalTransformerBindLife but has no lifecycle binding, so
        // the subscription is not ended when an activity closes. @JvmStatic lets Java call it as a
        // static method.
        return ObservableTransformer { upstream ->
            return@ObservableTransformer upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * 用于统一处理返回实体类的操作
     *
     */
    fun <T> compatResultApplication(): ObservableTransformer<BaseBean<T>, T> {
        // Unwraps BaseBean like compatResult but without an activity: notices are ignored, and
        // both subscription and delivery stay on io. Subscribers must therefore switch to the main
        // thread themselves before touching views.
        return ObservableTransformer { observable ->
            return@ObservableTransformer observable
                    .flatMap { tBaseBean ->
                        if (tBaseBean.success()) { //状态码成功

                            Observable.create<T> {
                                try {
                                    if (tBaseBean.data == null) { //内容为空
                                        it.onError(Throwable("data为空"))
                                    } else {
                                        it.onNext(tBaseBean.data!!)
                                        it.onComplete()
                                    }
                                } catch (e: Exception) {
                                    it.onError(e)
                                }
                            }


                        } else {
                            Log.e("TAG", "RxHttpReponseCompat ObservableTransformer" + tBaseBean.message)//状态码错误
                            Observable.error(ApiException(tBaseBean.code, tBaseBean.message?: "nodata"))
                        }
                    }.observeOn(Schedulers.io()).subscribeOn(Schedulers.io())

        }
    }

    /**
     * 返回实体类中不含数据的操作, without an activity: no lifecycle binding and no notice dialog
     */
    fun compatResultWithNoDataApplication(): ObservableTransformer<BaseBeanNoData, Any?> {
        // map suits a result with no payload: RxJava turns the ApiException thrown inside it into
        // onError, and success emits a placeholder Any(). Unlike compatResultApplication, delivery
        // happens on the main thread.
        return ObservableTransformer { observable ->
            return@ObservableTransformer observable.map<Any?> { tBaseBean ->
                if (!tBaseBean.success()) throw ApiException(tBaseBean.code, tBaseBean.message ?: "nodata")
                Any()
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }
    }

}
