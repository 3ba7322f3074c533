/*
 * Records per-request network timing and metadata from OkHttp's call event callbacks and hands
 * each finished request to a metrics reporter. callStart creates a NetCallRecord in the static
 * callRecords map, keyed by Call. The later callbacks look that record up without creating one,
 * stamp their phase time, optionally append a StackEvent, and forward the event to the wrapped
 * delegate listener. On a redirect, responseBodyEnd swaps in a new record linked to the old one
 * through previousRecord. reportCall, run from callEnd or callFailed, merges that chain, fills
 * missing phase times, adds interceptor spans, reports the record and removes it from the maps.
 * The monitorEnabled and detailedEvents flags are read from configuration in callStart and gate
 * the other callbacks on the same instance.
 */
package com.tencent.qapmsdk.impl.httpOprate;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.tencent.qapmsdk.AppContext;
import com.tencent.qapmsdk.base.meta.BaseInfo;
import com.tencent.qapmsdk.common.logger.Logger;
import com.tencent.qapmsdk.DeviceInfoHolder;
import com.tencent.qapmsdk.SessionUtil;
import com.tencent.qapmsdk.CallStatus;
import com.tencent.qapmsdk.StackEvent;
import com.tencent.qapmsdk.NetCallRecord;
import com.tencent.qapmsdk.network.dial.DialTaskManager;
import com.tencent.qapmsdk.socket.TrafficMonitor;
import com.tencent.qapmsdk.NetDetector;
import com.tencent.qapmsdk.MetricsReporter;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.AbstractMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.SSLException;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Headers;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * Each callback calls the superclass method first. It then either records into the call's
 * NetCallRecord and forwards to the delegate, or, for a few callbacks, forwards to the delegate
 * before recording.
 */
public class HttpEventListener extends EventListener {

    /**
     * 以 call 对象为 key，阶段时间值
     */
    public static final ConcurrentHashMap<Call, NetCallRecord> callRecords = new ConcurrentHashMap<>();
    /**
     * When non-null, requestHeadersEnd parses request headers only for requests whose User-Agent
     * contains this text or that carry no User-Agent at all; null lets every request through.
     * Being static, one value applies to every listener instance.
     */
    public static String userAgentFilter;
    /**
     * Optional listener that receives each callback after this class records it, or before for a
     * few callbacks; null means nothing is forwarded.
     */
    public EventListener delegate;
    /**
     * Overwritten from configuration at every callStart on this instance; the other callbacks and
     * reportCall read the value left by the latest callStart.
     */
    public boolean monitorEnabled = false;
    /**
     * Also set in callStart; when true, each phase callback appends a named StackEvent with its
     * timestamp and details to the record's event list.
     */
    public boolean detailedEvents = false;

    /**
     * Wraps an existing listener so that both this monitor and the delegate see every event.
     */
    public HttpEventListener(@Nullable EventListener listener) {
        this.delegate = listener;
    }

    /**
     * No delegate, so events are only recorded.
     */
    public HttpEventListener() {
    }

    /**
     * The int argument is not read; this behaves as the no-argument constructor.
     */
    public HttpEventListener(int i) {
    }

    /**
     * Returns the record stored for the call. When none exists, a new empty record is stored and
     * returned only if create is true; otherwise null is returned, and every caller except
     * callStart then skips its work.
     */
    public static NetCallRecord getCallInfo(@NotNull Call call, boolean create) {
        NetCallRecord record = callRecords.get(call);
        if (record == null && create) {
            record = new NetCallRecord();
            callRecords.put(call, record);
        }
        return record;
    }

    /**
     * Copies the headers that the traffic configuration allows into the map under lowercased
     * names, so later lookups such as content-encoding must use lowercase keys. For a name that
     * appears more than once, Headers.get gives the last value, so only that one is kept. Null
     * headers leave the map unchanged.
     */
    public static void copyFilteredHeaders(Headers headers, Map<String, String> map) {
        if (headers == null) {
            return;
        }
        for (String key : headers.names()) {
            String lowercaseKey = key.toLowerCase();
            if (TrafficMonitor.config().isHeaderCollectable(lowercaseKey)) {
                map.put(lowercaseKey, headers.get(key));
            }
        }
    }

    /**
     * Fills the port, IP text and host name only when the socket address is resolved; for an
     * unresolved address, getAddress is null and the record keeps its earlier values. Any
     * throwable is logged rather than passed back into the OkHttp callback.
     */
    public static void fillAddressInfo(InetSocketAddress inetSocketAddress, NetCallRecord record) {
        try {
            if (inetSocketAddress.getAddress() != null) {
                record.port = inetSocketAddress.getPort();
                record.ip = inetSocketAddress.getAddress().getHostAddress();
                record.host = inetSocketAddress.getHostName();
            }
        } catch (Throwable t) {
            Logger.INSTANCE.w("QAPM_impl_HttpEventListener", "get inetSocket info failed, " + t.getMessage());
        }
    }

    /**
     * Attaches a socket to a record that already exists for the call and never creates one, so it
     * has an effect only between callStart and reportCall. The Keep annotation stops code
     * shrinking from removing or renaming it.
     */
    @Keep
    public static void putSocketObj(Call call, Socket socket) {
        NetCallRecord callInfo = getCallInfo(call, false);
        if (null != callInfo) {
            callInfo.socket = socket;
        }
    }

    /**
     * Overwrites the response-headers start time with the current time, even if
     * responseHeadersStart already set it. Being static, it does not consult detailedEvents. The
     * event is added only when the list already holds entries, which is the case once callStart
     * ran with detailed events on.
     */
    public static void realResponseHeaderStart(Call call) {
        NetCallRecord record = HttpEventListener.getCallInfo(call, false);
        if (record == null) {
            return;
        }
        record.responseHeadersStartTime = System.currentTimeMillis();
        if (!record.events.isEmpty()) {
            StackEvent realResponseHeaderStartEvent = new StackEvent("realResponseHeaderStart", record.responseHeadersStartTime);
            record.events.add(realResponseHeaderStartEvent);
        }
    }

    /**
     * Called from reportCall, before completeCallInfo, on the final record only; records left
     * earlier in a redirect chain are not passed through it.
     */
    public final void fillTimestamps(NetCallRecord record) {
        // When the body phase is missing (0), or it began before the headers, the start falls back
        // to the headers start. Body phases default to the header phases, so a request with no
        // body still gets a value for each phase. For example, headers at 1000 and body at 0 give
        // a body start of 1000.
        if (record.requestBodyStartTime == 0 || record.requestBodyStartTime < record.requestHeadersStartTime) {
            record.requestBodyStartTime = record.requestHeadersStartTime;
        }
        if (record.requestBodyEndTime == 0) {
            record.requestBodyEndTime = record.requestHeadersEndTime;
        }
        if (record.responseBodyStartTime == 0 || record.responseBodyStartTime < record.responseHeadersStartTime) {
            record.responseBodyStartTime = record.responseHeadersStartTime;
        }
        if (record.responseBodyEndTime == 0) {
            record.responseBodyEndTime = record.responseHeadersEndTime;
        }
    }

    /**
     * Walks the previousRecord chain from the final record back to the first hop.
     * redirectStartTime and startTime are overwritten at each step, so after the loop they hold
     * the oldest record's values. redirectEndTime is taken only while the final record still has
     * 0, so the nearest earlier hop with a value supplies it. Example: hops A (start 100), B
     * (start 250) and final C give C a startTime of 100.
     */
    public final void mergeRedirects(NetCallRecord finalRecord, Call call) {
        for (NetCallRecord prevRecord = finalRecord.previousRecord; null != prevRecord; prevRecord = prevRecord.previousRecord) {
            if (finalRecord.redirectEndTime == 0) {
                finalRecord.redirectEndTime = prevRecord.redirectEndTime;
            }
            finalRecord.redirectStartTime = prevRecord.redirectStartTime;
            finalRecord.startTime = prevRecord.startTime;
            // Earlier hops are never reported on their own, but are still completed so that their
            // end time, host and context fields are set.
            completeCallInfo(prevRecord, call);
        }
    }

    /**
     * Fills the fields still missing before reporting. endTime and startTime are set only when 0,
     * host and port come from the URL when no host is known, and the context tag and id are set
     * only when unset. threadId and networkState are always refreshed. threadId comes from the
     * thread running this method, which under reportCall is the thread delivering callEnd or
     * callFailed.
     */
    public final void completeCallInfo(NetCallRecord record, Call call) {
        record.threadId = Thread.currentThread().getId();
        if (record.endTime == 0) {
            record.endTime = System.currentTimeMillis();
        }
        if (record.startTime == 0) {
            record.startTime = earliestStartTime(record);
        }
        if (TextUtils.isEmpty(record.host) && !TextUtils.isEmpty(record.url)) {
            // URL.getPort gives -1 when the URL has no explicit port, so such a URL stores port -1
            // here; a malformed URL is logged and leaves host and port unchanged.
            try {
                URL url = new URL(record.url);
                record.host = url.getHost();
                record.port = url.getPort();
            } catch (Throwable t) {
                Logger.INSTANCE.w("QAPM_impl_HttpEventListener", "fill socket has failed, ", t.getMessage());
            }
        }
        if (null == record.contextTag) {
            record.contextTag = AppContext.INSTANCE.getContextTag();
        }
        if (record.contextId == 0) {
            record.contextId = AppContext.INSTANCE.getContextId();
        }
        // Network state is read fresh on every completion, including for earlier redirect hops
        // completed by mergeRedirects.
        record.networkState = NetDetector.initInstance().getNetworkState();
    }

    /**
     * Stores the exception and sets errorCode and statusCode to the same value, replacing any HTTP
     * status already in statusCode. Two IOException message checks run first and return early.
     * Otherwise the exception's type picks the code, and any type not listed gets -1. Example: a
     * ConnectException whose message does not report a peer reset gets 902 in both fields.
     */
    public final void setErrorCode(Exception e, NetCallRecord record) {
        record.exception = e;
        if (e instanceof IOException) {
            // A SocketException whose message reports a peer reset takes precedence over the type
            // checks below.
            if (isSocketReset(e)) {
                record.errorCode = 911;
                record.statusCode = 911;
                return;
            }
            String message = e.getMessage();
            // Matched by exact message text; a message lacking it falls through to the type
            // checks.
            if (message != null && message.contains("ftruncate failed: ENOENT (No such file or directory)")) {
                record.errorCode = 917;
                record.statusCode = 917;
                return;
            }
        }

        // None of the listed types extends another, so the order of these branches does not change
        // the result.
        if (e instanceof UnknownHostException) {
            record.errorCode = 901;
            record.statusCode = 901;
        } else if (e instanceof SocketTimeoutException) {
            record.errorCode = 903;
            record.statusCode = 903;
        } else if (e instanceof ConnectException) {
            record.errorCode = 902;
            record.statusCode = 902;
        } else if (e instanceof MalformedURLException) {
            record.errorCode = 900;
            record.statusCode = 900;
        } else if (e instanceof SSLException) {
            record.errorCode = 908;
            record.statusCode = 908;
        } else {
            record.errorCode = -1;
            record.statusCode = -1;
        }
    }

    /**
     * True only for a SocketException whose message contains the peer-reset text. A
     * SocketException with a null message makes contains throw; the catch logs that and the method
     * returns false.
     */
    public final boolean isSocketReset(Exception e) {
        try {
            if (e != null && e instanceof SocketException
                    && e.getMessage().contains("recvfrom failed: ECONNRESET (Connection reset by peer)")) {
                return true;
            }
        } catch (Exception exception) {
            Logger.INSTANCE.exception("QAPM_impl_HttpEventListener", "isSocketECONNRESET error", exception);
        }
        return false;
    }

    /**
     * Returns the first nonzero phase start in request order: DNS, connect, request headers,
     * request body, response headers, response body, falling back to startTime. Example: a call on
     * a reused connection, with no DNS or connect time and request headers at 1200, returns 1200.
     */
    public final long earliestStartTime(NetCallRecord record) {
        if (record.dnsStartTime != 0) {
            return record.dnsStartTime;
        }
        if (record.connectStartTime != 0) {
            return record.connectStartTime;
        }
        if (record.requestHeadersStartTime != 0) {
            return record.requestHeadersStartTime;
        }
        if (record.requestBodyStartTime != 0) {
            return record.requestBodyStartTime;
        }
        if (record.responseHeadersStartTime != 0) {
            return record.responseHeadersStartTime;
        }
        if (record.responseBodyStartTime != 0) {
            return record.responseBodyStartTime;
        }
        return record.startTime;
    }

    /**
     * Marks the record ended and successful and stamps endTime, which completeCallInfo then keeps
     * because it is nonzero. The record is then reported, and the delegate is called last, after
     * reporting.
     */
    @Override
    public void callEnd(@NotNull Call call) {
        super.callEnd(call);
        if (monitorEnabled) {
            NetCallRecord record = getCallInfo(call, false);
            if (null != record) {
                record.callEnded = true;
                record.callSucceeded = true;
                record.endTime = System.currentTimeMillis();
                if (detailedEvents) {
                    StackEvent event = new StackEvent("callEnd", record.endTime);
                    record.events.add(event);
                }
                reportCall(call);
            }
        }
        if (null != delegate) {
            delegate.callEnd(call);
        }
    }

    /**
     * Clears isRedirect before reporting, so a failure always reports and removes the record, even
     * in the middle of a redirect chain. errorCode and statusCode come from setErrorCode.
     */
    @Override
    public void callFailed(@NotNull Call call, @NotNull IOException ioe) {
        super.callFailed(call, ioe);
        if (monitorEnabled) {
            NetCallRecord record = getCallInfo(call, false);
            if (null != record) {
                setErrorCode(ioe, record);
                record.isRedirect = false;
                record.endTime = System.currentTimeMillis();
                if (detailedEvents) {
                    StackEvent event = new StackEvent("callFailed", record.endTime);
                    event.put("exception", ioe.getMessage());
                    record.events.add(event);
                }
                reportCall(call);
            }
        }
        if (null != delegate) {
            delegate.callFailed(call, ioe);
        }
    }

    /**
     * The only callback that creates a record. It reads both flags from configuration first, so a
     * configuration change takes effect from the next call on this instance. Request data comes
     * from call.request(), the request the call was created with; requestHeadersEnd and redirect
     * handling later replace the url for each hop.
     */
    @Override
    public void callStart(@NotNull Call call) {
        super.callStart(call);
        monitorEnabled = TrafficMonitor.config().isHttpMonitorEnabled();
        detailedEvents = TrafficMonitor.config().isDetailEventEnabled();
        if (monitorEnabled) {
            try {
                NetCallRecord record = HttpEventListener.getCallInfo(call, true);
                AppContext app = AppContext.INSTANCE;
                record.appState = app.getStateHolder().getState();
                record.sessionId = SessionUtil.getSessionId();
                record.startTime = System.currentTimeMillis();
                record.method = call.request().method();
                record.url = call.request().url().toString();
                record.scheme = call.request().url().url().getProtocol();
                record.isHttps = call.request().isHttps();
                record.deviceInfo = DeviceInfoHolder.INSTANCE.getInfo();
                record.contextTag = app.getContextTag();
                record.contextId = app.getContextId();
                // The record is registered with NetDetector here and removed in reportCall.
                NetDetector.initInstance().addSocket(record);
                if (detailedEvents) {
                    StackEvent event = new StackEvent("callStart", record.startTime);
                    event.put("url", record.url);
                    event.put("method", record.method);
                    record.events.add(event);
                }
            } catch (Throwable t) {
                // Any failure is only logged; the record may then remain partly filled and is
                // still used by later callbacks.
                Logger.INSTANCE.w("QAPM_impl_HttpEventListener", "callStart failed, " + t.getMessage());
            }
        }
        if (null != delegate) {
            delegate.callStart(call);
        }
    }

    /**
     * Stamps connectEndTime and notes whether a proxy was used. Proxy.NO_PROXY has a null address,
     * so a direct connection gives false.
     */
    @Override
    public void connectEnd(@NotNull Call call, @NotNull InetSocketAddress inetSocketAddress, @NotNull Proxy proxy, @Nullable Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        if (monitorEnabled) {
            NetCallRecord record = getCallInfo(call, false);
            if (null != record) {
                record.connectEndTime = System.currentTimeMillis();
                record.isProxy = proxy.address() != null;
                if (detailedEvents) {
                    StackEvent event = new StackEvent("connectEnd", record.connectEndTime);
                    event.put("protocol", protocol != null ? protocol.toString() : "nothing to get");
                    event.put("is_proxy", String.valueOf(proxy.address() != null));
                    record.events.add(event);
                }
            }
        }
        if (null != delegate) {
            delegate.connectEnd(call, inetSocketAddress, proxy, protocol);
        }
    }

    /**
     * OkHttp may try another route after this callback, so the call is not reported here. Only the
     * phases that actually started get an end time. The error code from this attempt is stored on
     * the record, and isRedirect is cleared.
     */
    @Override
    public void connectFailed(@NotNull Call call, @NotNull InetSocketAddress inetSocketAddress, @NotNull Proxy proxy, @Nullable Protocol protocol, @NotNull IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        if (monitorEnabled) {
            NetCallRecord record = getCallInfo(call, false);
            if (null != record) {
                if (record.secureConnectStartTime != 0) {
                    record.secureConnectEndTime = System.currentTimeMillis();
                }
                if (record.connectStartTime != 0) {
                    record.connectEndTime = System.currentTimeMillis();
                }
                setErrorCode(ioe, record);
                record.isRedirect = false;
                if (detailedEvents) {
                    StackEvent event = new StackEvent("connectFailed", System.currentTimeMillis());
                    event.put("protocol", protocol != null ? protocol.toString() : "nothing to get");
                    event.put("address", inetSocketAddress);
                    event.put("exception", ioe.getMessage());
                    record.events.add(event);
                }
            }
        }
        if (null != delegate) {
            delegate.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        }
    }

    /**
     * resetPhase(false) runs before the new connectStartTime is stored. The target address is
     * copied into the record, and connectionAcquired later overwrites it from the connection's
     * route.
     */
    @Override
    public void connectStart(@NotNull Call call, @NotNull InetSocketAddress inetSocketAddress, @NotNull Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        if (monitorEnabled) {
            NetCallRecord record = HttpEventListener.getCallInfo(call, false);
            if (null != record) {
                record.resetPhase(false);
                record.connectStartTime = System.currentTimeMillis();
                if (detailedEvents) {
                    StackEvent event = new StackEvent("connectStart", System.currentTimeMillis());
                    event.put("address", inetSocketAddress);
                    event.put("is_proxy", String.valueOf(proxy.address() != null));
                    record.events.add(event);
                }
                fillAddressInfo(inetSocketAddress, record);
            }
        }
        if (null != delegate) {
            delegate.connectStart(call, inetSocketAddress, proxy);
        }
    }

    /**
     * Runs the delegate before recording. The socket and address are taken from the acquired
     * connection.
     */
    @Override
    public void connectionAcquired(@NotNull Call call, @NotNull Connection connection) {
        super.connectionAcquired(call, connection);
        if (null != this.delegate) {
            this.delegate.connectionAcquired(call, connection);
        }
        if (monitorEnabled) {
            NetCallRecord record = getCallInfo(call, false);
            if (record != null) {
                record.socket = connection.socket();
                // Counted as reused when no DNS start was stamped on this record, for example when
                // a pooled connection is handed over without a dnsStart callback.
                record.connectionReused = record.dnsStartTime == 0;
                Route route = connection.route();
                if (null != route) {
                    fillAddressInfo(route.socketAddress(), record);
                }
                if (detailedEvents) {
                    StackEvent event = new StackEvent("connectionAcquired", System.currentTimeMillis());
                    if (null != route) {
                        event.put("address", route.socketAddress());
                    }
                    record.events.add(event);
                }
            }
        }
    }

    /**
     * Only forwards to the delegate; nothing is recorded.
     */
    @Override
    public void connectionReleased(@NotNull Call call, @NotNull Connection connection) {
        super.connectionReleased(call, connection);
        if (null != this.delegate) {
            this.delegate.connectionReleased(call, connection);
        }
    }

    /**
     * Stamps the DNS end; the resolved address list goes only into the detailed event.
     */
    @Override
    public void dnsEnd(@NotNull Call call, @NotNull String domainName, @NotNull List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        if (monitorEnabled) {
            NetCallRecord record = getCallInfo(call, false);
            if (null != record) {
                record.dnsEndTime = System.currentTimeMillis();
                if (detailedEvents) {
                    StackEvent event = new StackEvent("dnsEnd", record.dnsEndTime);
                    event.put("host", domainName);
                    event.put("ip_list", inetAddressList);
                    record.events.add(event);
                }
            }
        }
        if (null != delegate) {
            delegate.dnsEnd(call, domainName, inetAddressList);
        }
    }

    /**
     * resetPhase(true) runs before dnsStartTime is stored. A nonzero dnsStartTime later makes
     * connectionAcquired mark the connection as not reused, and makes earliestStartTime pick this
     * time first.
     */
    @Override
    public void dnsStart(@NotNull Call call, @NotNull String domainName) {
        super.dnsStart(call, domainName);
        if (monitorEnabled) {
            NetCallRecord record = getCallInfo(call, false);
            if (null != record) {
                record.resetPhase(true);
                record.dnsStartTime = System.currentTimeMillis();
                if (detailedEvents) {
                    StackEvent event = new StackEvent("dnsStart", record.dnsStartTime);
                    event.put("host", domainName);
                    record.events.add(event);
                }
            }
        }
        if (null != delegate) {
            delegate.dnsStart(call, domainName);
        }
    }

    /**
     * bytesSent is added to, not set, so it sums the request header bytes from requestHeadersEnd
     * and the body bytes from here.
     */
    @Override
    public void requestBodyEnd(@NotNull Call call, long byteCount) {
        super.requestBodyEnd(call, byteCount);
        if (monitorEnabled) {
            NetCallRecord record = getCallInfo(call, false);
            if (null != record) {
                record.requestBodyEndTime = System.currentTimeMillis();
                record.bytesSent += byteCount;
                if (detailedEvents) {
                    StackEvent event = new StackEvent("requestBodyEnd", record.requestBodyEndTime);
                    event.put("send", String.valueOf(byteCount));
                    record.events.add(event);
                }
            }
        }
        if (null != delegate) {
            delegate.requestBodyEnd(call, byteCount);
        }
    }

    /**
     * OkHttp does not call this for requests without a body, which leaves this time at 0 for
     * fillTimestamps to fill in.
     */
    @Override
    public void requestBodyStart(@NotNull Call call) {
        super.requestBodyStart(call);
        if (monitorEnabled) {
            NetCallRecord record = getCallInfo(call, false);
            if (null != record) {
                record.requestBodyStartTime = System.currentTimeMillis();
                if (detailedEvents) {
                    StackEvent event = new StackEvent("requestBodyStart", record.requestBodyStartTime);
                    record.events.add(event);
                }
            }
        }
        if (null != delegate) {
            delegate.requestBodyStart(call);
        }
    }

    /**
     * Unlike most callbacks, the delegate is called before recording. record.url is replaced with
     * the URL of the request actually sent, which for a redirect hop is the new target.
     */
    @Override
    public void requestHeadersEnd(@NotNull Call call, @NotNull Request request) {
        super.requestHeadersEnd(call, request);
        if (null != this.delegate) {
            this.delegate.requestHeadersEnd(call, request);
        }
        if (monitorEnabled) {
            NetCallRecord record = getCallInfo(call, false);
            if (null != record) {
                record.requestHeadersEndTime = System.currentTimeMillis();
                String userAgent = request.header("User-Agent");
                // Header parsing is skipped only when a filter is set and the User-Agent is
                // present but does not contain it. The end time and detailed event are recorded
                // either way.
                if (userAgentFilter == null || userAgent == null || userAgent.contains(userAgentFilter)) {
                    try {
                        record.bytesSent += request.headers().byteCount();
                        record.url = request.url().toString();
                        copyFilteredHeaders(request.headers(), record.requestHeaders);

                        // traceEnabled is compared as the text true. The traceparent header is
                        // read first, and sw8 only when traceparent is missing. The value is split
                        // on dashes and the second part kept, so a traceparent such as
                        // 00-aaa-bbb-01 yields aaa. A missing header, or one with no dash, gives
                        // unavailable.
                        if ("true".equals(BaseInfo.settings.traceEnabled)) {
                            String traceId = request.headers().get("traceparent");
                            if (null == traceId) {
                                traceId = request.headers().get("sw8");
                            }
                            if (traceId != null && traceId.contains("-")) {
                                record.traceId = traceId.split("-")[1];
                            } else {
                                record.traceId = "unavailable";
                            }
                        }

                        // These checks read the filtered copy, so the gzip and chunked flags are
                        // set only when the configuration collects those headers.
                        if (record.requestHeaders.containsKey("content-encoding")
                                && "gzip".equalsIgnoreCase(record.requestHeaders.get("content-encoding"))) {
                            record.isGzip = true;
                        }
                        if (record.requestHeaders.containsKey("transfer-encoding")
                                && "chunked".equalsIgnoreCase(record.requestHeaders.get("transfer-encoding"))) {
                            record.isChunked = true;
                        }
                    } catch (Exception e) {
                        Logger.INSTANCE.w("QAPM_impl_HttpEventListener", "parse header failed, " + e);
                    }
                }
                if (detailedEvents) {
                    StackEvent event = new StackEvent("requestHeadersEnd", record.requestHeadersEndTime);
                    event.put("send", String.valueOf(record.bytesSent));
                    record.events.add(event);
                }
            }
        }
    }

    /**
     * Stamps the request headers start, which earliestStartTime uses when no DNS or connect time
     * exists.
     */
    @Override
    public void requestHeadersStart(@NotNull Call call) {
        super.requestHeadersStart(call);
        if (monitorEnabled) {
            NetCallRecord record = getCallInfo(call, false);
            if (null != record) {
                record.requestHeadersStartTime = System.currentTimeMillis();
                if (detailedEvents) {
                    StackEvent event = new StackEvent("requestHeadersStart", record.requestHeadersStartTime);
                    record.events.add(event);
                }
            }
        }
        if (null != delegate) {
            delegate.requestHeadersStart(call);
        }
    }

    /**
     * Adds the body bytes to the header bytes already counted. For a redirect with a start time,
     * the hop is closed: its redirect end and endTime become this time, and a new record linked
     * through previousRecord takes its place in callRecords. Later callbacks for the call write to
     * the new record, while the detailed event below still goes to the old one.
     */
    @Override
    public void responseBodyEnd(@NotNull Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        if (monitorEnabled) {
            NetCallRecord record = getCallInfo(call, false);
            if (null != record) {
                record.bytesReceived += byteCount;
                record.responseBodyEndTime = System.currentTimeMillis();
                if (record.isRedirect) {
                    if (record.redirectStartTime != 0) {
                        record.redirectEndTime = record.responseBodyEndTime;
                        record.endTime = record.redirectEndTime;
                        if (record.startTime == 0) {
                            record.startTime = earliestStartTime(record);
                        }
                        NetCallRecord redirectRecord = record.createRedirectRecord();
                        redirectRecord.previousRecord = record;
                        if (!TextUtils.isEmpty(record.redirectUrl)) {
                            redirectRecord.url = record.redirectUrl;
                            // A Location starting with a slash is a path on the same server, so
                            // the new hop keeps the old IP.
                            if (record.redirectUrl.startsWith("/")) {
                                redirectRecord.ip = record.ip;
                            }
                        }
                        // From here the old record is reachable only through previousRecord, and
                        // mergeRedirects visits it when the call is reported.
                        callRecords.put(call, redirectRecord);
                    }
                }
                if (detailedEvents) {
                    StackEvent event = new StackEvent("responseBodyEnd", record.responseBodyEndTime);
                    event.put("received", String.valueOf(byteCount));
                    record.events.add(event);
                }
            }
        }
        if (null != delegate) {
            delegate.responseBodyEnd(call, byteCount);
        }
    }

    /**
     * Calls the delegate before recording.
     */
    @Override
    public void responseBodyStart(@NotNull Call call) {
        super.responseBodyStart(call);
        if (null != delegate) {
            delegate.responseBodyStart(call);
        }
        if (monitorEnabled) {
            NetCallRecord record = getCallInfo(call, false);
            if (null != record) {
                record.responseBodyStartTime = System.currentTimeMillis();
                if (detailedEvents) {
                    StackEvent event = new StackEvent("responseBodyStart", record.responseBodyStartTime);
                    record.events.add(event);
                }
            }
        }
    }

    /**
     * Decides the redirect: isRedirect needs a redirect status from Response.isRedirect and a
     * non-empty Location header. Example: a 302 with Location /login sets isRedirect and, if no
     * redirect start exists yet, takes one from earliestStartTime. statusCode gets the HTTP code,
     * and bytesReceived gains the header size. The whole block is guarded, so a failure is logged
     * and the delegate still gets the event.
     */
    @Override
    public void responseHeadersEnd(@NotNull Call call, @NotNull Response response) {
        super.responseHeadersEnd(call, response);
        if (monitorEnabled) {
            try {
                NetCallRecord record = getCallInfo(call, false);
                if (null != record) {
                    record.responseHeadersEndTime = System.currentTimeMillis();
                    record.redirectUrl = response.headers().get("Location");
                    record.isRedirect = response.isRedirect() && !TextUtils.isEmpty(record.redirectUrl);
                    if (record.isRedirect && record.redirectStartTime == 0) {
                        record.redirectStartTime = earliestStartTime(record);
                    }
                    record.statusCode = response.code();
                    record.bytesReceived += response.headers().byteCount();
                    copyFilteredHeaders(response.headers(), record.responseHeaders);
                    // The EO-LOG-UUID header value is stored as is, or unavailable when the header
                    // is absent.
                    if (response.headers().get("EO-LOG-UUID") != null) {
                        record.eoLogUuid = response.headers().get("EO-LOG-UUID");
                    } else {
                        record.eoLogUuid = "unavailable";
                    }
                    if (detailedEvents) {
                        StackEvent event = new StackEvent("responseHeadersEnd", record.responseHeadersEndTime);
                        event.put("is_redirect", String.valueOf(record.isRedirect));
                        if (record.isRedirect) {
                            event.put("redirect_url", record.redirectUrl);
                        }
                        Handshake handshake = response.handshake();
                        if (null != handshake) {
                            event.put("tls_version", handshake.tlsVersion().toString());
                            event.put("ssl_algo", handshake.cipherSuite().toString());
                        }
                        event.put("http_version", response.protocol().toString());
                        event.put("status_code", String.valueOf(record.statusCode));
                        event.put("received", String.valueOf(record.bytesReceived));
                        record.events.add(event);
                    }
                }
            } catch (Exception e) {
                Logger.INSTANCE.w("QAPM_impl_HttpEventListener", "responseHeadersEnd may be failed, " + e);
            }
        }
        if (null != delegate){
            delegate.responseHeadersEnd(call, response);
        }
    }

    /**
     * Stamps the response headers start; realResponseHeaderStart may later overwrite it.
     */
    @Override
    public void responseHeadersStart(@NotNull Call call) {
        super.responseHeadersStart(call);
        if (monitorEnabled) {
            NetCallRecord record = getCallInfo(call, false);
            if (null != record){
                record.responseHeadersStartTime = System.currentTimeMillis();
                if (detailedEvents) {
                    StackEvent event = new StackEvent("responseHeadersStart", record.responseHeadersStartTime);
                    record.events.add(event);
                }
            }
        }
        if (null != delegate) {
            delegate.responseHeadersStart(call);
        }
    }

    /**
     * Stamps the TLS end. connectFailed also sets it when a handshake was started but the
     * connection failed.
     */
    @Override
    public void secureConnectEnd(@NotNull Call call, @Nullable Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        if (monitorEnabled) {
            NetCallRecord record = getCallInfo(call, false);
            if (null != record) {
                record.secureConnectEndTime = System.currentTimeMillis();
                if (detailedEvents) {
                    StackEvent event = new StackEvent("secureConnectEnd", System.currentTimeMillis());
                    record.events.add(event);
                }
            }
        }
        if (null != delegate) {
            delegate.secureConnectEnd(call, handshake);
        }
    }

    /**
     * Stamps the TLS start, which connectFailed checks to decide whether to close the TLS phase.
     */
    @Override
    public void secureConnectStart(@NotNull Call call) {
        super.secureConnectStart(call);
        if (monitorEnabled) {
            NetCallRecord record = getCallInfo(call, false);
            if (null != record) {
                record.secureConnectStartTime = System.currentTimeMillis();
                if (detailedEvents) {
                    StackEvent event = new StackEvent("secureConnectStart", System.currentTimeMillis());
                    record.events.add(event);
                }
            }
        }
        if (null != delegate) {
            delegate.secureConnectStart(call);
        }
    }

    /**
     * Does nothing while monitoring is off or the call has no record. In both branches below, the
     * record is first removed from NetDetector.
     */
    public final void reportCall(Call call) {
        if (!monitorEnabled) {
            return;
        }
        NetCallRecord record = getCallInfo(call, false);
        if (null != record) {
            NetDetector.initInstance().removeSocket(record);

            // if has the redirect; will cache the record;
            // wait for report on response body end.
            if (!record.isRedirect) {
                // mergeRedirects runs before completeCallInfo, so the startTime copied from the
                // first hop is nonzero and completeCallInfo keeps it. After reporting, the call's
                // entries in InterceptorCallMap and callRecords are removed, so any later callback
                // for this call finds no record.
                Logger.INSTANCE.i("QAPM_impl_HttpEventListener", "collect url: " + record.url," from okhttp3");
                mergeRedirects(record, call);
                fillTimestamps(record);
                completeCallInfo(record,call);
                collectInterceptorTimes(record,call);
                MetricsReporter.getInstance().add(record);
                MetricsReporter.getInstance().report();
                InterceptorCallMap.remove(call);
                callRecords.remove(call);
                // The dial task result treats a status below 400 as normal: 200 gives NORMAL,
                // while 404, or an error code such as 902, gives ERROR.
                DialTaskManager.getInstance().onTaskResult(record.host
                         , (record.statusCode < 400) ? CallStatus.NORMAL : CallStatus.ERROR
                         , record.isHttps);
            } else {
                // Only the flag is cleared here; the record stays in callRecords, so a later
                // reportCall for the call reports it.
                record.isRedirect = false;
            }
        }
    }

    /**
     * Runs only when the record has no interceptor start yet. Across all spans stored for the
     * call, it keeps the earliest start and the latest end, skipping null spans. It adds one event
     * per interceptor whether or not detailed events are on. Example: spans from 100 to 150 and
     * from 120 to 300 give a start of 100 and an end of 300.
     */
    public static void collectInterceptorTimes(NetCallRecord record, Call call) {
        if (record.interceptorStartTime == 0) {
            ConcurrentHashMap<String, InterceptorCallMap.InterceptorSpan> interceptors = InterceptorCallMap.getInterceptors(call);
            if (interceptors != null) {
                for (String interceptor : ((AbstractMap<String, InterceptorCallMap.InterceptorSpan>) interceptors).keySet()) {
                    InterceptorCallMap.InterceptorSpan interceptorSpan = interceptors.get(interceptor);
                    if (interceptorSpan != null) {
                        if (record.interceptorStartTime == 0 || record.interceptorStartTime > interceptorSpan.startTime) {
                            record.interceptorStartTime = interceptorSpan.startTime;
                        }
                        if (record.interceptorEndTime < interceptorSpan.endTime) {
                            record.interceptorEndTime = interceptorSpan.endTime;
                        }

                        StackEvent event = new StackEvent("interceptor:" + interceptor, interceptorSpan.startTime);
                        event.put("end", interceptorSpan.endTime);
                        record.events.add(event);
                    }
                }
            }
        }
    }
}
