/*
 * Measures the TCP connect time to each IP, one after another, on the target's port, then reports
 * the IPs to the callback ordered from fastest to slowest. run does the measuring, sortByLatency
 * does the ordering, and the callback is invoked on whatever thread executes run. Failed connects
 * count as the full timeout, so unreachable IPs sort last.
 */
package jalbelia;

import android.os.SystemClock;
import android.util.Pair;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 探测任务 异步返回
 */
public class ProbeTask implements Runnable {

    public String host;
    public String[] ips;
    public ProbeTarget resolver;
    public ResultListener callback;

    /**
     * Per-connect limit in milliseconds (10 000), which is also the latency recorded for any
     * failed connect.
     */
    public int timeoutMillis = 10 * 1_000;

    public ProbeTask(String host, String[] ips, ProbeTarget resolver, ResultListener callback) {
        this.host = host;
        this.ips = ips;
        this.resolver = resolver;
        this.callback = callback;
    }

    /**
     * Times the connect with SystemClock.elapsedRealtime. If connect throws, nowTime keeps its
     * preset start+timeout, so the result is timeoutMillis however quickly the failure came. The
     * socket is closed in every case.
     */
    public final int measureConnect(String host, int port) {
        Socket socket = new Socket();
        long startTime = SystemClock.elapsedRealtime();
        long nowTime = startTime + timeoutMillis;

        // A hostname string is resolved here, while an IP literal needs no lookup.
        InetSocketAddress isa = new InetSocketAddress(host, port);

        try {
            socket.connect(isa, timeoutMillis);
            nowTime = SystemClock.elapsedRealtime();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return (int) (nowTime - startTime);
    }

    /**
     * latency[i] must belong to ips[i] and be at least as long. The sort is stable, so equal
     * latencies keep input order: ips {a,b,c} with latency {30,12,10000} gives {b,a,c}.
     */
    public final String[] sortByLatency(String[] ips, int[] latency) {
        List<Pair<String, Integer>> list = new ArrayList<>();
        for (int i = 0; i < ips.length; i++) {
            list.add(new Pair<>(ips[i], latency[i]));
        }

        Collections.sort(list, new Comparator<Pair<String, Integer>>() {
            @Override
            public int compare(Pair<String, Integer> o1, Pair<String, Integer> o2) {
                // Plain subtraction is fine here because the latencies are small non-negative
                // ints.
                return o1.second - o2.second;
            }
        });

        String[] sortedIps = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            sortedIps[i] = list.get(i).first;
        }
        return sortedIps;
    }


    @Override
    public void run() {


        //测试呼通某个ip的连接延迟
        int[] latency = new int[ips.length];

        // Sequential, so the worst case is ips.length times 10 seconds.
        for (int i = 0; i < ips.length; i++) {
            latency[i] = measureConnect(ips[i], resolver.getPort());
        }

        //sort and return using callback
        String[] sortedIps = sortByLatency(ips, latency);
        if (callback != null) {
            callback.onResult(host, sortedIps);
        }
    }
}
