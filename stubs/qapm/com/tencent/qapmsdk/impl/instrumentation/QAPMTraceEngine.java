/*
 * Stand-in for the Tencent QAPM trace engine (com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine).
 * Remembers which activity trace was started and when; nothing is reported.
 */
package com.tencent.qapmsdk.impl.instrumentation;

import android.os.SystemClock;

public class QAPMTraceEngine {

    private static String tracingName;
    private static long tracingStart;

    public static synchronized void startTracing(String name) {
        tracingName = name;
        tracingStart = SystemClock.uptimeMillis();
    }

    public static synchronized String currentTrace() {
        return tracingName;
    }

    /** Milliseconds since the current trace started, or -1 when none was started. */
    public static synchronized long elapsed() {
        return tracingName == null ? -1 : SystemClock.uptimeMillis() - tracingStart;
    }
}
