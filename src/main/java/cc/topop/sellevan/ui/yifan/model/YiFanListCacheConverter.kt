/*
 * Converts a cached JSON entry into a single-emission Observable of a YiFanResponse envelope, as a
 * one-argument function on CacheEntry. The envelope is parsed generically and its payload is
 * converted to the list type. Code and message are copied into a new bean, and the cached JSON is
 * logged before emitting.
 */
package cc.topop.sellevan.ui.yifan.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.responsebean.YiFanResponse
import cc.topop.sellevan.common.utils.Constants
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.ui.base.model.BaseModel

import cc.topop.sellevan.common.utils.cache.CacheEntry

import io.reactivex.Observable
import io.reactivex.ObservableSource

import kotlin.jvm.internal.Lambda

class YiFanListCacheConverter(private val model: BaseModel) : Lambda<ObservableSource<out BaseBean<YiFanResponse>>>(1), (CacheEntry) -> ObservableSource<out BaseBean<YiFanResponse>> {
    override fun invoke(modelCache: CacheEntry): ObservableSource<out BaseBean<YiFanResponse>> {
        val gson = Constants.GLOBAL_GSON
        val baseBean = gson.fromJson(modelCache.json, BaseBean::class.java)
        // The generic parse yields a map for data, and serialising and reparsing it produces the
        // typed list response. A malformed entry throws here instead of emitting.
        val listRespBean = gson.fromJson(gson.toJson(baseBean.data), YiFanResponse::class.java)
        val defaultBaseBean: BaseBean<YiFanResponse> = BaseBean()
        defaultBaseBean.code = baseBean.code
        defaultBaseBean.message = baseBean.message
        defaultBaseBean.data = listRespBean
        TLog.d(model.TAG, "gson=" + modelCache.json)
        return Observable.just(defaultBaseBean)
    }
}
