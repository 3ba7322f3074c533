/*
 * Turns a cached JSON entry into a one-item Observable of an OuQiRecommendResponse envelope, so
 * cached data can be emitted where a network result is expected. It parses the envelope, rebuilds
 * the payload as the concrete type, copies code and message into a fresh BaseBean, and logs the
 * raw JSON under the model's tag.
 */
package cc.topop.sellevan.ui.yifan.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.responsebean.OuQiRecommendResponse
import cc.topop.sellevan.common.utils.Constants
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.ui.base.model.BaseModel

import cc.topop.sellevan.common.utils.cache.CacheEntry

import io.reactivex.Observable
import io.reactivex.ObservableSource

import kotlin.jvm.internal.Lambda

class OqsRecomdRefreshCacheConverter(private val model: BaseModel) : Lambda<ObservableSource<out BaseBean<OuQiRecommendResponse>>>(1), (CacheEntry) -> ObservableSource<out BaseBean<OuQiRecommendResponse>> {
    override fun invoke(modelCache: CacheEntry): ObservableSource<out BaseBean<OuQiRecommendResponse>> {
        val gson = Constants.GLOBAL_GSON
        // Malformed JSON makes fromJson throw, and the exception leaves invoke before any
        // Observable is built.
        val baseBean = gson.fromJson(modelCache.json, BaseBean::class.java)
        // The raw BaseBean class leaves data as Gson's generic map, so it is written back to JSON
        // and read again as the concrete type. A null data becomes "null" and reads back as null.
        val listRespBean = gson.fromJson(gson.toJson(baseBean.data), OuQiRecommendResponse::class.java)
        val defaultBaseBean: BaseBean<OuQiRecommendResponse> = BaseBean()
        defaultBaseBean.code = baseBean.code
        defaultBaseBean.message = baseBean.message
        defaultBaseBean.data = listRespBean
        TLog.d(model.TAG, "gson=" + modelCache.json)
        return Observable.just(defaultBaseBean)
    }
}
