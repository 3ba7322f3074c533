/*
 * Handler on a given looper that adds a blocking post. postAndWait queues a task and makes the
 * caller wait on a latch until the task has run or the timeout passes.
 */
package net.sydavik;

import android.os.Handler;
import android.os.Looper;

import logging.QuicLog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class SyncHandler extends Handler {

    public static final long TIMEOUT = TimeUnit.SECONDS.toMillis(30);

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Runnable quitFallback = new Runnable() {
        @Override
        public void run() {
            QuicLog.error("TXCHandler","quit looper failed. " + getLooper());
        }
    };


    public SyncHandler(Looper looper) {
        super(looper);
    }

    /**
     * Returns whether the post was queued, not whether the task ran: a timed-out wait still
     * returns true. A timeout of 0 or less waits without limit. If the runnable throws, the latch
     * is never counted down, so the caller waits out the full timeout. An interrupt restores the
     * thread's flag and returns early.
     */
    public boolean postAndWait(final Runnable runnable, long timeoutMills) {
        CountDownLatch countDownLatch = new CountDownLatch(1);
        boolean result = post(new Runnable() {
            @Override
            public void run() {
                runnable.run();
                countDownLatch.countDown();
            }
        });
        if (result) {
            try {
                if (timeoutMills > 0) {
                    countDownLatch.await(timeoutMills, TimeUnit.MILLISECONDS);
                } else {
                    countDownLatch.await();
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return result;
    }
}
