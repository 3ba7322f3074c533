/*
 * Loads a response through CacheManager under a key scoped to the current user, then re-types it.
 * requestWithCache asks the cache layer for a cached-or-network entry, and its flatMap turns the
 * entry's raw JSON into a BaseBean<E> in two parsing passes: the envelope first, then the data
 * field.
 */
package cc.topop.sellevan.ui.base.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.common.utils.Constants
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.data.http.ApiClient
import cc.topop.sellevan.data.http.ApiService
import com.google.gson.Gson
import cc.topop.sellevan.account.UserManager
import io.reactivex.Observable
import cc.topop.sellevan.common.utils.cache.CacheConfig
import cc.topop.sellevan.common.utils.cache.CacheLoader
import cc.topop.sellevan.common.utils.cache.CacheManager

open class BaseModel {
    /** Rx Function written as a lambda (SAM constructor), e.g. for flatMap over a cache entry. */
    fun interface LambdaFunction<T, R> : io.reactivex.functions.Function<T, R>

    val TAG = "BaseModel"
    protected var mApiService: ApiService = ApiClient.getHttpServiceInstance()
    inline fun <reified E> requestWithCache(
        key: String,
        forceNetwork: Boolean,
        saveResult: Boolean,
        networkCache: CacheLoader<BaseBean<E>>
    ): Observable<BaseBean<E>>? {
        // The current user's id is part of the key, so cached entries are kept per user. When
        // there is no user, the null id becomes the text "null".
        val gsonKey: String = CacheConfig.build(
                UserManager.getUser()?.id.toString(), key
            )
        // The call returns null when CacheManager.getInstance() gives no instance.
        return CacheManager.getInstance()?.load<BaseBean<E>>(gsonKey, forceNetwork, saveResult, networkCache)
            ?.flatMap {
                val gson: Gson = Constants.GLOBAL_GSON
                // Gson cannot see E at this point, so the envelope is parsed untyped. Its data is
                // then written back to JSON and read again with E's reified class.
                val baseBean: BaseBean<*> = gson.fromJson(it.json, BaseBean::class.java)
                val type = gson.toJson(baseBean.data)
                val modelType = gson.fromJson(type, E::class.java)
                val bean = BaseBean<E>()
                bean.code = baseBean.code
                bean.message = baseBean.message
                bean.data = modelType
                TLog.d(TAG, "gson=" + it.json)
                Observable.just(bean)
            }
    }
}
