package cc.topop.sellevan.common.interceptors

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Lets one request go to another host than the API base URL: a request carrying the header
 * "Base-Url" is sent to that URL's scheme, host and port (the header itself is dropped).
 */
class MoreBaseUrlInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val base = request.header(HEADER_BASE_URL)?.toHttpUrlOrNull() ?: return chain.proceed(request)
        val url = request.url.newBuilder()
            .scheme(base.scheme)
            .host(base.host)
            .port(base.port)
            .build()
        return chain.proceed(request.newBuilder().removeHeader(HEADER_BASE_URL).url(url).build())
    }

    companion object {
        const val HEADER_BASE_URL = "Base-Url"
    }
}
