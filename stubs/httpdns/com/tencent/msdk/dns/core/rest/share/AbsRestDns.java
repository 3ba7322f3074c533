/*
 * Stand-in for the Tencent HTTPDNS SDK's REST resolver base (com.tencent.msdk.dns.core.rest.share.AbsRestDns);
 * only its Statistics record is used.
 */
package com.tencent.msdk.dns.core.rest.share;

public abstract class AbsRestDns {

    public static class Statistics {
        public String[] ips = new String[0];
    }
}
