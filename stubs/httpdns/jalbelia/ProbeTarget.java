/*
 * Stand-in for the HTTPDNS SDK's probe target (jalbelia.ProbeTarget): a host and the port its addresses
 * are probed on.
 */
package jalbelia;

public class ProbeTarget {

    private final String host;
    private final int port;

    public ProbeTarget(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }
}
