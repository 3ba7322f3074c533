/*
 * Supplies the filter and sort configuration for several listing types. It returns a cached copy
 * while it is fresh and otherwise requests a new one from the API. Each public loader goes through
 * fetchFilterObservable (Rx) or fetchFilterFlow (coroutines). While the timestamp stored under
 * key+"time" is under ten minutes old, the config comes from the in-memory map, then from
 * serialized storage, and otherwise a built default is used. Network results for some types get a
 * price or energy band filter inserted, then saveConfig stores them in memory, on disk and with a
 * timestamp. When a request fails, the loaders fall back to loadFilterConfig, so the callback runs
 * on both success and error.
 */
package cc.topop.sellevan.ui.home

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import cc.topop.sellevan.bean.local.SortIntentParams
import cc.topop.sellevan.bean.responsebean.Filter
import cc.topop.sellevan.bean.responsebean.FilterConfig
import cc.topop.sellevan.bean.responsebean.Sort
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.utils.SPUtils
import cc.topop.sellevan.common.utils.SerializableUtils
import cc.topop.sellevan.data.http.ApiClient
import cc.topop.sellevan.data.http.asFlow
import cc.topop.sellevan.data.http.requestFilterConfig
import cc.topop.sellevan.data.http.requestMachineFilterConfig
import cc.topop.sellevan.data.http.requestOuqiFilterConfig
import cc.topop.sellevan.data.http.toRequest
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

/**
 * 筛选配置管理器
 */
class FilterConfigManager private constructor() {
    companion object {
        private var instance: FilterConfigManager? = null

        @Synchronized
        fun getInstance(): FilterConfigManager {
            if (instance == null) {
                instance = FilterConfigManager()
            }
            return instance!!
        }

        // 判断是否为价格区间筛选（普通价格或能量值价格）
        fun isPriceFilter(filter: Filter?): Boolean {
            // Matches by display name only, using the names that buildPriceFilter and
            // buildEnergyFilter give their filters; a null filter yields false.
            return "价格区间" == filter?.name ||
                    "能量值价格区间" == filter?.name
        }

        /** The cached or default config of manager for key, for the request fallbacks. */
        fun loadConfigStatic(manager: FilterConfigManager, key: String?, assetName: String): FilterConfig =
            manager.loadFilterConfig(key, assetName)
    }

    // 缓存及过期时间（毫秒），10分钟
    private val cache: HashMap<String?, FilterConfig> = HashMap()
    /**
     * 1000 × 60 × 10 = 600000 ms; isCacheExpired compares the elapsed Long time against this.
     */
    private val cacheTtl: Int = 1000 * 60 * 10

    fun loadCabinetFilters(
        cacheKey: FilterKey,
        context: Context,
        mOnSuccess: (FilterConfig) -> Unit
    ) {
        // Calls through the companion's instance rather than this, so nothing is requested and
        // mOnSuccess never runs unless getInstance has already created it; on error the fallback
        // default sort title is 热门.
        FilterConfigManager.instance?.fetchFilterObservable(
            SortIntentParams.TYPE_CABINET,
            context,
            cacheKey,
            mOnSuccess
        )
            ?.subscribe({ mOnSuccess(it) }) { mOnSuccess(loadFilterConfig(cacheKey.key, "热门")) }
    }

    fun loadEnergyOuqiFilters(
        cacheKey: FilterKey,
        context: Context,
        mOnSuccess: (FilterConfig) -> Unit
    ) {
        FilterConfigManager.instance?.fetchFilterObservable(
            SortIntentParams.TYPE_ENERGY_OUQI,
            context,
            cacheKey,
            mOnSuccess
        )
            ?.subscribe({ mOnSuccess(it) }) {
                // Fallback after a failed request; loadFilterConfig puts a disk copy into the
                // memory map, so a missing key here means the config is the built default.
                val config = loadFilterConfig(cacheKey.key, "热门")
                // In the built default, index 0 holds the price band filter, which is replaced
                // with the energy band filter for this type.
                if (!cache.containsKey(cacheKey.key)) {
                    (config.filter as? MutableList<Filter?>)?.set(0, buildEnergyFilter())
                }
                mOnSuccess(config)
            }
    }

    /**
     * 加载筛选配置
     */
    fun loadBradeLiaFilters(
        cacheKey: FilterKey,
        context: Context,
        mOnSuccess: (FilterConfig) -> Unit
    ) {
        // TYPE_BRADELIA reaches the final else branch of fetchFilterObservable.
        FilterConfigManager.instance?.fetchFilterObservable(
            SortIntentParams.TYPE_BRADELIA,
            context,
            cacheKey,
            mOnSuccess
        )?.subscribe({ mOnSuccess(it) }, { mOnSuccess(loadFilterConfig(cacheKey.key, "热门")) })
    }

    fun loadOuqiFilters(
        cacheKey: FilterKey,
        context: Context,
        mOnSuccess: (FilterConfig) -> Unit
    ) {
        // Ouqi uses 最新开售 as its default sort title instead of 热门.
        FilterConfigManager.instance?.fetchFilterObservable(
            SortIntentParams.TYPE_OUQI,
            context,
            cacheKey,
            mOnSuccess
        )?.subscribe({ mOnSuccess(it) }) { mOnSuccess(loadFilterConfig(cacheKey.key, "最新开售")) }
    }

    fun loadOuqiFiltersAsync(
        cacheKey: FilterKey,
        lifecycleCoroutineScope: LifecycleCoroutineScope,
        mOnSuccess: (FilterConfig) -> Unit
    ) {
        // Coroutine variant; both the success and the error path end in mOnSuccess.
        fetchFilterFlow(
            SortIntentParams.TYPE_OUQI,
            lifecycleCoroutineScope,
            cacheKey,
            { mOnSuccess(it) },
            { mOnSuccess(loadFilterConfig(cacheKey.key, "最新开售")) }
        )
    }

    /**
     * 加载抽赏机台的筛选条件
     */
    fun loadMachineFilters(
        key: FilterKey,
        context: Context?,
        mOnSuccess: (FilterConfig) -> Unit
    ) {
        // With a null context nothing is requested and mOnSuccess is never called; unlike the
        // loaders above, this one calls fetchFilterObservable on this.
        if (context != null) {
            fetchFilterObservable(
                SortIntentParams.TYPE_MACHINE,
                context,
                key,
                mOnSuccess
            ).subscribe({ mOnSuccess(it) }, { mOnSuccess(loadFilterConfig(key.key, "热门")) })
        }
    }

    /**
     * 统一获取筛选配置的Observable
     */
    private fun fetchFilterObservable(
        type: Int,
        context: Context?,
        cacheKey: FilterKey,
        onSuccess: (FilterConfig) -> Unit
    ): Observable<FilterConfig> {
        // The fresh-cache path; the sort title only matters when neither memory nor disk holds the
        // key and a default is built.
        if (!isCacheExpired(cacheKey.key)) {
            val name = if (type == SortIntentParams.TYPE_OUQI) "最新开售" else "热门"
            val filterConfig = loadFilterConfig(
                cacheKey.key, name
            )
            return toObservable(filterConfig)
        }
        // Every network branch casts context to BaseActivity, so the caller must pass a
        // BaseActivity.
        if (type == SortIntentParams.TYPE_MACHINE) {
            // Machine configs are requested with the key's params, and the price filter goes at
            // index 1.
            return ApiClient.getApiService().getMachineFilterConfig(cacheKey.params)
                .compose(RxHttpReponseCompat.compatResult(context as BaseActivity))
                .doOnNext { saveConfig(addPriceFilter(it, 1), cacheKey.key) }
        }
        // Ouqi configs get the price filter at index 0.
        if (type == SortIntentParams.TYPE_OUQI) {
            return ApiClient.getApiService().getOuqiFilterConfig()
                .compose(RxHttpReponseCompat.compatResult(context as BaseActivity))
                .doOnNext { saveConfig(addPriceFilter(it, 0), cacheKey.key) }
        }
        // Energy ouqi configs get the energy band filter instead of the price filter.
        if (type == SortIntentParams.TYPE_ENERGY_OUQI) {
            return ApiClient.getApiService().getEnergyOuqiFilterConfig()
                .compose(RxHttpReponseCompat.compatResult(context as BaseActivity))
                .doOnNext { saveConfig(addEnergyFilter(it, 0), cacheKey.key) }
        } else if (type == SortIntentParams.TYPE_CABINET) {
            // Cabinet configs are saved exactly as received.
            return ApiClient.getApiService().getCabinetFilterConfig()
                .compose(RxHttpReponseCompat.compatResult(context as BaseActivity))
                .doOnNext { saveConfig(it, cacheKey.key) }
        } else {
            // Any type not matched above, including TYPE_BRADELIA, lands here.
            return ApiClient.getApiService().getBradeLiaFilterConfigRx()
                .compose(RxHttpReponseCompat.compatResult(context as BaseActivity))
                .doOnNext { saveConfig(it, cacheKey.key) }
        }
    }

    /**
     * 统一获取筛选配置的Flow
     */
    private fun fetchFilterFlow(
        type: Int,
        scope: LifecycleCoroutineScope,
        cacheKey: FilterKey,
        onSuccess: (FilterConfig) -> Unit,
        onError: () -> Unit
    ) {
        // On a fresh cache, onSuccess runs synchronously and no request is made.
        if (!isCacheExpired(cacheKey.key)) {
            val name = if (type == SortIntentParams.TYPE_OUQI) "最新开售" else "热门"
            val filterConfig = loadFilterConfig(
                cacheKey.key, name
            )
            onSuccess(filterConfig)
        } else {
            if (type == SortIntentParams.TYPE_MACHINE) {
                // The flow request takes string values, so each param value is converted with
                // toString.
                val params = HashMap<String, String>()
                cacheKey.params.forEach { (key, value) ->
                    params[key] = value.toString()
                }
                // addPriceFilter changes the config and returns the same object, so onSuccess
                // receives the config with the filter already inserted.
                requestMachineFilterConfig(scope, params).asFlow().toRequest(scope, onError) { config ->
                    saveConfig(addPriceFilter(config, 1), cacheKey.key)
                    onSuccess(config)
                }
            } else if (type == SortIntentParams.TYPE_OUQI) {
                requestOuqiFilterConfig(scope).asFlow().toRequest(scope, onError) { config ->
                    saveConfig(addPriceFilter(config, 0), cacheKey.key)
                    onSuccess(config)
                }
            } else {
                // Every type other than machine and ouqi uses the generic request and is saved
                // unchanged.
                requestFilterConfig(scope).asFlow().toRequest(scope, onError) { config ->
                    saveConfig(config, cacheKey.key)
                    onSuccess(config)
                }
            }
        }
    }

    private fun toObservable(config: FilterConfig): Observable<FilterConfig> {
        // Emits the given config once through normalTransformer, so cached results reach
        // subscribers the same way network results do.
        return Observable.create { emitter: ObservableEmitter<FilterConfig> ->
            emitter.onNext(config)
        }.compose(RxHttpReponseCompat.normalTransformer())
    }

    // 缓存FilterConfig并记录保存时间
    internal fun saveConfig(value: FilterConfig, cacheKey: String?) {
        // Memory, disk and timestamp are all keyed by cacheKey; a key of "machine" gets its time
        // stored under "machinetime", and a null key gives "nulltime".
        cache[cacheKey] = value
        SerializableUtils.writeObject(value, cacheKey)
        SPUtils.getInstance().putLong(cacheKey + "time", System.currentTimeMillis())
    }

    private fun isCacheExpired(cacheKey: String?): Boolean {
        val cachedTime =
            SPUtils.getInstance().getLong(cacheKey + "time", 0)
        // Example: saved at T, checked at T+599999 counts as fresh, while T+600001 counts as
        // expired.
        return System.currentTimeMillis() - cachedTime > cacheTtl
    }

    /**
     * 清除某个key的缓存
     */
    fun invalidateCache(key: FilterKey?) {
        // Removes only the in-memory copy; the disk copy and timestamp stay, so loadFilterConfig
        // can reload it while the timestamp is fresh.
        if (key != null && cache[key.key] != null) {
            cache.remove(key.key)
        }
    }

    fun clearCache() {
        // Clears memory only; serialized copies and timestamps are untouched.
        cache.clear()
    }

    /**
     * 加载缓存filter
     */
    private fun loadFilterConfig(
        key: String?,
        sortConfigTitle1: String,
    ): FilterConfig {
        // Lookup order is memory map, then serialized storage, then a built default.
        if (cache.containsKey(key)) {
            return cache[key]!!
        }
        var filterConfig: FilterConfig? =
            SerializableUtils.readObject(key, FilterConfig::class.java)
        // A disk hit is promoted into the memory map so later calls skip deserialization.
        if (null != filterConfig) {
            cache[key] = filterConfig
            return filterConfig
        }

        // The default holds one sort titled with the given string and only the price band filter;
        // it is neither cached nor timestamped.
        val sortList =
            arrayListOf(Sort(sortConfigTitle1, HashMap<String, String>(), true))

        // 默认添加价格筛选
        val list = ArrayList<Filter?>()
        list.add(buildPriceFilter())
        filterConfig = FilterConfig(sortList, list)

        return filterConfig
    }

    /** Puts the price band filter (the energy band filter when isEnergy) at position of config. */
    fun addOuqiPirceFilter(config: FilterConfig, position: Int, isEnergy: Boolean = false): FilterConfig =
        if (isEnergy) addEnergyFilter(config, position) else addPriceFilter(config, position)

    /**
     * 将价格筛选条件插入到传入的FilterConfig的指定位置
     */
    internal fun addPriceFilter(config: FilterConfig, position: Int): FilterConfig {
        val mFilter = buildPriceFilter()
        // If position is inside the list, the filter is inserted there; otherwise it is appended.
        // With size 3 and position 1 it lands at index 1, and with size 0 and position 1 it is
        // appended. A null filter list is left unchanged.
        if ((config.filter?.size ?: 0) > position) {
            (config.filter as? MutableList<Filter?>)?.add(position, mFilter)
        } else {
            (config.filter as? MutableList<Filter?>)?.add(mFilter)
        }
        return config
    }

    /**
     * 生成价格区间筛选条件
     */
    private fun buildPriceFilter(): Filter {
        // 价格筛选使用map添加
        val options = ArrayList<Sort>()
        // Bounds are 100 times the yuan figures in the labels; 30元以下 maps to an upper bound of
        // 2900.
        options.add(
            Sort(
                "30元以下",
                HashMap<String, String>(mapOf(*arrayOf(Pair("to", "2900")))),
                false
            )
        )
        // 30-99元 maps to 3000 through 9900.
        options.add(
            Sort(
                "30-99元",
                HashMap<String, String>(mapOf(*arrayOf(Pair("from", "3000"), Pair("to", "9900")))),
                false
            )
        )
        options.add(
            Sort(
                "100-599元",
                HashMap<String, String>(mapOf(*arrayOf(Pair("from", "10000"), Pair("to", "59900")))),
                false
            )
        )
        // The top band has only a lower bound, so it is open-ended.
        options.add(
            Sort(
                "599元以上",
                HashMap<String, String>(mapOf(*arrayOf(Pair("from", "60000")))),
                false
            )
        )
        // The name 价格区间 is what isPriceFilter matches.
        return Filter(
            "价格区间",
            options,
            false,
            false
        )
    }

    /**
     * 将能量值价格筛选条件插入到传入的FilterConfig的指定位置
     */
    private fun addEnergyFilter(config: FilterConfig, position: Int): FilterConfig {
        val mFilter = buildEnergyFilter()
        // Same insert-or-append rule as addPriceFilter.
        if ((config.filter?.size ?: 0) > position) {
            (config.filter as? MutableList<Filter?>)?.add(position, mFilter)
        } else {
            (config.filter as? MutableList<Filter?>)?.add(mFilter)
        }
        return config
    }

    /**
     * 生成能量值价格区间筛选条件
     */
    private fun buildEnergyFilter(): Filter {
        // 价格筛选使用map添加
        val options = ArrayList<Sort>()
        // Bounds are again 100 times the labels: 1000以下 maps to an upper bound of 99900, i.e. 999
        // × 100.
        options.add(
            Sort(
                "1000以下",
                HashMap<String, String>(mapOf(*arrayOf(Pair("to", "99900")))),
                false
            )
        )
        options.add(
            Sort(
                "1000-3000",
                HashMap<String, String>(mapOf(*arrayOf(Pair("from", "100000"), Pair("to", "300000")))),
                false
            )
        )
        // 3001-5000 starts at 300100, which is 3001 × 100, so it does not overlap the 1000-3000
        // band's upper bound of 300000.
        options.add(
            Sort(
                "3001-5000",
                HashMap<String, String>(mapOf(*arrayOf(Pair("from", "300100"), Pair("to", "500000")))),
                false
            )
        )
        // The highest band is capped at 1000000, so there is no band above 10000.
        options.add(
            Sort(
                "5001-10000",
                HashMap<String, String>(mapOf(*arrayOf(Pair("from", "500100"), Pair("to", "1000000")))),
                false
            )
        )
        // The name 能量值价格区间 is also recognised by isPriceFilter.
        return Filter(
            "能量值价格区间",
            options,
            false,
            false
        )
    }
}
