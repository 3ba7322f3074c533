/*
 * Holds one QuicInterceptor and one QuicClient in companion fields. init must run first: until
 * then getConfig returns null and the interceptor passes every request straight through.
 */
package quic

import net.sydavik.QuicClient

class QuicManager {

    companion object {
        val instance: QuicManager = QuicManager()
        private var interceptor: QuicInterceptor? = null

        private var config: QuicClient? = null
    }

    fun getInterceptor(): QuicInterceptor {
        // Created on first use if init has not run yet. A later init replaces it with a new
        // instance.
        if (interceptor == null) interceptor = QuicInterceptor()
        return interceptor!!
    }


    fun init() {
        interceptor = QuicInterceptor()
        config = QuicClient.QuicClientBuilder()
            .retryCount(2)
            .maxConnections(50)
            .retryEnabled(true)
            .connectTimeout(6000)
            .readTimeout(3000)
            .quicEnabled(true).build()
    }

    fun getConfig(): QuicClient? {
        return config
    }
}
