/*
 * Watches in-flight network calls for slow phases and reports network diagnostics. After
 * initInstance, a handler loop on the net-detect looper runs checkSockets every 100 ms over the
 * records registered through addSocket. It marks each slow phase once per record in that record's
 * SocketState and attaches a TCP info snapshot to the record. Slow connects feed per-host counters
 * in recordSlowHost, which start background ping, TCP ping or mtr runs and report them through
 * ReportUploader2. Stuck TCP starts feed countSlowEvent, which can trigger an LDNS delay report. A
 * separate scheduler pings a fixed host every 30 s into qqPingDelay. All of this runs only when
 * the HTTP plugin config has needDetection set.
 */
package com.tencent.qapmsdk;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.tencent.qapmsdk.common.logger.Logger;
import com.tencent.qapmsdk.network.NetUtil;
import com.tencent.qapmsdk.network.TCPInfo;

import java.net.Socket;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetDetector implements Handler.Callback
{
    public static NetDetector instance;

    /**
     * Per-host slow counters keyed by host name, changed by recordSlowHost during checkSockets
     * passes. A new host is added only while the map holds 300 or fewer entries.
     */
    public final Map<String, HostStats> hostStats = new HashMap<>();
    /**
     * Time of the last LDNS report; reportLdnsDelay allows at most one report every 5 minutes.
     */
    public long lastReportTime;
    /**
     * Start of the current 60 s window for stuck-connect events; set to 0 after a report, so the
     * next event opens a new window.
     */
    public long lastSlowTime;
    /**
     * Number of stuck-connect events counted in the current window.
     */
    public int slowCount;
    /**
     * Duration of the last ping to the fixed host; initInstance sets it to -2, and it keeps that
     * value until the first scheduled ping finishes.
     */
    public long qqPingDelay;

    /**
     * Concurrent map, so entries can be added or removed while checkSockets iterates without a
     * ConcurrentModificationException.
     */
    public final Map<NetCallRecord, SocketState> socketStates = new ConcurrentHashMap<>();
    public final Handler handler;
    public final ScheduledExecutorService scheduler;

    public static NetDetector getInstance()
    {
        // Returns null until initInstance has created the singleton.
        return instance;
    }

    public NetDetector()
    {
        handler = new Handler(HandlerThreadProvider.getNetDetectLooper(), this);
        scheduler = Executors.newSingleThreadScheduledExecutor();
    }

    public static NetDetector initInstance()
    {
        if (instance == null)
        {
            instance = new NetDetector();
            instance.qqPingDelay = -2;
            DefaultPluginConfig.HttpConfig httpConfig = (DefaultPluginConfig.HttpConfig) PluginRegistry.httpPlugin;
            // With detection off, the instance still exists, but neither the 30 s ping nor the 100
            // ms socket polling is started.
            if (httpConfig.needDetection)
            {
                // Pings right away (delay 0) and then every 30 seconds on the scheduler's single
                // thread.
                instance.scheduler.scheduleAtFixedRate(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        triggerPing(getInstance());
                    }
                }, 0, 30, TimeUnit.SECONDS);
                // Starts the polling loop; handleMessage reposts this message after each pass.
                instance.handler.sendEmptyMessageDelayed(2, 100);
            }
        }

        return instance;
    }

    public void addSocket(NetCallRecord record)
    {
        DefaultPluginConfig.HttpConfig httpConfig = (DefaultPluginConfig.HttpConfig) PluginRegistry.httpPlugin;
        // Records are tracked only when detection is on; otherwise checkSockets never sees them.
        if (httpConfig.needDetection)
        {
            SocketState state = new SocketState(record.scheme);
            socketStates.put(record, state);
        }
    }

    public final void reportLdnsDelay()
    {
        // Throttle: the report is skipped unless more than 300000 ms (5 minutes) have passed since
        // the last one.
        if (System.currentTimeMillis() - lastReportTime <= 300000)
        {
            return;
        }
        // Stamped before the thread starts, so the 5-minute window is used up even if the server
        // list turns out to be null.
        lastReportTime = System.currentTimeMillis();

        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                // 获取当前ldns列表
                JSONArray ldnslist = AppContext.instance.getLdnsServers();
                if (ldnslist == null)
                {
                    return;
                }

                JSONObject object = new JSONObject();
                // Each server is pinged 5 times and its duration is stored under the server's
                // string form. A JSON error skips only that server.
                for (int i = 0; i < ldnslist.length(); i++)
                {
                    try
                    {
                        String ldns = ldnslist.get(i).toString();
                        object.put(ldns, (long) NetUtil.ping(ldns, 5, 0).duration);
                    }
                    catch (JSONException ignored)
                    {

                    }
                }

                Map<String, String> codes = new HashMap<>();

                codes.put("info1", object.toString());

                // Only codes are sent with this report; numbers is null.
                ReportUploader2.report("LDNS_DELAY", codes, null);
            }

        }).start();
    }

    public final void countSlowEvent()
    {
        // Example: stuck connects at t=0, 20 s and 40 s give counts 1, 2 and 3, so the third calls
        // reportLdnsDelay. If the third came at 70 s instead, the window that began at 0 has
        // closed and the count restarts at 1.
        if (System.currentTimeMillis() - lastSlowTime < 60000)
        {
            slowCount++;
            if (slowCount >= 3)
            {
                // 超过阈值进行上报
                reportLdnsDelay();
                // 清理阈值，lastSlowTime = 0 表示也未启动
                slowCount = 0;
                lastSlowTime = 0;
            }
        }
        else
        {
            slowCount = 1;
            lastSlowTime = System.currentTimeMillis();
        }
    }

    public final void checkSockets()
    {
        // Each pass compares every tracked record's phase timestamps with the clock. A start that
        // is set while its end is still 0 means the phase is still running.
        for (Map.Entry<NetCallRecord, SocketState> entry : socketStates.entrySet())
        {
            NetCallRecord record = entry.getKey();
            SocketState state = entry.getValue();

            long currentTime = System.currentTimeMillis();

            // 是否connect stuck
            if (!state.connectStuck && record.tcpStart != 0 && record.tcpEnd == 0)
            {
                // The SocketState flags make each phase count at most once per record, however
                // many 100 ms passes still find it slow.
                if ((currentTime - record.tcpStart) > 1000)
                {
                    state.connectStuck = true;
                    // log connect stuck
                    countSlowEvent();
                }
            }

            String tcpInfoEvent = null;
            // Computed before the guards below; it only means something once connectStart is
            // non-zero, which those conditions check.
            long connectCost = currentTime - record.connectStart;
            if (!state.connectSlow && record.connectStart != 0 && record.connectEnd == 0 && connectCost > 1000)
            {
                state.connectSlow = true;
                recordSlowHost(record.scheme, record.host, record.ip, connectCost); //统计慢记录
                tcpInfoEvent = "tcpInfoWhenConnectSlow"; //标记有需要记录的事件
            }

            // Example: a connect still open at 1500 ms triggers only the slow branch. At 2100 ms
            // on a later pass, this branch calls recordSlowHost a second time. If the first pass
            // already sees 2100 ms, both branches run in the same pass.
            if (!state.connectVerySlow && record.connectStart != 0 && record.connectEnd == 0 && connectCost > 2000)
            {
                state.connectVerySlow = true;
                recordSlowHost(record.scheme, record.host, record.ip, connectCost); //统计慢记录
            }

            if (!state.sslSlow && record.sslStart != 0 && record.sslEnd == 0)
            {
                if ((currentTime - record.sslStart) > 1000)
                {
                    state.sslSlow = true;
                    // log SSL CONNECT slow
                    tcpInfoEvent = "tcpInfoWhenSslSlow";
                }
            }

            if (!state.sendSlow && record.sendStart != 0 && record.sendEnd == 0)
            {
                if ((currentTime - record.sendStart) > 1000)
                {
                    state.sendSlow = true;
                    // log SEND_REQUEST stuck
                    tcpInfoEvent = "tcpInfoWhenSendSlow";
                }
            }

            if (!state.recvSlow && record.recvStart != 0 && record.recvEnd == 0)
            {
                if ((currentTime - record.recvStart) > 2000)
                {
                    state.recvSlow = true;
                    // log RECV_RESPONSE slow
                    tcpInfoEvent = "tcpInfoWhenRecvSlow";
                }
            }

            // When several phases turn slow in one pass, the later check wins: connect gives way
            // to ssl, ssl to send, and send to receive. So at most one TCP info event is built per
            // pass.
            if (tcpInfoEvent != null)
            {
                // The time taken to read TCP info is measured and stored as the event's cost
                // parameter.
                long beginTime = System.currentTimeMillis();
                StackEvent stackEvent = buildTcpInfoEvent(tcpInfoEvent, record.socket);
                long endTime = System.currentTimeMillis();
                // Null when the record has no socket or TCP info cannot be read; then nothing is
                // added.
                if (null != stackEvent)
                {
                    stackEvent.addParam("cost", endTime - beginTime);//事件开销计时
                    record.stackEvents.add(stackEvent); //记录事件
                }
            }
        }
    }

    /**
     * Returns only after the 5-attempt ping completes. In the code here it is called only from the
     * scheduler thread, through triggerPing.
     */
    public final void pingQq()
    {
        // www.qq.com
        qqPingDelay = NetUtil.ping("www.qq.com", 5, 0).duration;
    }

    public static void triggerPing(NetDetector detector)
    {
        detector.pingQq();
    }

    public void removeSocket(NetCallRecord record)
    {
        // Stops checkSockets from polling this record; the record's SocketState flags go with it.
        socketStates.remove(record);
    }

    /**
     * Returns null when there is no socket or no TCP info. Otherwise it returns a timestamped
     * event with state and rtt, plus congestion, MSS, PMTU and loss fields for every event name
     * except tcpInfoWhenConnectSlow.
     */
    public StackEvent buildTcpInfoEvent(String event, Socket socket)
    {
        if (socket == null)
        {
            return null;
        }

       TCPInfo tcpInfo = NetUtil.getTcpInfo(socket);
        if (tcpInfo == null)
        {
            return null;
        }

        StackEvent stackEvent = new StackEvent(event, System.currentTimeMillis());

        stackEvent.addParam("status", tcpInfo.state);
        stackEvent.addParam("rtt", tcpInfo.rtt);
        if (!"tcpInfoWhenConnectSlow".equals(event))
        {
            stackEvent.addParam("ca_state", tcpInfo.caState);
            stackEvent.addParam("cwnd", tcpInfo.cwnd);
            stackEvent.addParam("mss", tcpInfo.mss);
            stackEvent.addParam("snd_mss", tcpInfo.sndMss);
            stackEvent.addParam("rcv_mss", tcpInfo.rcvMss);
            stackEvent.addParam("rcv_space", tcpInfo.rcvSpace);
            stackEvent.addParam("pmtu", tcpInfo.pmtu);
            stackEvent.addParam("lost", tcpInfo.lost);
        }

        return stackEvent;
    }

    public long getQqPingDelay()
    {
        return qqPingDelay;
    }

    /**
     * 统计慢
     */
    public final void recordSlowHost(final String scheme, final String host, final String ip, final long connectCost)
    {
        // 超过此大小，不添加
        if (!hostStats.containsKey(host) && hostStats.size() <= 300)
        {
            // Once the map has grown past 300 entries, hosts not already in it get no stats and
            // the method returns at the null check below.
            HostStats stats = new HostStats();
            //一个host域名最多记录一次，不管mtr是否成功
            hostStats.put(host, stats);
        }

        HostStats stats = hostStats.get(host);
        if (null == stats)
        {
            return;
        }

        // Every third connect over 1000 ms for a host calls reportHostTcpDelay and resets the
        // count. A connect at or below 1000 ms resets the count without reporting.
        if (connectCost > 1000)    //记录tcp慢
        {
            stats.tcpSlowCount += 1;
            //达到阈值
            if (stats.tcpSlowCount >= 3)
            {
                reportHostTcpDelay(scheme, host, ip, stats);
                //清除计数
                stats.tcpSlowCount = 0;
            }
        }
        else
        {
            stats.tcpSlowCount = 0;
        }

        if (stats.mtrSent) //mtr只上报一次
        {
            return;
        }

        // The mtr count rises only for connects over 2000 ms, stays the same between 1000 and 2000
        // ms, and resets at or below 1000 ms. Example: costs of 2100, 1500, 2200 and 2300 bring it
        // to 1, 1, 2 and 3, so the fourth call starts reportHostMtr.
        if (connectCost > 2000) //记录mtr
        {
            stats.mtrSlowCount += 1;
            //达到阈值
            if (stats.mtrSlowCount >= 3)
            {
                reportHostMtr(host, ip, stats);
                //清除计数
                stats.mtrSlowCount = 0;
            }
        }
        else if (connectCost <= 1000)
        {
            stats.mtrSlowCount = 0;
        }
    }

    public final void reportHostTcpDelay(final String scheme,
                                    final String host,
                                    final String ip,
                                    HostStats hostStats)
    {
        // Per-host throttle of 300000 ms (5 minutes). The caller resets tcpSlowCount even when
        // this returns early.
        if (System.currentTimeMillis() - hostStats.lastReportTime <= 300000)
        {
            return;
        }
        // Stamped before the thread starts, so a slow ping still blocks new reports for the full
        // window.
        hostStats.lastReportTime = System.currentTimeMillis();

        // Runs on a new thread because ping and TCP ping return only after their attempts
        // complete.
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                // 获取tcpping端口
                int port;
                // TCP ping targets port 443 for https and port 80 for any other scheme, including
                // null.
                if ("https".equals(scheme))
                {
                    port = 443;
                }
                else
                {
                    port = 80;
                }
                // ping 5次
                long pingDelay = NetUtil.ping(ip, 5, 0).duration;

                // tcpping
                long tcpDelay = NetUtil.tcpping(ip, port, 5).duration;

                // code
                Map<String, String> codes = new HashMap<>();

                codes.put("d1", host);
                codes.put("d2", ip);

                // numbers
                Map<String, Long> numbers = new HashMap<>();

                // v1 is the TCP ping duration and v2 the plain ping duration.
                numbers.put("v1", tcpDelay);
                numbers.put("v2", pingDelay);

                ReportUploader2.report("HOST_TCP_DELAY", codes, numbers);
            }

        }).start();
    }

    public final void reportHostMtr(final String host, final String ip, HostStats hostStats)
    {
        // mtrSent is set before the thread starts, so each host gets at most one mtr report
        // however many calls arrive.
        if (hostStats.mtrSent)
        {
            return;
        }
        hostStats.mtrSent = true;
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                MtrResult mtrResult = NetUtil.mtr(ip, 5, 64, 5);

                JSONArray arr = new JSONArray();
                // Reads the first hopCount entries of hops. A hop whose fields fail to go into
                // JSON is printed and left out.
                for (int i = 0; i < mtrResult.hopCount; i++)
                {
                    MtrHop hop = mtrResult.hops.get(i);
                    JSONObject obj = new JSONObject();
                    try
                    {
                        obj.put("ip", hop.ip);
                        obj.put("snt", hop.sent);
                        obj.put("avg", hop.avg);
                        obj.put("max", hop.max);
                        obj.put("min", hop.min);
                        obj.put("loss", hop.loss);

                        arr.put(obj);
                    }
                    catch (Throwable e)
                    {
                        e.printStackTrace();
                    }
                }

                // code
                Map<String, String> codes = new HashMap<>();

                codes.put("d1", host);
                codes.put("d2", ip);
                codes.put("info1", arr.toString());

                ReportUploader2.report("HOST_MTR", codes, null);
            }

        }).start();
    }

    @Override
    public boolean handleMessage(@NonNull Message msg)
    {
        // Only what 2 is handled. Each pass reposts itself 100 ms later, even when checkSockets
        // throws, so once polling starts it keeps running.
        if (msg.what == 2)
        {
            try
            {
                checkSockets();
            }
            catch (Throwable ignored)
            {
                Logger.INSTANCE.exception("QAPM_NetDetector", ignored);
            }

            handler.sendEmptyMessageDelayed(2, 100);
        }

        return true;
    }
}
