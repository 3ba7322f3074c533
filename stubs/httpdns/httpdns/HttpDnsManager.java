/*
 * Stand-in for the Tencent Cloud HTTPDNS SDK resolver (httpdns.HttpDnsManager). There is no HTTPDNS service
 * here, so getIpByHost resolves through the system resolver (InetAddress) and returns the addresses as
 * "ip;ip"; it retries as configured and, with the cache on, keeps each host's answer for a minute.
 * Returns "0" when the host cannot be resolved.
 */
package httpdns;

import android.content.Context;
import android.os.SystemClock;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

public class HttpDnsManager {

    private static final long CACHE_MILLIS = 60_000;
    private static final HttpDnsManager INSTANCE = new HttpDnsManager();

    private HttpDnsConfig config = new HttpDnsConfig.Builder().build();
    private Context context;
    private final Map<String, String> cache = new HashMap<>();
    private final Map<String, Long> cachedAt = new HashMap<>();

    public static HttpDnsManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, HttpDnsConfig config) {
        this.context = context;
        this.config = config;
        cache.clear();
        cachedAt.clear();
    }

    public String getIpByHost(String host) {
        HttpDnsConfig cfg;
        synchronized (this) {
            cfg = config;
            if (cfg.cacheEnabled) {
                Long at = cachedAt.get(host);
                if (at != null && SystemClock.elapsedRealtime() - at < CACHE_MILLIS) {
                    return cache.get(host);
                }
            }
        }
        String ips = "0";
        for (int attempt = 0; attempt <= cfg.retryCount; attempt++) {
            try {
                InetAddress[] all = InetAddress.getAllByName(host);
                StringBuilder sb = new StringBuilder();
                for (InetAddress a : all) {
                    if (sb.length() > 0) {
                        sb.append(';');
                    }
                    sb.append(a.getHostAddress());
                }
                if (sb.length() > 0) {
                    ips = sb.toString();
                    break;
                }
            } catch (UnknownHostException e) {
                // tried again up to retryCount times
            }
        }
        if (cfg.cacheEnabled && !"0".equals(ips)) {
            synchronized (this) {
                cache.put(host, ips);
                cachedAt.put(host, SystemClock.elapsedRealtime());
            }
        }
        return ips;
    }
}
