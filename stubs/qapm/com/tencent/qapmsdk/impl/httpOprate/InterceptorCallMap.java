/*
 * Stand-in for the Tencent QAPM interceptor timing map (com.tencent.qapmsdk.impl.httpOprate.InterceptorCallMap).
 * Records, per OkHttp call, when each interceptor started and ended.
 */
package com.tencent.qapmsdk.impl.httpOprate;

import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.Call;

public class InterceptorCallMap {

    private static final Map<Call, Map<String, long[]>> calls = new WeakHashMap<>();

    public static synchronized void addInterceptorStartTime(Call call, String interceptor) {
        Map<String, long[]> spans = calls.get(call);
        if (spans == null) {
            spans = new LinkedHashMap<>();
            calls.put(call, spans);
        }
        spans.put(interceptor, new long[]{SystemClock.uptimeMillis(), -1});
    }

    public static synchronized void addInterceptorEndTime(Call call, String interceptor) {
        Map<String, long[]> spans = calls.get(call);
        long[] span = spans == null ? null : spans.get(interceptor);
        if (span != null) {
            span[1] = SystemClock.uptimeMillis();
        }
    }

    /** Start and end (-1 while running) of each interceptor the call went through. */
    public static synchronized Map<String, long[]> getInterceptors(Call call) {
        Map<String, long[]> spans = calls.get(call);
        return spans == null ? new LinkedHashMap<String, long[]>() : new LinkedHashMap<>(spans);
    }
}
