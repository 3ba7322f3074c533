/*
 * Stand-in for the Tencent QAPM URLConnection hook (com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumentation).
 * Returns the connection unchanged.
 */
package com.tencent.qapmsdk.impl.instrumentation;

import java.net.URLConnection;

public class QAPMInstrumentation {

    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }
}
