/*
 * Stand-in for the Tencent HTTPDNS SDK's lookup result (com.tencent.msdk.dns.core.LookupResult):
 * the addresses found and the statistics of the lookup.
 */
package com.tencent.msdk.dns.core;

public class LookupResult<S> {

    public final IpSet ipSet;
    public final S stat;

    public LookupResult(String[] ips, S stat) {
        this.ipSet = new IpSet(ips);
        this.stat = stat;
    }
}
