/*
 * Stand-in for the Tencent HTTPDNS SDK's address set (com.tencent.msdk.dns.core.IpSet).
 */
package com.tencent.msdk.dns.core;

public class IpSet {

    public final String[] ips;

    public IpSet(String[] ips) {
        this.ips = ips == null ? new String[0] : ips;
    }
}
