// Stand-in for Drake Net 3.x (com.drake.net.NetConfig), written from the app's calls: the shared settings of the
// Net requests: the application, the host that relative paths are resolved against, the OkHttp 4 client, the
// calls in flight and the forced response cache.
package com.drake.net

import android.annotation.SuppressLint
import android.app.Application
import com.drake.net.cache.ForceCache
import okhttp3.Call
import okhttp3.OkHttpClient
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentLinkedQueue

@SuppressLint("StaticFieldLeak")
object NetConfig {

    private var application: Application? = null

    /** The application; if none was set, the one the process runs (as Net's own start-up provider would set it). */
    var app: Application
        get() = application ?: currentApplication().also { application = it }
        set(value) {
            application = value
        }

    /** Prefix for request paths that are not full URLs. */
    var host: String = ""

    var okHttpClient: OkHttpClient = OkHttpClient()

    /** Calls in flight, tracked by the interceptors. */
    val runningCalls: ConcurrentLinkedQueue<WeakReference<Call>> = ConcurrentLinkedQueue()

    /** Cache used by requests tagged with a CacheMode; null for none. */
    var forceCache: ForceCache? = null

    @SuppressLint("PrivateApi")
    private fun currentApplication(): Application {
        val activityThread = Class.forName("android.app.ActivityThread")
        return activityThread.getMethod("currentApplication").invoke(null) as? Application
            ?: throw IllegalStateException("NetConfig.app is not set")
    }
}
