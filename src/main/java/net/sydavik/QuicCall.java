/*
 * Runs one HTTP request over a TnetQuicRequest, and does all work with that request on one worker
 * thread that every call shares. enqueue checks the call and creates the listener and the request,
 * then connects on the worker thread. The listener's onConnect sends the headers and body. The
 * first data chunk is parsed and the response is delivered, and later chunks are appended to
 * buffer. A complete, close or write error reports a failure if one is due, then schedules a
 * delayed close that reads stats and destroys the request. The responded flag lets only one result
 * reach the callback, and closing lets the close run only once.
 */
package net.sydavik;

import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;

import okio.BufferedSink;
import okio.Okio;
import logging.QuicLog;

import com.tencent.tquic.impl.TnetConfig;
import com.tencent.tquic.impl.TnetQuicRequest;
import com.tencent.tquic.impl.TnetStats;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class QuicCall implements Call2 {

    /**
     * Passed to the TnetQuicRequest that enqueue creates.
     */
    public final TnetConfig config;
    /**
     * tquic内部对象
     */
    public TnetQuicRequest quicRequest;
    /**
     * bytes buffer
     */
    public final QuicResponse buffer;
    /**
     * stats
     */
    public final TnetStats stats;
    /**
     * 监听对象
     */
    public ResponseListener listener;
    /**
     * 是否已开始接收数据
     */
    public volatile boolean receiving = false;
    /**
     * 是否已开始关闭连接
     */
    public AtomicBoolean closing = new AtomicBoolean(false);
    /**
     * 是否执行过
     */
    public AtomicBoolean executed = new AtomicBoolean(false);
    /**
     * 是否已经关闭
     */
    public boolean closed = false;
    /**
     * 回调
     */
    public Callback callback;
    /**
     * 请求
     */
    public final QuicRequest request;
    /**
     * sdk 工作线程的 handler
     */
    public SyncHandler handler;

    /**
     * The handler comes from the process-wide ThreadManager, so every QuicCall shares one worker
     * thread, and each access to quicRequest is routed onto it.
     */
    public QuicCall(QuicRequest request, TnetConfig config) {
        this.config = config;
        buffer = new QuicResponse();
        stats = new TnetStats();
        this.request = request;
        this.handler = ThreadManager.getInstance().getOrCreateHandler();
    }

    @Override
    public Response2 getStats() {
        // runSync makes the caller wait up to 1000 ms for the worker to fill stats. If the wait
        // times out, the copy below takes whatever stats held before.
        runSync(new Runnable() {
            @Override
            public void run() {
                // Once closing is set, stats are not read here. The delayed task in
                // closeConnection reads them itself before it destroys the request.
                if (closing.get() || quicRequest == null) {
                    return;
                }
                QuicLog.debug("TLog","getQuicNetStats");
                quicRequest.getTnetStats(stats);
            }
        }, 1000);
        Response2 response2 = new Response2();
        if(stats != null) {
            response2.setStatA(stats.a);
            response2.setStatB(stats.b);
            response2.setStatC(stats.c);
            response2.setStatD(stats.d);
            response2.setStatE(stats.e);
            response2.setStatF(stats.f);
            response2.setStatG(stats.g);
            response2.setStatH(stats.h);
            response2.setStatI(stats.i);
            response2.setStatJ(stats.j);
            response2.setStatK(stats.k);
            response2.setStatL(stats.l);
            response2.setStatM(stats.m);
            response2.setStatN(stats.n);
            response2.setStatO(stats.o);
            response2.setStatP(stats.p);
        }
        return response2;
    }

    @Override
    public void enqueue(Callback callback) {
        // Only the first enqueue on a call gets past this check. A later one reports failure code
        // -1 to its callback instead of throwing.
        if (!executed.compareAndSet(false, true)) {
            if (callback != null) {
                callback.onFailure(this, -1, "Already Executed");
            }
            return;
        }
        QuicLog.debug("TLog","requestUrl : " + request.getUrl());

        this.callback = callback;
        UrlMonitor.record(request.getUrl());
        // A POST without a body throws after executed has already been set, so a later enqueue on
        // this call gets "Already Executed".
        if (TextUtils.equals(request.getMethod(), "POST")) {
            if (request.getBody() == null) {
                throw new IllegalArgumentException("post request body can not be null,url:" + request.getUrl());
            }
        }

        // The listener and request are created on the caller's thread, but the connect runs on the
        // worker.
        listener = new ResponseListener(this);
        quicRequest = new TnetQuicRequest(listener, config, 0);
        // 实际初始化动作
        runOnSdkThread(new Runnable() {
            @Override
            public void run() {
                // 已经取消过，则之前创建的request为null
                if (closed || quicRequest == null) {
                    QuicLog.error("TLog","enqueue failed!");
                    return;
                }

                // With an explicit address the URL is connected through connectWithAddress.
                // Otherwise only the URL is passed to connect.
                if (!TextUtils.isEmpty(request.getAddress())) {
                    quicRequest.connectWithAddress(request.getUrl(), request.getAddress());
                } else {
                    quicRequest.connect(request.getUrl());
                }
            }
        });
    }

    @Override
    public void cancel() {
        // Cancel does not set closing or closed and does not call the callback itself. If the
        // delayed close has already cleared quicRequest, cancel does nothing.
        runOnSdkThread(new Runnable() {
            @Override
            public void run() {
                if (quicRequest != null) {
                    QuicLog.debug("TLog","cancel request");
                    quicRequest.cancelRequest();
                }
            }
        });
    }

    /**
     * As an inner class the listener shares quicRequest, buffer, stats and the flags of its call.
     * notifyResponse and fail both claim the same responded flag, so the user callback gets at
     * most one onResponse or onFailure.
     */
    public class ResponseListener extends TnetQuicRequest.Callback {

        /**
         * 是否已回调
         */
        public AtomicBoolean responded = new AtomicBoolean(false);

        /**
         * This is the Call2 handed to the user's Callback as its call argument, not the user's
         * Callback itself.
         */
        public Call2 callback;

        public ResponseListener(Call2 call2) {
            this.callback = call2;
        }

        @Override
        public void onConnect(int code) throws Exception {
            QuicLog.debug("TLog","onConnect : " + code);
            // A nonzero code, or a call that is already closing, sends nothing.
            if (code == 0 && !closing.get()) {
                runOnSdkThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again on the worker, because a close may have run between
                        // onConnect and this task.
                        if (closed || quicRequest == null) {
                            QuicLog.error("TLog","send request failed");
                            return;
                        }
                        // 添加 headers
                        addHeaders();
                        // 写入body，没有body时发送空数据结束流
                        if (request.getBody() != null) {
                            writeRequestBody();
                        } else {
                            // With no body, an empty frame with fin set ends the request stream
                            // right after the headers.
                            quicRequest.sendData(new byte[0], 0, true);
                        }
                    }
                });
            }
        }

        @Override
        public void onHeaderRecv(String s) throws Exception {
            QuicLog.debug("TLog","onHeaderRecv");
        }

        @Override
        public void onDataRecv(final byte[] data) throws Exception {
            // Empty chunks are dropped, so they neither set receiving nor deliver the response.
            if (data == null || data.length < 1) {
                return;
            }

            QuicLog.debug("TLog","client onDataRecv:" + data.length);
            // Only the first non-empty chunk goes through StreamParser. Later chunks take the
            // handleData path. If parsing throws, fail claims responded, so the notifyResponse
            // that follows does nothing and the user sees onFailure with -10002.
            if (!receiving) {
                // 回调通知
                receiving = true;
                try {
                    StreamParser streamParser = new StreamParser(this, buffer);
                    streamParser.parse(data, data.length);
                } catch (Exception e) {
                    e.printStackTrace();
                    fail(-10002, e.getMessage());
                }
                notifyResponse();
            } else {
                handleData(data);
            }
        }

        /**
         * 在sdk线程回调响应，只回调一次
         */
        public final void notifyResponse() {
            // Delivers nothing when enqueue was given a null callback.
            if (responded.compareAndSet(false,true) && QuicCall.this.callback != null) {
                runOnSdkThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // An IOException thrown by the user's onResponse is only printed.
                            QuicCall.this.callback.onResponse(callback, buffer);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }

        @Override
        public void onComplete(int errorCode) throws Exception {
            QuicLog.debug("TLog","onComplete|error=" + errorCode);
            handleComplete(errorCode);
        }

        /**
         * With code 0, notifyResponse does nothing if the first chunk already delivered the
         * response. With a nonzero code, the code is stored in buffer, but fail returns false once
         * a response was delivered, so the error then shows only on buffer.
         */
        public final void handleComplete(int errorCode) {
            QuicLog.debug("TLog","onComplete|errorCode=" + errorCode
                    + ",contentLength：" + buffer.getContentLength()
                    + ",responseLength:" + buffer.responseLength);
            if (errorCode == 0) {
                // 数据包传输完成
                notifyResponse();

                finishBuffer();
                closeConnection();
            } else {
                buffer.setErrorCode(errorCode);

                fail(errorCode, "complete with error");
                closeConnection();
            }
        }

        /**
         * 关闭quic连接
         */
        public void closeConnection() {
            // 关闭quic连接
            QuicLog.debug("TLog","try close connect");
            // The compare-and-set lets the complete, close, data-error and body-error paths share
            // one close. 500 ms later the worker saves the final stats, finishes the buffer, sets
            // closed and clears quicRequest. Tasks that check closed or quicRequest then return
            // early.
            if (closing.compareAndSet(false, true)) {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        QuicLog.debug("TLog","close connect");
                        if (quicRequest != null) {
                            quicRequest.getTnetStats(stats);
                            buffer.finish();
                            closed = true;
                            quicRequest.destroy();
                            // reset to null
                            quicRequest = null;
                        }
                    }
                }, 500);
            }
        }

        /**
         * Reached only after the first chunk has claimed responded, so a write error closes the
         * call without a failure callback.
         */
        public final void handleData(byte[] data) {
            try {
                buffer.write(data);
            } catch (Exception e) {
                e.printStackTrace();
                QuicLog.error("TLog","onDataRecv error:" + e);

                buffer.finish();
                closeConnection();
            }
        }

        @Override
        public void onNetworkLinked() throws Exception {
            QuicLog.info("TLog","onNetworkLinked");
        }

        /**
         * 关闭
         * @param errorCode 错误码，0 为正常退出
         * @param errorStr 关闭原因
         */
        @Override
        public void onClose(int errorCode, String errorStr) throws Exception {
            QuicLog.debug("TLog","onClose|errorCode:" + errorCode + ",errorStr:" + errorStr + ",thread:" + Thread.currentThread().getName());
            handleClose(errorCode, errorStr);
        }

        /**
         * A zero code only closes. A nonzero code fails first, and fail does nothing if a result
         * was already delivered.
         */
        public final void handleClose(int errorCode, String errorStr) {
            QuicLog.debug("TLog","close|errorCode=" + errorCode + ",errorStr=" + errorStr);

            if (errorCode != 0) {
                fail(errorCode, errorStr);
            }
            closeConnection();
        }

        /**
         * 请求失败
         * @param msg
         */
        public final boolean fail(final int errorCode, final String msg) {
            // Returns true only when this call claims responded and a user callback exists.
            if (responded.compareAndSet(false,true) && QuicCall.this.callback != null) {
                runOnSdkThread(new Runnable() {
                    @Override
                    public void run() {
                        QuicCall.this.callback.onFailure(callback, errorCode, msg);
                    }
                });
                return true;
            }
            return false;
        }

        public void finishBuffer() {
            buffer.finish();
        }

        /**
         * 写入请求体
         */
        public final void writeRequestBody() {
            // The sink is given the declared content length, or no limit when it is unknown (-1).
            // Both streams are closed by try-with-resources, even when writing fails.
            try (RequestBodySink sink = new RequestBodySink(
                    quicRequest, request.getBody().contentLength() < 0 ? Long.MAX_VALUE : request.getBody().contentLength());
                 BufferedSink bufferedSink = Okio.buffer(Okio.sink(sink))) {
                // A length of 0 skips writeTo and sends the fin frame at once. For a known
                // positive length, no extra empty frame is sent here.
                if (request.getBody().contentLength() != 0) {
                    request.getBody().writeTo(bufferedSink);
                    QuicLog.info("TLog","start flush");
                    // The buffered sink holds bytes until it is flushed, and it is closed only
                    // after this block. Without the flush, the manual fin for an unknown length
                    // would be sent before the data.
                    bufferedSink.flush();
                    if (request.getBody().contentLength() < 0) {
                        // An unknown length never reaches fin in the sink, so the stream is ended here.
                        quicRequest.sendData(new byte[0], 0, true);
                    }
                } else {
                    // 如果是空的，需要手动调用end_stream
                    quicRequest.sendData(new byte[0],
                            0, true);
                }
            } catch (IOException e) {
                // Covers IOExceptions from writeTo, flush and closing the sinks. Each is reported
                // as -10001, and the connection is closed.
                QuicLog.error("TLog",e.getMessage());
                fail(-10001, e.getMessage());
                closeConnection();
            }
        }
    }

    /**
     * Copies each request header in order. It then adds a Host header, taken from the host part of
     * the URL, only if no header is named host in any letter case. For example, a header "HOST: x"
     * suppresses it.
     */
    public final void addHeaders() {
        List<Header> headers = request.getHeaders();
        // A null header list adds no headers at all, not even Host.
        if (headers != null && quicRequest != null) {
            for (int i = 0; i < headers.size(); i++) {
                Header header = headers.get(i);
                quicRequest.addHeaders(header.getName(),
                        header.getValue());
            }
            List<String> hosts = HeaderUtils.getHeaderValues(headers, "Host");
            if (hosts.isEmpty()) {
                // 解析一次url
                Uri uri = Uri.parse(request.getUrl());
                quicRequest.addHeaders("Host", uri.getHost());
            }
        }
    }

    /**
     * 在SDK内部工作线程执行
     */
    public void runOnSdkThread(Runnable runnable) {
        // On the worker thread the task runs inline, so nested calls from callbacks run at once
        // and in order. From other threads it is posted. With no handler, or when posting throws,
        // the task is dropped and only logged.
        String msg;
        if (handler != null) {
            if (Looper.myLooper() == handler.getLooper()) {
                // 内部线程直接运行
                runnable.run();
                return;
            }
            try {
                handler.post(runnable);
                return;
            } catch (Exception e) {
                msg = " run on sdk fail. alive:" + e.getMessage();
            }
        } else {
            msg = "sdk thread is dead, ignore task.";
        }
        QuicLog.error("TLog",msg);
    }

    /**
     * The delay is in milliseconds. Without a handler the command is dropped.
     */
    public final void postDelayed(Runnable command, int delay) {
        if (handler != null) {
            handler.postDelayed(command, delay);
        }
    }

    /**
     * From another thread the caller waits up to timeout for the task to run. On the worker thread
     * it runs inline, because waiting there would block the very thread that must run it.
     */
    public final void runSync(final Runnable command, final long timeout) {
        if (handler == null) {
            return;
        }
        if (Looper.myLooper() != handler.getLooper()) {
            handler.postAndWait(command, timeout);
        } else {
            command.run();
        }

    }
}
