/*
 * Runs one flush pass on the shared DataFlusher: prepare, flush with the timestamp captured at
 * construction, then finish.
 */
package com.tencent.qapmsdk;

public class TimedFlushTask implements Runnable {

    public long timestamp;

    public TimedFlushTask(long current) {
        this.timestamp = current;
    }

    @Override
    public void run() {
        DataFlusher.INSTANCE.prepare();
        DataFlusher.INSTANCE.flush(timestamp);
        DataFlusher.INSTANCE.finish();
    }
}
