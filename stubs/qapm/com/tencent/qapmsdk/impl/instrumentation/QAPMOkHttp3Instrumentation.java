/*
 * Stand-in for the Tencent QAPM OkHttp 3 hook (com.tencent.qapmsdk.impl.instrumentation.QAPMOkHttp3Instrumentation).
 * Hands back plain OkHttp clients: init() a fresh client, builderInit() the client the builder makes.
 */
package com.tencent.qapmsdk.impl.instrumentation;

import okhttp3.OkHttpClient;

public class QAPMOkHttp3Instrumentation {

    public static OkHttpClient init() {
        return new OkHttpClient();
    }

    public static OkHttpClient builderInit(OkHttpClient.Builder builder) {
        return builder.build();
    }
}
