/*
 * Stand-in for the HTTPDNS SDK's address filter (ipcheck.IpChecker): which addresses are worth a probe
 * and which may be merged into a lookup result. Only well-formed IPv4/IPv6 literals pass; "0" (the
 * SDK's "no address") never does.
 */
package ipcheck;

import java.util.regex.Pattern;

public class IpChecker {

    private static final Pattern IPV4 = Pattern.compile(
            "^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");

    private static boolean isIp(String ip) {
        if (ip == null || ip.isEmpty() || "0".equals(ip)) {
            return false;
        }
        return IPV4.matcher(ip).matches() || (ip.indexOf(':') >= 0 && ip.matches("^[0-9a-fA-F:.]+$"));
    }

    public static boolean shouldProbe(String ip) {
        return isIp(ip);
    }

    public static boolean shouldMerge(String ip) {
        return isIp(ip);
    }
}
