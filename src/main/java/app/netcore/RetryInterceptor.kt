/*
 * Resends a request while its response is unsuccessful, up to maxRetries extra times, closing each
 * discarded response, and returns the last response even if it still failed.
 */
package app.netcore

import androidx.annotation.IntRange
import com.tencent.qapmsdk.impl.httpOprate.InterceptorCallMap
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.closeQuietly

@QAPMInstrumented
class RetryInterceptor(@IntRange(from = 1) var maxRetries: Int = 3) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        InterceptorCallMap.addInterceptorStartTime(chain.call(),RetryInterceptor::class.java.name);

        val request = chain.request()
        InterceptorCallMap.addInterceptorEndTime(chain.call(),RetryInterceptor::class.java.name);
        var response = chain.proceed(request)
        var tryCount = 0
        // Success means a 2xx code, so with maxRetries 3 a request can be sent 4 times in all.
        // Exceptions from proceed are not caught, so only HTTP error codes cause a retry.
        while (!response.isSuccessful && tryCount < maxRetries) {
            tryCount++
            response.closeQuietly()
            InterceptorCallMap.addInterceptorEndTime(chain.call(),RetryInterceptor::class.java.name);
            response = chain.proceed(request)
        }
        return response
    }
}
