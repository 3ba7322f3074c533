package cc.topop.sellevan.ui.base.presenter

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.data.http.ApiService
import cc.topop.sellevan.data.http.HttpCenter
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking

/**
 * Wraps one ApiService call as the Observable the MVP models hand to their presenters, which
 * compose it with RxHttpReponseCompat (that subscribes on the IO scheduler, so the call runs there).
 */
fun <T> apiObservable(call: suspend ApiService.() -> T): Observable<T> =
    Observable.fromCallable { runBlocking { HttpCenter.getApi().call() } }

/** The same for calls that answer without data, in the BaseBeanNoData form RxHttpReponseCompat.compatResultWithNoData takes. */
fun apiNoDataObservable(call: suspend ApiService.() -> BaseBean<BaseBeanNoData>): Observable<BaseBeanNoData> =
    apiObservable(call).map { bean ->
        BaseBeanNoData().apply {
            code = bean.code
            message = bean.message
            notices = bean.notices
            receives = bean.receives
        }
    }
