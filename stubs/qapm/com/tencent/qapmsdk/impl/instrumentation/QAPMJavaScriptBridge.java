/*
 * Stand-in for the Tencent QAPM JavaScript bridge (com.tencent.qapmsdk.impl.instrumentation.QAPMJavaScriptBridge),
 * the object the app adds to its WebViews as "QAPMAndroidJsBridge". Exposes no methods to the page.
 */
package com.tencent.qapmsdk.impl.instrumentation;

public class QAPMJavaScriptBridge {

    private static final QAPMJavaScriptBridge INSTANCE = new QAPMJavaScriptBridge();

    public static QAPMJavaScriptBridge getInstance() {
        return INSTANCE;
    }
}
