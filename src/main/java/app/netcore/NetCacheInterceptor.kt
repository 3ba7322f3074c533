/*
 * Wraps request and response bodies so upload and download progress is reported. It serves or
 * stores responses through a ForceCache according to the request's CacheMode tag, and turns
 * low-level network exceptions into the library's NetException types. The cache is taken from the
 * request's ForceCache tag, or else from NetConfig.forceCache; with neither, the request goes
 * straight down the chain. Each call is added to NetConfig.runningCalls before proceeding and is
 * removed by a callback of the progress response body.
 */
package app.netcore

import com.drake.net.cache.ForceCache
import com.drake.net.NetConfig
import com.drake.net.cache.CacheMode
import com.drake.net.exception.HttpFailureException
import com.drake.net.exception.NetConnectException
import com.drake.net.exception.NetException
import com.drake.net.exception.NetSocketTimeoutException
import com.drake.net.exception.NetUnknownHostException
import com.drake.net.exception.NetworkingException
import com.drake.net.exception.NoCacheException
import com.drake.net.utils.isNetworking
import com.tencent.qapmsdk.impl.httpOprate.InterceptorCallMap
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import java.lang.ref.WeakReference
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import progress.toProgressRequestBody
import progress.toProgressResponseBody
import requests.downloadListeners
import requests.uploadListeners

@QAPMInstrumented
object NetCacheInterceptor : Interceptor {
    /**
     * A WeakReference is stored, so tracking alone does not keep a finished Call reachable.
     */
    private fun trackCall(chain: Interceptor.Chain) {
        NetConfig.runningCalls.add(WeakReference(chain.call()))
    }

    /**
     * Removes only the first entry whose referent equals call; removing through the iterator
     * avoids a ConcurrentModificationException. If call is null, the first entry whose Call has
     * already been collected matches instead.
     */
    private fun removeRunningCall(call: Call?) {
        val iterator: MutableIterator<WeakReference<Call>> = NetConfig.runningCalls.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().get() == call) {
                iterator.remove()
                break
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        InterceptorCallMap.addInterceptorStartTime(chain.call(), NetCacheInterceptor::class.java.name)
        var request = chain.request()
        val body = request.body
        var requestBody: RequestBody? = null
        // Only requests that have a body get a progress wrapper. For bodyless requests requestBody
        // stays null, which the rebuild below keeps.
        if (body != null) {
            requestBody = body.toProgressRequestBody(request.uploadListeners())
        }
        var responseCache: ForceCache? = request.tag(ForceCache::class.java)
        // 核心
        if (responseCache == null) responseCache = NetConfig.forceCache
        val cacheMode = request.tag(CacheMode::class.java)
        val builder = request.newBuilder()
        // When ForceCache handles this request, OkHttp's own HTTP cache is told neither to serve
        // nor to store it.
        if (responseCache != null && cacheMode != null) {
            builder.cacheControl(CacheControl.Builder().noCache().noStore().build())
        }
        // Rebuilds the request with the same method and the progress-wrapped body.
        request = builder.method(request.method, requestBody).build()
        return try {
            trackCall(chain)
            var response: Response
            response = if (responseCache == null) {
                InterceptorCallMap.addInterceptorEndTime(chain.call(), NetCacheInterceptor::class.java.name)
                chain.proceed(request)
            } else {
                when (cacheMode) {
                    // READ never touches the network, and a cache miss becomes NoCacheException.
                    CacheMode.READ -> responseCache.get(request) ?: run {
                        val t = NoCacheException(request)
                        InterceptorCallMap.addInterceptorEndTime(chain.call(), NetCacheInterceptor::class.java.name)
                        throw t
                    }
                    // READ_THEN_REQUEST goes to the network only on a cache miss, and it stores
                    // what comes back.
                    CacheMode.READ_THEN_REQUEST -> responseCache.get(request)
                        ?: run {
                            InterceptorCallMap.addInterceptorEndTime(chain.call(), NetCacheInterceptor::class.java.name)
                            responseCache.put(chain.proceed(request))
                        }
                    // REQUEST_THEN_READ falls back to the cache on any exception from the network.
                    // If nothing is cached, NoCacheException replaces the original error.
                    CacheMode.REQUEST_THEN_READ -> {
                        try {
                            InterceptorCallMap.addInterceptorEndTime(chain.call(), NetCacheInterceptor::class.java.name)
                            responseCache.put(chain.proceed(request))
                        } catch (e: Exception) {
                            responseCache.get(request) ?: run {
                                val t = NoCacheException(request)
                                InterceptorCallMap.addInterceptorEndTime(chain.call(), NetCacheInterceptor::class.java.name)
                                throw t
                            }
                        }
                    }
                    // WRITE always requests and stores the result. A null or unlisted mode just
                    // proceeds without the cache.
                    CacheMode.WRITE -> {
                        InterceptorCallMap.addInterceptorEndTime(chain.call(), NetCacheInterceptor::class.java.name)
                        responseCache.put(chain.proceed(request))
                    }
                    else -> {
                        InterceptorCallMap.addInterceptorEndTime(chain.call(), NetCacheInterceptor::class.java.name)
                        chain.proceed(request)
                    }
                }
            }

            // Cached responses are wrapped as well. The lambda given to the wrapper removes the
            // call from runningCalls.
            val bodyNew = response.body?.let {
                it.toProgressResponseBody(request.downloadListeners()) {
                    removeRunningCall(chain.call())
                }
            }
            response.newBuilder().body(bodyNew).build()
        } catch (e: SocketTimeoutException) {
            val netWorkException = NetSocketTimeoutException(request, e.message, e)
            InterceptorCallMap.addInterceptorEndTime(chain.call(), NetCacheInterceptor::class.java.name)
            throw netWorkException
        } catch (e: ConnectException) {
            val netWorkException = NetConnectException(request, cause = e)
            InterceptorCallMap.addInterceptorEndTime(chain.call(), NetCacheInterceptor::class.java.name)
            throw netWorkException
        } catch (e: UnknownHostException) {
            // 无网络时抛出 NetworkingException, 否则视为域名无法解析
            var hasNetwork = true
            try {
                hasNetwork = isNetworking(NetConfig.app)
            } catch (ignore: Exception) {
            }
            if (!hasNetwork) {
                val netWorkException = NetworkingException(request)
                InterceptorCallMap.addInterceptorEndTime(chain.call(), NetCacheInterceptor::class.java.name)
                throw netWorkException
            }
            val netWorkException = NetUnknownHostException(request, e.message)
            InterceptorCallMap.addInterceptorEndTime(chain.call(), NetCacheInterceptor::class.java.name)
            throw netWorkException
        } catch (e: NetException) {
            InterceptorCallMap.addInterceptorEndTime(chain.call(), NetCacheInterceptor::class.java.name)
            throw e
        } catch (t: Throwable) {
            // Any other failure is wrapped in HttpFailureException, with the original kept as its
            // cause.
            val netWorkException = HttpFailureException(request, cause = t)
            InterceptorCallMap.addInterceptorEndTime(chain.call(), NetCacheInterceptor::class.java.name)
            throw netWorkException
        }
    }
}
