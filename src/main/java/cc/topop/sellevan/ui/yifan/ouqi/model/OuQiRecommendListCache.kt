/*
 * Turns a cached JSON entry back into a one-item observable of the typed recommend-list response
 * by parsing the untyped bean, then reparsing its data field.
 */
package cc.topop.sellevan.ui.yifan.ouqi.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.responsebean.OuQiRecommendResponse
import cc.topop.sellevan.common.utils.Constants
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.ui.base.model.BaseModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import cc.topop.sellevan.common.utils.cache.CacheEntry

class OuQiRecommendListCache constructor(private val model: BaseModel) : (CacheEntry) -> ObservableSource<out BaseBean<OuQiRecommendResponse>> {

    // Rebuilds a typed response bean from the cached raw JSON.
    override fun invoke(modelCache: CacheEntry): ObservableSource<out BaseBean<OuQiRecommendResponse>> {
        val gson = Constants.GLOBAL_GSON
        val cur = gson.fromJson(modelCache.content(), BaseBean::class.java)
        // Serialising the data back to JSON and parsing it again is needed because the raw
        // BaseBean parse gives no OuQiRecommendResponse type for data.
        val dataObj = gson.fromJson(gson.toJson(cur.data),
                OuQiRecommendResponse::class.java)
        val result = BaseBean<OuQiRecommendResponse>()
        result.code = cur.code
        result.message = cur.message
        result.data = dataObj
        TLog.d(model.TAG, "gson=" + modelCache.content())
        // Emits just this rebuilt bean, then completes.
        return Observable.just<BaseBean<OuQiRecommendResponse>>(result)
    }
}
