/*
 * Sends each OkHttp request over a QUIC client when QuicManager has one configured, and otherwise
 * passes it straight down the chain. On the QUIC path it converts the request to a QuicRequest and
 * enqueues it asynchronously. It then records a (url, call, callback) triple in a shared list and
 * blocks the calling thread until the callback reports a response, a failure or a timeout. The
 * list is guarded by synchronizing on itself, and each entry is removed in a finally block once
 * waiting ends. removePendingRequests lets the event listener drop entries on cancel.
 */
package quic

import cc.topop.sellevan.common.utils.SPUtils
import cc.topop.sellevan.common.utils.TLog
import com.tencent.qapmsdk.impl.httpOprate.InterceptorCallMap
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import net.sydavik.Call2
import net.sydavik.Callback
import net.sydavik.QuicRequest
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

@QAPMInstrumented
class QuicInterceptor : Interceptor {

    /**
     * Shared across all concurrent intercept calls, so every access locks on the list itself.
     */
    private val pendingRequests = ArrayList<Triple<String, Call2?, Callback>>()

    override fun intercept(chain: Interceptor.Chain): Response {
        // The matching end time is recorded only on the pass-through path below.
        InterceptorCallMap.addInterceptorStartTime(chain.call(), QuicInterceptor::class.java.name)
        // A call already cancelled fails with an IOException and no network work.
        if (chain.call().isCanceled()) throw IOException("Canceled")
        // getConfig returns null until QuicManager.init has run.
        if (QuicManager.instance.getConfig() == null) {
            val request = chain.request()
            InterceptorCallMap.addInterceptorEndTime(chain.call(), QuicInterceptor::class.java.name)
            return chain.proceed(request)
        }
        try {
            val quicCallback = QuicRequestCallBack(chain.request())
            val request = buildRequest(chain.request())
            // If newCall returns null, nothing is enqueued, so awaitResponse waits out its timeout
            // and then falls back to chain.proceed.
            val call = QuicManager.instance.getConfig()!!.newCall(request)
            val entry = Triple(request.url, call, quicCallback)
            // The entry is added before enqueue so that the timeout path in awaitResponse can find
            // the call and cancel it.
            synchronized(pendingRequests) { pendingRequests.add(entry) }
            call?.enqueue(quicCallback)
            try {
                return quicCallback.awaitResponse(pendingRequests, chain)
            } finally {
                synchronized(pendingRequests) { pendingRequests.remove(entry) }
            }
        } catch (e: Exception) {
            // Any exception while building or enqueuing is logged and passed on to the caller as
            // an IOException.
            TLog.e("HmsInterceptor", "got exception for ${chain.request().url.encodedPath}, message=${e.message}")
            throw if (e is IOException) e else IOException(e)
        }
    }

    fun buildRequest(request: Request): QuicRequest {
        val url = request.url.toString()
        TLog.e("QuicClient", "request url = ${request.url.encodedPath}")
        val build = QuicRequest.QuicRequestBuilder(url)
        request.headers.forEach {
            build.addHeader(it.first, it.second)
            TLog.w("QuicClient", "${it.first} - ${it.second}")
        }
        // A non-blank saved "DnsIp" value is passed to the QUIC builder; a blank or missing value
        // leaves DNS to the client.
        val dnsIp = SPUtils.getInstance().getString("DnsIp", "")
        if (!dnsIp.isNullOrBlank()) {
            build.setDnsIp(dnsIp)
        }
        // Added after the copied headers, whatever body type the original request carries.
        build.addHeader("content-type", "application/json;charset=UTF-8")
        build.method(request.method, request.body)

        return build.build()
    }

    /**
     * Matches are collected with filter before removal, so the list is never modified while it is
     * being iterated.
     */
    fun removePendingRequests(url: String) {
        synchronized(pendingRequests) {
            pendingRequests.filter { it.first == url }.forEach {
                pendingRequests.remove(it)
            }
        }
    }
}
