/*
 * Stand-in for the Tencent TQUIC ("tnet") request engine (com.tencent.tquic.impl.TnetQuicRequest). The
 * native QUIC stack is not available on this host, so a connect attempt reports a failed connect and
 * then closes with ERROR_NO_QUIC on a background thread; headers and data written before that are
 * counted and dropped.
 */
package com.tencent.tquic.impl;

public class TnetQuicRequest {

    public static final int ERROR_NO_QUIC = -1;

    /** Receives the parsed body of a response. */
    public interface DataHandler {
        void handleBodyData(byte[] data);
    }

    /** Request events; parsed body data is handed back as onDataRecv. */
    public abstract static class Callback implements DataHandler {
        public abstract void onConnect(int code) throws Exception;

        public abstract void onHeaderRecv(String headers) throws Exception;

        public abstract void onDataRecv(byte[] data) throws Exception;

        public abstract void onComplete(int errorCode) throws Exception;

        public abstract void onNetworkLinked() throws Exception;

        public abstract void onClose(int errorCode, String reason) throws Exception;

        @Override
        public void handleBodyData(byte[] data) {
            try {
                onDataRecv(data);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private final Callback callback;
    private final TnetConfig config;
    private final TnetStats stats = new TnetStats();
    private volatile boolean cancelled;
    private volatile boolean destroyed;

    public TnetQuicRequest(Callback callback, TnetConfig config, int flags) {
        this.callback = callback;
        this.config = config;
    }

    public void connect(String url) {
        connectWithAddress(url, null);
    }

    public void connectWithAddress(String url, String address) {
        Thread t = new Thread(() -> {
            long start = System.currentTimeMillis();
            synchronized (stats) {
                stats.connected = false;
                stats.errorCode = ERROR_NO_QUIC;
            }
            try {
                callback.onConnect(ERROR_NO_QUIC);
                synchronized (stats) {
                    stats.connectTime = System.currentTimeMillis() - start;
                }
                if (!cancelled && !destroyed) {
                    callback.onClose(ERROR_NO_QUIC, "QUIC transport not available");
                }
            } catch (Exception e) {
                // the caller's callback failed; nothing more to report
            }
        }, "tquic-request");
        t.setDaemon(true);
        t.start();
    }

    public void addHeaders(String name, String value) {
    }

    public void sendData(byte[] data, int length, boolean fin) {
        synchronized (stats) {
            stats.bytesWritten += length;
        }
    }

    public void getTnetStats(TnetStats out) {
        synchronized (stats) {
            out.connected = stats.connected;
            out.connectTime = stats.connectTime;
            out.bytesWritten = stats.bytesWritten;
            out.bytesRead = stats.bytesRead;
            out.errorCode = stats.errorCode;
        }
    }

    public void cancelRequest() {
        cancelled = true;
    }

    public void destroy() {
        destroyed = true;
    }
}
