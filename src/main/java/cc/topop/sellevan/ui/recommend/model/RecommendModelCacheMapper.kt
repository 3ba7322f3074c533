/*
 * Rebuilds a typed BaseBean<RecommendResponse> from a cached JSON entry and emits it as a one-item
 * Observable, so the class can serve as a function from a CacheEntry to a stream.
 */
package cc.topop.sellevan.ui.recommend.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.responsebean.RecommendResponse
import cc.topop.sellevan.common.utils.Constants
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.ui.base.model.BaseModel
import cc.topop.sellevan.common.utils.cache.CacheEntry
import io.reactivex.Observable
import io.reactivex.ObservableSource

class RecommendModelCacheMapper(private val baseModel: BaseModel) : (CacheEntry) -> ObservableSource<out BaseBean<RecommendResponse>> {
    override fun invoke(modelCache: CacheEntry): ObservableSource<out BaseBean<RecommendResponse>> {
        val gson = Constants.GLOBAL_GSON
        val jsonElement = gson.fromJson(modelCache.json, BaseBean::class.java)
        // Gson parses data untyped through the raw BaseBean class, so data is written back to JSON
        // and parsed again as RecommendResponse.
        val recommendResponse = gson.fromJson(gson.toJson(jsonElement.data), RecommendResponse::class.java)
        val bean = BaseBean<RecommendResponse>().apply {
            code = jsonElement.code
            message = jsonElement.message
            data = recommendResponse
        }
        TLog.d(baseModel.TAG, "gson=${modelCache.json}")
        return Observable.just(bean)
    }
}
