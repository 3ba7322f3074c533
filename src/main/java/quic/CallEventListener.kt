/*
 * An OkHttp event listener that hands each call and connection event to the HttpEventListener base
 * class. Every override calls super first. Only cancellation does more: it logs the URL and
 * removes that URL's pending QUIC entries from the interceptor that QuicManager holds.
 */
package quic

import cc.topop.sellevan.common.utils.TLog
import com.tencent.qapmsdk.impl.httpOprate.HttpEventListener
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import okhttp3.Call
import okhttp3.Handshake
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy

@QAPMInstrumented
class CallEventListener : HttpEventListener(0) {

    override fun callEnd(call: Call) {
        super.callEnd(call)

    }

    override fun callFailed(call: Call, ioe: IOException) {
        super.callFailed(call, ioe)

    }

    override fun callStart(call: Call) {
        super.callStart(call)

    }

    /**
     * Runs when the OkHttp call is cancelled, which may happen while QuicInterceptor is still
     * blocked in awaitResponse for the same request.
     */
    override fun canceled(call: Call) {
        super.canceled(call)
        TLog.e("okClient", " url = ${call.request().url}    cancel")
        // Matching is by URL string, so every pending entry for this URL is dropped, including
        // entries from other calls to the same URL. This only removes list entries and does not
        // cancel any QUIC call. Once an entry is gone, awaitResponse cannot find it on timeout, so
        // it has nothing to cancel. The later removal in intercept's finally block then finds
        // nothing, and ArrayList.remove simply returns false.
        QuicManager.instance.getInterceptor().removePendingRequests(call.request().url.toString())
    }

    override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol)

    }

    override fun connectFailed(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?, ioe: IOException) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe)

    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        super.connectStart(call, inetSocketAddress, proxy)
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        super.dnsEnd(call, domainName, inetAddressList)
    }

    override fun dnsStart(call: Call, domainName: String) {
        super.dnsStart(call, domainName)
    }

    override fun requestBodyEnd(call: Call, byteCount: Long) {
        super.requestBodyEnd(call, byteCount)
    }

    override fun requestBodyStart(call: Call) {
        super.requestBodyStart(call)
    }

    override fun requestHeadersEnd(call: Call, request: Request) {
        super.requestHeadersEnd(call, request)
    }

    override fun requestHeadersStart(call: Call) {
        super.requestHeadersStart(call)
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        super.responseBodyEnd(call, byteCount)
    }

    override fun responseBodyStart(call: Call) {
        super.responseBodyStart(call)
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        super.responseHeadersEnd(call, response)
    }

    override fun responseHeadersStart(call: Call) {
        super.responseHeadersStart(call)
    }

    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        super.secureConnectEnd(call, handshake)
    }

    override fun secureConnectStart(call: Call) {
        super.secureConnectStart(call)
    }
}
