/*
 * Rebuilds a cached JSON entry as a typed YiFanHeadResponse envelope and wraps it in an Observable
 * that emits it once. It works as a one-argument function on CacheEntry. It parses the generic
 * envelope, converts the payload, and copies code and message into a fresh bean before logging the
 * cached JSON.
 */
package cc.topop.sellevan.ui.yifan.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.responsebean.YiFanHeadResponse
import cc.topop.sellevan.common.utils.Constants
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.ui.base.model.BaseModel

import cc.topop.sellevan.common.utils.cache.CacheEntry

import io.reactivex.Observable
import io.reactivex.ObservableSource

import kotlin.jvm.internal.Lambda

class YiFanBannerCacheConverter(private val model: BaseModel) : Lambda<ObservableSource<out BaseBean<YiFanHeadResponse>>>(1), (CacheEntry) -> ObservableSource<out BaseBean<YiFanHeadResponse>> {
    override fun invoke(modelCache: CacheEntry): ObservableSource<out BaseBean<YiFanHeadResponse>> {
        val gson = Constants.GLOBAL_GSON
        val baseBean = gson.fromJson(modelCache.json, BaseBean::class.java)
        // Parsing with the unparameterised BaseBean leaves the payload untyped, so this JSON round
        // trip gives the concrete header type. A null payload stays null.
        val listRespBean = gson.fromJson(gson.toJson(baseBean.data), YiFanHeadResponse::class.java)
        val defaultBaseBean: BaseBean<YiFanHeadResponse> = BaseBean()
        defaultBaseBean.code = baseBean.code
        defaultBaseBean.message = baseBean.message
        defaultBaseBean.data = listRespBean
        TLog.d(model.TAG, "gson=" + modelCache.json)
        return Observable.just(defaultBaseBean)
    }
}
