/*
 * Stand-in for the Tencent QAPM WebView client (com.tencent.qapmsdk.impl.instrumentation.QAPMWebViewClient):
 * a plain android.webkit.WebViewClient the app subclasses.
 */
package com.tencent.qapmsdk.impl.instrumentation;

import android.webkit.WebViewClient;

public class QAPMWebViewClient extends WebViewClient {

    public QAPMWebViewClient() {
    }

    public QAPMWebViewClient(int flags) {
    }
}
