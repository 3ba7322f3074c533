/*
 * Stand-in for the HTTPDNS SDK's probe configuration (dnsconfig.DnsConfig): the hosts whose resolved
 * addresses the SDK may probe for connect latency. None are configured here.
 */
package dnsconfig;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import jalbelia.ProbeTarget;

public class DnsConfig {

    private static final DnsConfig INSTANCE = new DnsConfig();

    public final Set<ProbeTarget> probeTargets = Collections.synchronizedSet(new LinkedHashSet<ProbeTarget>());

    public static DnsConfig getInstance() {
        return INSTANCE;
    }
}
