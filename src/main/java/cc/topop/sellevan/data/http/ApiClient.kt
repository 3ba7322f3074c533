package cc.topop.sellevan.data.http

/**
 * Older entry point to the one shared ApiService that HttpCenter builds.
 */
object ApiClient {
    @JvmStatic
    fun getApiService(): ApiService = HttpCenter.getApi()

    @JvmStatic
    fun getHttpServiceInstance(): ApiService = HttpCenter.getApi()
}
