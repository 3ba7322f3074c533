/*
 * Records each HTTP request and then its response or failure through NetLogger, linking the
 * records by one generated id. When disabled, it passes the request straight down the chain. Body
 * text is capped by maxRequestSize and maxResponseSize, and subclasses can change how bodies are
 * read by overriding the two open body-to-string methods. Start and end times for this interceptor
 * are marked in InterceptorCallMap around each hand-off to the rest of the chain.
 */
package app.netcore

import com.tencent.qapmsdk.impl.httpOprate.InterceptorCallMap
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import java.io.IOException
import netlog.NetLogger
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import requests.bodyString
import responses.ResponseUtils

@QAPMInstrumented
open class LoggingInterceptor @kotlin.jvm.JvmOverloads constructor(
        enabled: Boolean,
        maxRequestSize: Long = DEFAULT_REQ_SIZE,
        maxResponseSize: Long = DEFAULT_RESP_SIZE
) : Interceptor {
    /**
     * These defaults are replaced by the init block below, which runs after these property
     * initializers because it is declared later.
     */
    var maxRequestSize: Long = DEFAULT_REQ_SIZE
    var maxResponseSize: Long = DEFAULT_RESP_SIZE
    var enabled = true
    /***
     * @param request 请求体
     * @return 请求体的string
     */
    @Throws(IOException::class)
    open fun requestBodyToString(request: Request): String? {
        return request.bodyString(maxRequestSize)
    }

    /***
     * @param response 响应体
     * @return 响应体的string
     */
    open fun responseBodyToString(response: Response): String? {
        return ResponseUtils.readBody(response, maxResponseSize)
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        InterceptorCallMap.addInterceptorStartTime(chain.call(),javaClass.name);
        val request = chain.request()
        if (!enabled) {
            InterceptorCallMap.addInterceptorEndTime(chain.call(),javaClass.name);
            return chain.proceed(request)
        }
        // The same id joins the request record to its later response or exception record.
        val requestId = NetLogger.generateId()
        //请求日志拦截打印
        NetLogger.recordRequest(
                requestId, request.url.toString(), request.method,
                request.headers.toMultimap(), requestBodyToString(request)
        )
        try {
            InterceptorCallMap.addInterceptorEndTime(chain.call(),javaClass.name);
            val response = chain.proceed(request)

            //响应日志拦截打印-正常
            NetLogger.recordResponse(
                    requestId, System.currentTimeMillis(), response.code,
                    response.headers.toMultimap(), responseBodyToString(response)
            )
            return response
        } catch (e: Exception) {
            //拦截打印-中断
            NetLogger.recordException(
                    requestId, System.currentTimeMillis(), -1, null,
                    "Review LogCat for details, occurred exception: " + e.javaClass.simpleName
            )
            InterceptorCallMap.addInterceptorEndTime(chain.call(),javaClass.name);
            // The exception is rethrown, so logging never hides a failure from the caller.
            throw e
        }
    }

    companion object {
        /**
         * 1 shl 20 is 1,048,576 bytes and 4 shl 20 is 4,194,304 bytes.
         */
        const val DEFAULT_REQ_SIZE = (1 shl 20).toLong() // 1MB
        const val DEFAULT_RESP_SIZE = (4 shl 20).toLong() // 4MB
    }

    /**
     * Copies the constructor arguments into the mutable fields and also passes enabled to
     * NetLogger.setEnabled.
     */
    init {
        this.enabled = enabled
        this.maxRequestSize = maxRequestSize
        this.maxResponseSize = maxResponseSize
        NetLogger.setEnabled(enabled)
    }
}
