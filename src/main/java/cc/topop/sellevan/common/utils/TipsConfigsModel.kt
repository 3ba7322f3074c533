/*
 * Loads the tips configuration through CacheManager under a key tied to the current user, with the
 * API call as the loader, and turns the cached JSON back into a typed BaseBean.
 */
package cc.topop.sellevan.common.utils

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.responsebean.TipsConfigsResponse
import cc.topop.sellevan.ui.base.model.BaseModel
import cc.topop.sellevan.ui.base.model.BaseModel.LambdaFunction

import cc.topop.sellevan.common.utils.cache.CacheConfig
import cc.topop.sellevan.common.utils.cache.CacheLoader
import cc.topop.sellevan.common.utils.cache.CacheManager

import cc.topop.sellevan.account.UserManager

import io.reactivex.Observable

class TipsConfigsModel: BaseModel(), TipsConfigsContract.IModel {

    override fun getTipsConfigs(): Observable<BaseBean<TipsConfigsResponse>>? {
        val baseKey = CacheConfig.baseKey()
        // With no current user the safe call yields null and toString gives the text "null", so
        // every session without a user shares one key.
        val key = CacheConfig.buildKey(
                UserManager.currentUser()?.id.toString(),
                baseKey
        )
        val loader: CacheLoader<BaseBean<TipsConfigsResponse>> = object : CacheLoader<BaseBean<TipsConfigsResponse>> {
            override fun get(key: String): Observable<BaseBean<TipsConfigsResponse>> {
                // The key argument is ignored, so every load calls the same endpoint.
                return mApiService.getTipsConfigsRx()
            }
        }
        val cacheManager = CacheManager.getInstance()
        return cacheManager?.load(key, true, true, loader)?.flatMap(LambdaFunction { modelCache ->
            val gson = Constants.GLOBAL_GSON
            // Parsing into the raw BaseBean class leaves data without its TipsConfigsResponse
            // type, so data is written back to JSON and parsed again with the concrete class
            // below.
            val body = gson.fromJson(modelCache.content(), BaseBean::class.java)
             val result: BaseBean<TipsConfigsResponse> = BaseBean<TipsConfigsResponse>().apply {
                this.code = body.code
                this.message = body.message
                this.data = gson.fromJson(gson.toJson(body.data), TipsConfigsResponse::class.java)
            }
            TLog.d(TAG, "gson=" + modelCache.content())
            Observable.just(result)
        })
    }

}
