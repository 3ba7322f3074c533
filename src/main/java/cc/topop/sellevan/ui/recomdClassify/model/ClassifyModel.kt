/*
 * Builds a request map from optional paging, sort, topic and category values, then fetches the
 * gacha filter result through a cache keyed by those values and the current user. On a cache miss,
 * the loader calls the API with every value turned into a string. Each cached or fresh response is
 * re-parsed into a typed BaseBean<MachineContainer>.
 */
package cc.topop.sellevan.ui.recomdClassify.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.responsebean.MachineContainer
import cc.topop.sellevan.common.utils.Constants
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.ui.base.model.BaseModel
import cc.topop.sellevan.account.UserManager
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking
import cc.topop.sellevan.common.utils.cache.CacheConfig
import cc.topop.sellevan.common.utils.cache.CacheLoader
import cc.topop.sellevan.common.utils.cache.CacheManager

class ClassifyModel : BaseModel(){


    /**
     * Changes and returns the same map; a null value leaves any existing entry for that key as it
     * was.
     */
    fun putIfNotNull(key: String, value: Any?, params: HashMap<String, Any>): HashMap<String, Any> {
        value?.let { params[key] = it }
        return params }

        // 构建参数 Map
    fun buildPageParams(
            page: Int?,
            pageSize: Int?,
            sort: Int?,
            theme: Int?,
            cat: HashMap<String, String>?
    ): Map<String, Any> {
        // Category entries go in first, so a non-null argument overwrites a category key with the
        // same name; for example, cat {page=x} with page 2 ends as page=2.
        var params = HashMap<String, Any>()
        cat?.let { params.putAll(it) }
        putIfNotNull("page",page,params)
        putIfNotNull("limit",pageSize,params)
        putIfNotNull("sort",sort,params)
        putIfNotNull("topic",theme,params)
        return params
    }


        /**
         * Pairs are written with no separator between them, so page 1 followed by limit 20 gives
         * page_1limit_20, in the map's iteration order.
         */
        private fun appendStringParam(key: String, value: String?, sb: StringBuilder) {
            value?.let { sb.append("${key}_$it") }
        }

        private fun appendIntParam(key: String, value: Int?, sb: StringBuilder) {
            value?.let { sb.append("${key}_$it") }
        }


    fun loadFilterData(refresh : Boolean,isMemory : Boolean,params: Map<String, Any>) : Observable<BaseBean<MachineContainer>>?{
        //拼接key
        val sb = StringBuilder("")
        val map: Map<String, Any> = params.toMap()
        // Only String and Int values shape the key; values of other types are still sent in the
        // request.
        for ((key, value) in params) {
        when (value) {
            is String -> appendStringParam(key, value, sb)
            is Int -> appendIntParam(key, value, sb)
            // 根据需要添加更多类型的 when 分支
        }
    }

        TLog.d("getFilterData_cache_key",sb.toString())

        val config = CacheConfig
        val key = config.keyPrefix()+sb
        var cacheLoader = object : CacheLoader<BaseBean<MachineContainer>> {
            override fun get(key: String): Observable<BaseBean<MachineContainer>> {
                // fromCallable defers the call until subscription, and runBlocking waits for the
                // suspending API call on the subscribing thread.
                return Observable.fromCallable { runBlocking { mApiService.getGachaFilter(HashMap(map.mapValues { it.value.toString() })) } }
            }
        }

        // The id goes through a string template, so with no current user the text null takes its
        // place.
        var pubKey = config.buildKey("${UserManager.instance.currentUser()?.id}",key)

        // Returns null when CacheManager has no instance; otherwise, data is re-serialised and
        // parsed as MachineContainer, because parsing into the raw BaseBean class gives no typed
        // data.
        return CacheManager.getInstance()?.load(pubKey,refresh,isMemory,cacheLoader)
                ?.flatMap(
                { it ->
                    val result = Constants.GLOBAL_GSON.fromJson(it.content(),BaseBean::class.java).let { bean ->
                        val gson = Constants.GLOBAL_GSON
                        val classifyBean = MachineContainer::class.java
                        val data = gson.fromJson(gson.toJson(bean.data), classifyBean)
                        BaseBean<MachineContainer>().also { newBean ->
                            newBean.code = bean.code
                            newBean.message = bean.message
                            newBean.data = data
                        }
                    }
                    TLog.d(TAG,"gson=${it.content()}")
                    return@flatMap Observable.just(result)
                })



    }

}
