/*
 * Starts a background latency probe for a host and merges extra IPs into a DNS lookup result.
 * probeAndNotify keeps only the IPs that pass IpChecker.shouldProbe and needs at least two of them
 * plus a ProbeTarget whose host equals the given host. It records the host in the static
 * probedHosts set and hands a ProbeTask to the background executor. The task's listener removes
 * the host from the set before passing the result on, so a host is probed once at a time. mergeIps
 * runs synchronously and appends the result's IPs that pass IpChecker.shouldMerge after the given
 * domain IPs.
 */
package jalbelia;

import com.tencent.msdk.dns.core.LookupResult;
import com.tencent.msdk.dns.core.rest.share.AbsRestDns;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import dnsconfig.DnsConfig;
import ipcheck.IpChecker;
import threading.ThreadPools;

public class IpProbeManager {

    /**
     * Static, so every instance sees it. A host is in it from the moment its probe is submitted
     * until the probe reports back.
     */
    public static Set<String> probedHosts = Collections.synchronizedSet(new HashSet<String>());
    public static Set getProbedHosts(){return probedHosts;}
    /**
     * Read from the DnsConfig singleton once, when the instance is constructed.
     */
    public final Set<ProbeTarget> resolvers = DnsConfig.getInstance().probeTargets;

    /**
     * Scans the targets in order and returns the first one whose host equals the argument
     * (case-sensitive). It returns null when nothing matches or no targets exist, and host must be
     * non-null whenever targets exist.
     */
    public final ProbeTarget findResolver(String host) {
        if (resolvers != null && resolvers.size() >0) {
            for (ProbeTarget resolver : resolvers) {
                if (host.equals(resolver.getHost())) {
                    return resolver;
                }
            }
        }
        return null;
    }


    /**
     * 探测并异步返回探测结果
     *
     * @param ips  ips不是空,至少包含两个ip
     */
    public void probeAndNotify(final String host, String[] ips, final ResultListener callback) {

        // Each early return here and below ends the call without ever invoking callback.
        if (resolvers == null || resolvers.isEmpty()) {
            return;
        }

        // ips must be non-null, and a probe needs at least two addresses to rank.
        if (ips.length < 2) {
            return;
        }

        List<String> ipList = new ArrayList<>();
        for (String ip : ips) {
            if (IpChecker.shouldProbe(ip)) {
                ipList.add(ip);
            }
        }

        // Re-checked after filtering: for {"a","b","c"} where only "a" passes shouldProbe, one IP
        // is left and nothing is probed.
        if (ipList.size() < 2) {
            return;
        }

        // Skips the host while an earlier probe for it is still running.
        if (probedHosts.contains(host)) {
            return;
        }


        final ProbeTarget resolver = findResolver(host);

        // With no matching target the host is not marked, so a later call can try again.
        if (resolver != null) {
            probedHosts.add(host);
            ThreadPools.backgroundExecutor.execute(new ProbeTask(host, ipList.toArray(new String[ipList.size()]), resolver, new ResultListener() {
                @Override
                public void onResult(String host, String[] ips) {
                    // Runs on the executor thread, and removes the host first so that the
                    // callback, or any later call, may probe it again.
                    getProbedHosts().remove(host);
                    if (callback != null) {
                        callback.onResult(host, ips);
                    }
                }
            }));
        }


    }


    /**
     * 用于同步返回
     */
    public LookupResult mergeIps(String[] domainIPs, LookupResult result) {

        // result must carry a non-null ipSet; the domain IPs come first in the merged order, e.g.
        // {"d1"} plus net {"n1","n2"} with only n2 passing gives {"d1","n2"}.
        String[] netAllIps = result.ipSet.ips;

        List<String> allIps = new ArrayList<>(Arrays.asList(domainIPs));

        for (String ip : netAllIps) {
            if (IpChecker.shouldMerge(ip)) {
                allIps.add(ip);
            }
        }

        String[] mergeIps = allIps.toArray(new String[allIps.size()]);

        // The cast requires result.stat to be an AbsRestDns.Statistics. The same statistics object
        // is changed in place and shared with the returned result.
        AbsRestDns.Statistics stat = (AbsRestDns.Statistics) result.stat;
        stat.ips = mergeIps;
        return new LookupResult<>(mergeIps, stat);
    }

}
