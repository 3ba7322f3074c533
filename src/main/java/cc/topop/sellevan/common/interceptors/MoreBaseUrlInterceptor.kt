package cc.topop.sellevan.common.interceptors

import cc.topop.sellevan.data.http.ApiService
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Lets one request go to another host than Retrofit's base URL: a request carrying the header
 * "urlname" ("api", "h5" or "front") has its scheme, host and port replaced by that host from
 * ApiService.config; the header itself is dropped. Requests without it pass unchanged.
 */
class MoreBaseUrlInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val name = request.header(HEADER) ?: return chain.proceed(request)
        val builder = request.newBuilder().removeHeader(HEADER)
        val base = when (name) {
            "api" -> ApiService.config.getBaseUrl()
            "h5" -> ApiService.config.h5Url()
            "front" -> ApiService.config.frontH5Url()
            else -> null
        }?.toHttpUrlOrNull() ?: return chain.proceed(builder.build())
        val url = request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
        return chain.proceed(builder.url(url).build())
    }

    companion object {
        const val HEADER = "urlname"
    }
}
