/*
 * Keeps one worker HandlerThread and its SyncHandler, created on first request and shared through
 * a holder-class singleton.
 */
package net.sydavik;

import android.os.HandlerThread;

public class ThreadManager {

    /**
     * 请求线程，全局单例
     */
    public SyncHandler handler;

    public static class SingletonHolder {
        public static final ThreadManager INSTANCE = new ThreadManager();

        public static ThreadManager getInstance() {
            return INSTANCE;
        }
    }

    public ThreadManager() {
    }

    public static ThreadManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 创建 handler线程，如果没有的话
     */
    public synchronized SyncHandler getOrCreateHandler() {
        // Synchronized, so concurrent first callers all get the same handler. The thread is
        // started before getLooper so that it has a looper.
        if (handler == null) {
            HandlerThread thread = new HandlerThread("TQUIC_CLOUD");
            thread.start();
            handler = new SyncHandler(thread.getLooper());
        }

        return handler;
    }
}
