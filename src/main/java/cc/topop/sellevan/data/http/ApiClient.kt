package cc.topop.sellevan.data.http

/**
 * Older entry point to the one shared ApiService that HttpCenter builds, and to the RxJava2 calls of
 * the older code on the same Retrofit.
 */
object ApiClient {
    @JvmStatic
    fun getApiService(): ApiService = HttpCenter.getApi()

    @JvmStatic
    fun getHttpServiceInstance(): ApiService = HttpCenter.getApi()

    @JvmStatic
    val instance: LegacyApiService by lazy { HttpCenter.createRetrofit().create(LegacyApiService::class.java) }

    @JvmStatic
    fun getService(): LegacyApiService = instance
}
