/*
 * Receives a host and an IP array, as ProbeTask reports them.
 */
package jalbelia;

public interface ResultListener {
    void onResult(String host,String[] ips);
}
