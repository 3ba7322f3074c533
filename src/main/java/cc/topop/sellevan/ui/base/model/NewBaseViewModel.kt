/*
 * Runs this ViewModel's network calls in its coroutine scope and fills favorite and sales status
 * into item lists that are already loaded. The three enrichment methods collect ids from a list
 * and send them through requestNet or requestNetAny. They copy the returned fields onto the
 * matching items in place, then run the caller's callback. Each request method posts to
 * APP_REQUEST_LOADING around the call and sends data to a callback or a LiveData. Failures go to
 * an error callback, or to APP_REQUEST_ERROR when none is given, and requestNet and requestNetAny
 * can read and store results in CacheManager under a key.
 */
package cc.topop.sellevan.ui.base.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife
import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.requestbean.ClassifyDescRequestBean
import cc.topop.sellevan.bean.requestbean.FleaFavoriteRequest
import cc.topop.sellevan.bean.responsebean.DescribeMachineContainer
import cc.topop.sellevan.bean.responsebean.BradeLiaMachineProduct
import cc.topop.sellevan.bean.responsebean.BradeLiaMachineProductsExtra
import cc.topop.sellevan.bean.responsebean.Machine
import cc.topop.sellevan.bean.responsebean.OuQiClassifyBox
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.data.http.ApiService
import cc.topop.sellevan.data.http.HttpCenter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qapmsdk.impl.instrumentation.QAPMOkHttp3Instrumentation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import cc.topop.sellevan.common.utils.cache.CacheManager
import okhttp3.OkHttpClient
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

open class  NewBaseViewModel : ViewModel(){

    /**
     * Used by requestNet, requestNetAny and the enrichment methods; requestOtherServiceAny builds
     * its own service for another base URL.
     */
    val mApiService: ApiService = HttpCenter.getApi()


    /**
     * Matches response entries to products by product_id and copies four fields in place. If two
     * items share a product_id, find updates only the first. extraCall runs after a success or a
     * reported error, but not after a cancelled request, because requestNetAny returns before
     * errorCallBack when it sees a cancellation.
     */
    fun getFleaMarkExtra(
        fleaList: List<BradeLiaMachineProduct>,
        extraCall: () -> Unit
    ){
        // An empty list skips the request but still runs extraCall, so the caller gets its
        // callback.
        if (fleaList.isEmpty()){
           extraCall()
           return
        }
        val list = arrayListOf<FleaFavoriteRequest>()
        fleaList.forEach {
            // Each item is sent as one entry of source type, source id and product id, duplicates
            // included.
            list.add(FleaFavoriteRequest(it.source_type,it.source_id,it.product_id))
        }
        // No showLoading is passed, so the default true shows the global loading state for this
        // lookup.
        requestNetAny<BaseBean<BradeLiaMachineProductsExtra>>(
            requestFun = {
                mApiService.bradeLiaProductFavoriteStatus(list)
            },
            successCallBack ={

                it.data?.let {  extraBean->
                    extraBean.extra.forEach {extra->
                        val fleaBean = fleaList.find { it.product_id == extra.product_id }
                        // Extras whose product_id matches no item are ignored.
                        if (fleaBean!=null){
                            fleaBean.is_favorite = extra.is_favorite
                            fleaBean.favorite = extra.favorite
                            fleaBean.on_sales = extra.on_sales
                            fleaBean.selling_price = extra.selling_price
                        }
                    }
                }
                // extraCall runs on every successful response, with or without data.
                extraCall()
            },
            errorCallBack = {
                extraCall()
            }
        )
    }


    /**
     * Updates favorite and is_favorite on the machines in place, matched by id; a null or empty
     * list runs callBack at once with no request.
     */
    fun getGachaExtraInfo(machineList :List<Machine>?,callBack: () -> Unit){
        machineList?:run {
            callBack()
            return
        }
        if (machineList.isEmpty()) {
            callBack()
            return
        }
        // ids and type are parallel lists: machines with ids 5 and 9 and types 1 and 2 send ids
        // [5, 9] and source_type [1, 2].
        val ids = arrayListOf<Long>()
        val type = arrayListOf<Int>()
        machineList.forEach {
            ids.add(it.id)
            type.add(it.favoriteSrourceType)
        }
        // Through requestNet, a response that fails its success() check goes to errorCallBack and
        // still runs callBack; successCallBack may get null data, hence the safe call.
        requestNet<DescribeMachineContainer>(showLoading = true, requestFun = {
            mApiService.postFeedExtra(ClassifyDescRequestBean().apply {
                this.ids= ids
                this.source_type = type
            })
        }, successCallBack = {
            it?.machines?.forEach { machine ->
                val bean = machineList.find {
                    it.id == machine.id
                }
                bean?.let {
                    it.favorite = machine.favorite
                    it.is_favorite = machine.is_favorite
                }
            }
            callBack()
        },
        errorCallBack = {
            callBack()
        })
    }


    //获取已翻数据更多
    fun getYifanExtra(
        yifanList :List<OuQiClassifyBox>,
        extraCall: () -> Unit
    ){
        // As in the other enrichment methods, an empty list gets its callback with no request.
        if (yifanList.isEmpty()){
            extraCall()
            return
        }
        // Only ids are sent; unlike getGachaExtraInfo, no source_type is set.
        val ids = mutableListOf<Long>()
        yifanList.forEach {
            ids.add(it.id)
        }

        requestNetAny<BaseBean<DescribeMachineContainer>>(
            requestFun = {
                mApiService.getYiFanExtra(ClassifyDescRequestBean().apply {
                    this.ids = ids
                })
            },
            successCallBack = {
                it.data?.let {
                    // Results come in the boxes field; only is_favorite and favorite are copied
                    // onto the box with the same id.
                    it.boxes.forEach { extra->
                        yifanList.find { box-> box.id == extra.id }?.apply {
                            is_favorite = extra.is_favorite
                            favorite = extra.favorite
                        }
                    }
                }
                // As in getFleaMarkExtra, extraCall runs on success even when data is null.
                extraCall()
            },
            errorCallBack = {
                extraCall()
            }
        )

    }



    /**
     * For responses wrapped in BaseBean: data is handed out only when success() holds. Only one
     * target receives it: successCallBack wins over successData, and with neither the data is
     * dropped, though it may still be cached. isForce skips a cached value and stores the new
     * result even when shouldCache says no.
     */
    fun<T> requestNet(
        showLoading:Boolean,
        requestFun: suspend () -> BaseBean<T>,
        successData: MutableLiveData<in T>? = null,
        successCallBack:((T?)->Unit)? = null,
        cacheKey: String = "",
        expireTime: Long = 3 * 60 * 1000L, // 默认3分钟过期
        isForce: Boolean = false,
        errorCallBack:((String)->Unit)? = null
    ){
         // The block runs on Dispatchers.IO, so callbacks run off the main thread and LiveData
         // gets postValue, which may be called from a background thread.
         scopeNetLife(Dispatchers.IO) {
            if (showLoading) LiveEventBus.get<Boolean>("APP_REQUEST_LOADING").post(true)

            // runCatching also catches CancellationException, which is why onFailure checks for
            // it.
            val result = runCatching {
                val cached = CacheManager.getCached<T>(cacheKey)
                // The cache is read even when isForce is set; isForce only decides whether the
                // cached value is used.
                if (cached != null && !isForce) {
                    // A cache hit gets code 1 so it takes the same path as a server response.
                    BaseBean<T>().apply {
                        code = 1
                        data = cached
                    }
                } else {
                    requestFun()
                }
            }

            // Loading is cleared on every outcome, whether or not showLoading set it.
            result
                .onSuccess { result ->
                    LiveEventBus.get<Boolean>("APP_REQUEST_LOADING").post(false)

                    when {
                        result.success() -> {
                            // 处理领取请求
                            if (result.hasReceives()) {
                                // The receive data is posted 700 ms later, apart from the data
                                // delivery below.
                                LiveEventBus.get<Any>("SHOW_RECEIVE_POP")
                                    .postDelay(result.getReceivesData(), 700)
                            }

                            val data = result.data

                            // 缓存处理
                            when {
                                // A blank key or an expireTime of 0 or less turns off storing. A
                                // value just read from the cache passes these checks too and is
                                // put again.
                                data != null && cacheKey.isNotBlank() && expireTime > 0 && CacheManager.shouldCache(cacheKey) ->
                                    CacheManager.put(cacheKey, data, expireTime)
                                isForce && cacheKey.isNotBlank() && expireTime > 0 && data != null ->
                                    CacheManager.put(cacheKey, data, expireTime)
                            }

                            // 回调处理
                            when {
                                // Passing both targets leaves successData untouched.
                                successCallBack != null -> successCallBack(data)
                                successData != null -> successData.postValue(data as T)
                            }
                        }

                        else -> {
                            // A response that fails success() is an error even though the call
                            // went through; getError() gives the text.
                            errorCallBack?.invoke(result.getError()) ?: run {
                                LiveEventBus.get<String?>("APP_REQUEST_ERROR").post(result.getError())
                            }
                        }
                    }
                }
                .onFailure { e ->
                    TLog.e("requestNet", "请求异常  ${e.message}")
                    // Every failure reports an error; an HttpException with a readable error body
                    // supplies the message, any other exception uses the default one.
                    var errorMsg = "出错了请稍后重试！"
                    // Only HTTP status errors carry a body to read; other exceptions keep the
                    // default text.
                    if (e is HttpException) {
                        // errorBody().string() consumes the body, so it is read once and used for
                        // both the log and the parse.
                        e.response()?.errorBody()?.string()?.let { error ->
                            runCatching {
                                TLog.e("requestNet", "请求异常  $error")
                                // The server's "message" field is shown when present; a non-JSON
                                // body keeps the default message.
                                errorMsg = JSONObject(error).optString("message", "出错了请稍后重试！")
                            }
                        }
                    }
                    // A cancelled request (its ViewModel cleared) reports no error.
                    if (e !is CancellationException) {
                        errorCallBack?.invoke(errorMsg) ?: run {
                            LiveEventBus.get<String?>("APP_REQUEST_ERROR").post(errorMsg)
                        }
                    }
                    // Runs after the error is sent, and also for cancelled requests.
                    LiveEventBus.get<Boolean>("APP_REQUEST_LOADING").post(false)
                }
        }
    }


    /**
     * Like requestNet but with no BaseBean success check: any non-null result counts as success,
     * and null is reported with the default error text. With no isForce, a cached value for
     * cacheKey always replaces the request.
     */
    fun<T> requestNetAny(
        showLoading:Boolean = true,
        requestFun: suspend () -> T?,
        successData: MutableLiveData<in T>? = null,
        successCallBack:((T)->Unit)? = null,
        cacheKey: String = "",
        expireTime: Long = 3 * 60 * 1000L, // 默认3分钟过期
        errorCallBack:((String)->Unit)? = null
    ){
        scopeNetLife(Dispatchers.IO) {
            if (showLoading) LiveEventBus.get<Boolean>("APP_REQUEST_LOADING").post(true)

            val requestResult = runCatching {
                // requestFun runs only when the cache has nothing for the key.
                CacheManager.getCached(cacheKey) ?: requestFun()
            }.onFailure { e ->
                TLog.e("requestNetAny", "请求异常  ${e.message}")
                // Loading is cleared before the cancellation check, so a cancelled request still
                // clears it.
                LiveEventBus.get<Boolean>("APP_REQUEST_LOADING").post(false)
                // A cancelled request (its ViewModel cleared) reports no error.
                if (e is CancellationException) return@onFailure
                var errorMsg = "出错了请稍后重试！"
                if (e is HttpException) {
                    e.response()?.errorBody()?.string()?.let { error ->
                        runCatching {
                            TLog.e("requestNetAny", "请求异常  $error")
                            errorMsg = JSONObject(error).optString("message", "出错了请稍后重试！")
                        }
                    }
                }
                errorCallBack?.invoke(errorMsg) ?: run {
                    LiveEventBus.get<String?>("APP_REQUEST_ERROR").post(errorMsg)
                }
            }
            // onSuccess and the onFailure above are chained on the same Result, so only one of
            // them runs.
            requestResult.onSuccess { result ->
                LiveEventBus.get<Boolean>("APP_REQUEST_LOADING").post(false)
                // The let block always yields Unit, so the elvis branch runs only when the result
                // itself is null.
                result?.let {
                    // As in requestNet, a value just served from the cache is stored again when
                    // shouldCache allows.
                    if (cacheKey.isNotBlank() && expireTime > 0 && CacheManager.shouldCache(cacheKey)) {
                        CacheManager.put(cacheKey, it, expireTime)
                    }
                    when {
                        successCallBack != null -> successCallBack(it)
                        successData != null -> successData.postValue(it)
                    }
                }?:run {
                    errorCallBack?.invoke("出错了请稍后重试！") ?: run {
                        LiveEventBus.get<String?>("APP_REQUEST_ERROR").post("出错了请稍后重试！")
                    }
                }
            }
        }
    }


    /**
     * requestFun gets an ApiService bound to baseurl instead of mApiService. There is no caching,
     * and successCallBack takes a nullable type but is called only with a non-null result.
     */
    fun<T> requestOtherServiceAny(
        showLoading:Boolean = true,
        baseurl:String,
        requestFun: suspend (ApiService) -> T?,
        successData: MutableLiveData<in T>? = null,
        successCallBack:((T?)->Unit)? = null,
        errorCallBack:((String)->Unit)? = null
    ){
        scopeNetLife(Dispatchers.IO) {
            if (showLoading) LiveEventBus.get<Boolean>("APP_REQUEST_LOADING").post(true)
            val requestResult =  runCatching {
                // A new OkHttp builder and Retrofit are made on each call inside runCatching, so a
                // bad baseurl, such as one whose path does not end in a slash (Retrofit rejects
                // that), is reported with the default error text.
                var httpClient: OkHttpClient.Builder = QAPMOkHttp3Instrumentation.init()
                    .newBuilder()
                val retrofit = Retrofit.Builder()
                    .baseUrl(baseurl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(if (httpClient !is OkHttpClient.Builder) httpClient.build() else QAPMOkHttp3Instrumentation.builderInit(httpClient))
                    .build()
                requestFun(retrofit.create(ApiService::class.java))
            }.onFailure { e ->
                TLog.e("requestOtherServiceAny", "请求异常  ${e.message}")
                // As in requestNetAny, loading is cleared before the cancellation check.
                LiveEventBus.get<Boolean>("APP_REQUEST_LOADING").post(false)
                // A cancelled request (its ViewModel cleared) reports no error.
                if (e is CancellationException) return@onFailure
                var errorMsg = "出错了请稍后重试！"
                if (e is HttpException) {
                    e.response()?.errorBody()?.string()?.let { error ->
                        runCatching {
                            TLog.e("requestOtherServiceAny", "请求异常  $error")
                            errorMsg = JSONObject(error).optString("message", "出错了请稍后重试！")
                        }
                    }
                }
                errorCallBack?.invoke(errorMsg) ?: run {
                    LiveEventBus.get<String?>("APP_REQUEST_ERROR").post(errorMsg)
                }
            }
            requestResult.onSuccess { result ->
                LiveEventBus.get<Boolean>("APP_REQUEST_LOADING").post(false)
                result?.let {
                    when {
                        successCallBack != null -> successCallBack(it)
                        successData != null -> successData.postValue(it)
                    }
                } ?: run {
                    errorCallBack?.invoke("出错了请稍后重试！") ?: run {
                        LiveEventBus.get<String?>("APP_REQUEST_ERROR").post("出错了请稍后重试！")
                    }
                }
            }
        }
    }
}
