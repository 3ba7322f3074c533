/*
 * Stand-in for Drake Net's network log recorder (netlog.NetLogger): writes each request, response and
 * failure, under one generated id, to the Android log while enabled.
 */
package netlog

import android.util.Log
import java.util.concurrent.atomic.AtomicLong

object NetLogger {
    private const val TAG = "NetLogger"
    private val counter = AtomicLong()

    @Volatile
    var enabled = false
        private set

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /** A process-unique id: start time and a running number. */
    @JvmStatic
    fun generateId(): String = "${System.currentTimeMillis()}-${counter.incrementAndGet()}"

    @JvmStatic
    fun recordRequest(id: String, url: String, method: String, headers: Map<String, List<String>>?, body: String?) {
        if (enabled) Log.i(TAG, "[$id] --> $method $url\nheaders=$headers\nbody=$body")
    }

    @JvmStatic
    fun recordResponse(id: String, time: Long, code: Int, headers: Map<String, List<String>>?, body: String?) {
        if (enabled) Log.i(TAG, "[$id] <-- $code at $time\nheaders=$headers\nbody=$body")
    }

    @JvmStatic
    fun recordException(id: String, time: Long, code: Int, headers: Map<String, List<String>>?, message: String?) {
        if (enabled) Log.w(TAG, "[$id] <-- failed ($code) at $time\nheaders=$headers\n$message")
    }
}
