package cc.topop.sellevan.common.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * Logs each request as a curl command line (method, headers, body, url) before sending it, so a
 * call can be replayed from a terminal.
 */
open class CurlInterceptor(private val logger: Logger2) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val curl = StringBuilder("curl -X ").append(request.method)
        for (i in 0 until request.headers.size) {
            curl.append(" -H '").append(request.headers.name(i)).append(": ")
                .append(request.headers.value(i)).append("'")
        }
        request.body?.let { body ->
            body.contentType()?.let { curl.append(" -H 'Content-Type: ").append(it).append("'") }
            val buffer = Buffer()
            runCatching { body.writeTo(buffer) }
            if (buffer.size > 0) curl.append(" --data '").append(buffer.readUtf8()).append("'")
        }
        curl.append(" '").append(request.url).append("'")
        logger.log(curl.toString())
        return chain.proceed(request)
    }
}
