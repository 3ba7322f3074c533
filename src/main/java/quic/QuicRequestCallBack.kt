/*
 * Bridges the asynchronous QUIC callback to the blocking OkHttp interceptor. onResponse or
 * onFailure stores either a converted okhttp3 Response or an IOException, then opens a
 * ConditionVariable. awaitResponse blocks on that variable for up to 20 seconds and decides the
 * result. A failure or a timeout re-sends the original request through the OkHttp chain, except
 * that a timed-out call whose OkHttp call has been cancelled throws instead. buildResponse copies
 * status, message, headers and body into an OkHttp Response marked as Protocol.QUIC.
 */
package quic

import android.os.ConditionVariable
import cc.topop.sellevan.common.utils.TLog
import net.sydavik.Call2
import net.sydavik.Callback
import net.sydavik.QuicResponse
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException
import java.nio.charset.Charset

class QuicRequestCallBack(private val originRequest: Request) : Callback {

    /**
     * Written on the QUIC callback thread and read by awaitResponse after responseReady opens.
     */
    var response: Response? = null
    var exception: IOException? = null
    /**
     * Starts closed; either callback opens it, which releases the block in awaitResponse.
     */
    val responseReady = ConditionVariable()

    override fun onResponse(call: Call2?, quicResponse: QuicResponse?) {
        // A null response is treated as a failure, so awaitResponse falls back to the OkHttp
        // chain.
        if (quicResponse == null) {
            exception = IOException("QuicResponse is null")
        } else {
            response = buildResponse(quicResponse)
        }
        responseReady.open()
    }

    override fun onFailure(call: Call2?, code: Int, message: String?) {
        TLog.e("QuicClient", "request Fail = $code$message")
        exception = IOException(message)
        responseReady.open()
    }

    /**
     * Failure is checked before success, so a reported failure falls back to the OkHttp chain even if a
     * response was also set.
     */
    fun awaitResponse(pendingRequests: ArrayList<Triple<String, Call2?, Callback>>, chain: Interceptor.Chain): Response {
        // Returns after 20000 ms even if never opened. The boolean result is ignored, so a timeout
        // shows up only as both fields still being null.
        responseReady.block(20000)
        val responseIOException = exception
        if (responseIOException != null) {
            TLog.e("QuicClient", "request Exception  ${responseIOException.message}")
            return chain.proceed(originRequest)
        }
        val result = response
        if (result == null) {
            // The identity check against this picks out this call's own entry, not another request
            // to the same URL.
            val request = synchronized(pendingRequests) {
                pendingRequests.find {
                    it.first == originRequest.url.toString() && it.third === this
                }
            }
            request?.second?.cancel()
            TLog.e("QuicClient", "request timeout   ${originRequest.url}")
            // A cancelled OkHttp call is not re-sent; it fails the same way intercept fails for
            // calls that were cancelled up front.
            if (chain.call().isCanceled()) {
                TLog.e("QuicClient", "request call iscanceled   ${originRequest.url}")
                throw IOException("Canceled")
            }
            return chain.proceed(originRequest)
        }
        return result
    }

    /**
     * 将QuicResponse转换为okhttp3 的response，保证返回数据一致
     */
    fun buildResponse(quicResponse: QuicResponse?): Response {
        val build = Response.Builder()
        if (quicResponse == null) {
            TLog.e("HmsInterceptor", "QuicResponse is null")
            return Response.Builder().sentRequestAtMillis(System.currentTimeMillis()).request(originRequest).build()
        }
        val builder = Headers.Builder()
        val pairs = quicResponse.headers
        for (header in pairs) {
            builder.add(header)
        }
        build.headers(builder.build())
        build.request(originRequest)
        build.code(quicResponse.code)
        build.message(quicResponse.mMessage)
        build.protocol(Protocol.QUIC)
        // The same body object is handed to the Response and also read here for logging.
        if (quicResponse.body != null) {
            build.body(quicResponse.body)
            TLog.w("QuicClient", "response = ${originRequest.url.encodedPath} = ${quicResponse.code}")
            val source = quicResponse.body.source()
            // Requesting Long.MAX_VALUE bytes buffers the whole body. The clone is then read for
            // logging, so the Response body is still unread.
            source.request(Long.MAX_VALUE)
            val buffer = source.buffer.clone()
            TLog.logJson(buffer.readString(Charset.defaultCharset()))
        } else {
            // A missing body becomes an empty body typed application/json, so callers always get a
            // non-null body.
            build.body(byteArrayOf().toResponseBody("application/json".toMediaType()))
        }

        return build.build()
    }

}
