/*
 * Drains the HTTP and socket call records queued in MetricsReporter and turns each record that
 * passes a filter into a JSON entry. It sends all entries from both queues as one report through
 * ReportDispatcher. When the SDK is not running or the plugin may not report, both queues are
 * cleared without sending anything. run calls reportTraffic and then resets
 * MetricsReporter.reportScheduled to false. A single shared instance is created lazily with
 * double-checked locking, and its source is taken from the first caller that finds it null.
 */
package com.tencent.qapmsdk;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.qapmsdk.base.config.SDKConfig;
import com.tencent.qapmsdk.base.meta.BaseInfo;
import com.tencent.qapmsdk.common.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrafficReporter implements Runnable {

    /**
     * Volatile so the double-checked locking in getInstanceForSource never hands another thread a
     * reference to a partly constructed object.
     */
    @Nullable
    public static volatile TrafficReporter instance;
    /**
     * Assigned only while still null, so the first caller's source sticks and later calls with a
     * different source leave it unchanged.
     */
    @Nullable
    public String source = null;

    /**
     * Uses the process name of BaseInfo.app, or "default" when no application is set yet; because
     * source is fixed once, an early call before the app is set leaves it as "default".
     */
    @Nullable
    public static TrafficReporter getInstance() {
        Application application = BaseInfo.app;
        if (application == null) {
            return getInstanceForSource("default");
        } else {
            return getInstanceForSource(ProcessUtil.getProcessName(application));
        }
    }

    @Nullable
    public static TrafficReporter getInstanceForSource(String source) {
        // The first check skips the lock once the instance exists, and the second check inside the
        // lock stops two racing threads from both creating one.
        if (instance == null) {
            synchronized (TrafficReporter.class) {
                if (instance == null) {
                    instance = new TrafficReporter();
                }
            }
        }
        if (null == instance.source) {
            instance.source = source;
        }
        return instance;
    }

    /**
     * Drops null records, records with an empty or null host, and hosts listed in
     * FilterList.ignoredHosts.
     */
    public final boolean shouldReportHttp(NetCallRecord record) {
        return record != null && !TextUtils.isEmpty(record.host) && !FilterList.ignoredHosts.contains(record.host);
    }

    /**
     * Socket records need both a url and an address, but the ignore list is still matched against
     * host, which this method does not require to be set.
     */
    public final boolean shouldReportSocket(NetCallRecord record) {
        return record != null && !TextUtils.isEmpty(record.url) && !TextUtils.isEmpty(record.address)
                && !FilterList.ignoredHosts.contains(record.host);
    }

    /**
     * Returns null instead of an empty array when events are disabled or absent, so the caller
     * leaves out the "events" key entirely; record must be non-null.
     */
    public final JSONArray buildEventsArray(NetCallRecord record, boolean needOkhttpEvents) {
        JSONArray jsonArray = null;
        if (needOkhttpEvents && record.events != null) {
            jsonArray = new JSONArray();
            for (StackEvent event : record.events) {
                jsonArray.put(event.toJson());
            }
        }
        return jsonArray;
    }

    /**
     * A stack is built only when there is a throwable, the flag is on, and the status code is
     * outside 1..599. For example, status 0 with an IOException gets a stack, while status 500
     * gets none.
     */
    public final JSONObject buildStackJson(NetCallRecord record, boolean needErrorStack) {
        JSONObject stack = null;
        if (record.throwable != null && needErrorStack && !(record.statusCode > 0 && record.statusCode < 600)) {
            stack = new JSONObject();
            // 上报多层异常堆栈
            Throwable throwable = record.throwable;
            try {
                JSONArray timeSlices = new JSONArray();
                // i runs from 0 to 3, so at most four levels are kept: the throwable and up to
                // three causes; the loop stops earlier once getCause returns null.
                for (int i = 0; null != throwable && i <= 3; i++) {
                    List<String> stackList = new ArrayList<>();
                    JSONObject timeSlice = new JSONObject();
                    timeSlice.put("duration", 0);
                    timeSlice.put("exp_name", throwable.getClass().getName());
                    timeSlice.put("exp_reason", throwable.getMessage());
                    StackTraceElement[] stackTraceElements = throwable.getStackTrace();
                    // Keeps at most the top five frames; a throwable with 12 frames yields 5 frame
                    // strings followed by "...".
                    for (int j = 0; j < Math.min(stackTraceElements.length, 5); j++) {
                        stackList.add(stackTraceElements[j].toString());
                    }

                    if (stackTraceElements.length > 5) {
                        stackList.add("...");
                    }
                    // Every slice carries the thread id, name and state stored on the record;
                    // threadState must be non-null, otherwise the exception lands in the catch
                    // below.
                    JSONArray threads = new JSONArray().put(buildThreadJson(String.valueOf(record.threadId), record.threadName,
                            record.threadState.name(), new JSONArray(stackList)));

                    timeSlice.put("threads", threads);
                    timeSlices.put(timeSlice);
                    // 获取多层 cause exception
                    throwable = throwable.getCause();
                }
                stack.put("time_slices", timeSlices);
            } catch (Throwable err) {
                Logger.INSTANCE.e("QAPM_Impl_TrafficReportRunnable", "generate network exception failed, " + err.getMessage());
            }
        }
        return stack;
    }

    /**
     * Builds one thread entry, with the frame strings nested as frame.calls.
     */
    public static JSONObject buildThreadJson(String tid, String name, String status, JSONArray stackArray) throws JSONException {
        JSONObject threadJSON = new JSONObject();
        threadJSON.put("id", tid);// 线程的 id
        threadJSON.put("name", name);// 线程的名字
        threadJSON.put("state", status);// 线程的状态
        threadJSON.put("frame", new JSONObject().put("calls", stackArray));
        return threadJSON;
    }

    public final void reportTraffic() {

        // Returns before checking SDK state when both queues are empty, so nothing is read from
        // the config.
        if (MetricsReporter.getInstance().getHttpQueue().isEmpty() && MetricsReporter.getInstance().getSocketQueue().isEmpty()) {
            return;
        }
        if (!SDKConfig.IS_SDK_RUNNING || !PluginController.finder.canReport(MonitorConfig.pluginPhi.pluginId)) {
            //当无可上报目标时，要把队列清空
            MetricsReporter.getInstance().getSocketQueue().clear();
            MetricsReporter.getInstance().getHttpQueue().clear();
            return;
        }

        JSONObject top = new JSONObject();

        try {
            JSONObject meta = new JSONObject();
            meta.put("plugin", MonitorConfig.pluginPhi.pluginId);
            top.put("meta", meta);

            JSONArray data = new JSONArray();

            // 是否需要收集堆栈
            boolean needErrorStack = ((PluginConfig.HttpConfig) MonitorConfig.pluginPhi).needErrorStack;
            boolean needOkhttpEvents = ((PluginConfig.HttpConfig) MonitorConfig.pluginPhi).needOkhttpEvents;

            // Each record is removed by poll before filtering, so records that fail
            // shouldReportHttp are discarded, not kept for later.
            while (!MetricsReporter.getInstance().getHttpQueue().isEmpty()) {

                NetCallRecord item = (NetCallRecord) MetricsReporter.getInstance().getHttpQueue().poll();
                if (!shouldReportHttp(item)) {
                    continue;
                }

                // Each entry has two levels: top-level time, net_type and page_id, plus a
                // service_data payload holding the protocol-specific fields.
                JSONObject record = new JSONObject();

                // 当前消息的时间戳
                record.put("time", item.startTime);
                // 网络状态
                record.put("net_type", item.netType);
                record.put("page_id", item.pageId);

                JSONObject record_data = new JSONObject();

                record_data.put("protocol", "http");
                record_data.put("host_ip", item.hostIp);

                // url
                record_data.put("url", item.url);
                // method
                record_data.put("method", item.method);
                // 响应码
                record_data.put("status_code", item.statusCode);
                // 上行流量
                record_data.put("bytes_sent", item.bytesSent);
                // 下行流量
                record_data.put("bytes_received", item.bytesReceived);
                // 域名解析的开始时间
                record_data.put("dns_start", item.dnsStart);
                // 域名解析的结束事件
                record_data.put("dns_end", item.dnsEnd);
                // 重定向的开始事件
                record_data.put("redirect_start", item.redirectStart);
                // 重定向的结束事件
                record_data.put("redirect_end", item.redirectEnd);
                // 网络链接建立的开始时间
                record_data.put("conn_start", item.connStart);
                // 网络链接建立的结束时间
                record_data.put("conn_end", item.connEnd);
                // ssl握手的开始时间
                record_data.put("ssl_conn_start", item.sslConnStart);
                // ssl握手的结束时间
                record_data.put("ssl_conn_end", item.sslConnEnd);
                // 请求发起的开始时间
                record_data.put("req_start", item.reqStart);
                // 请求发起的结束时间
                record_data.put("req_end", item.reqEnd);

                // 收到回复的开始时间，取其与请求结束时间的较大值
                record_data.put("resp_start", Math.max(item.respStart, item.reqEnd));

                // 收到回复的结束时间
                record_data.put("resp_end", item.respEnd);
                // 网络请求的开始时间
                record_data.put("start_time", item.startTime);

                // 网络拦截器的开始时间
                record_data.put("interceptor_start_time", item.interceptorStartTime);
                // 网络拦截器的结束时间
                record_data.put("interceptor_end_time", item.interceptorEndTime);

                // 网络信号强度
                record_data.put("net_signal_strength", item.netSignalStrength);

                // 网络响应完毕的时间，取响应结束时间与完成时间的较大值
                record_data.put("end_time", Math.max(item.respEnd, item.endTime));

                // header字段信息
                record_data.put("req_headers", new JSONObject(item.reqHeaders));
                record_data.put("resp_headers", new JSONObject(item.respHeaders));
                // tapm_trace_id处理 id字符串
                record_data.put("tapm_trace_id", item.tapmTraceId);

                //日志唯一id
                record_data.put("eo_log_uuid", item.eoLogUuid);

                record_data.put("net_delay", item.netDelay);

                record_data.put("net_change_time", item.netChangeTime);

                if (item.localDnsService != null) {
                    record_data.put("local_dns_service", item.localDnsService);
                }


                JSONObject stack = buildStackJson(item, needErrorStack);
                if (stack != null) {
                    record_data.put("stack", stack);
                }
                JSONArray events = buildEventsArray(item, needOkhttpEvents);
                if (events != null) {
                    record_data.put("events", events);
                }

                // service_data is stored as a serialized JSON string, not as a nested object, so a
                // reader must parse it a second time.
                record.put("service_data", record_data.toString());
                data.put(record);
            }
            // Socket entries carry a smaller field set and report error_code where HTTP entries
            // report status_code.
            while (!MetricsReporter.getInstance().getSocketQueue().isEmpty()) {
                NetCallRecord item = (NetCallRecord) MetricsReporter.getInstance().getSocketQueue().poll();
                if (!shouldReportSocket(item)) {
                    continue;
                }
                JSONObject record = new JSONObject();
                record.put("time", item.startTime);
                record.put("net_type", item.netType);
                record.put("page_id", item.pageId);

                JSONObject record_data = new JSONObject();
                record_data.put("protocol", "socket");
                record_data.put("url", item.url);
                record_data.put("host_ip", item.hostIp);
                record_data.put("dns_start", item.dnsStart);
                record_data.put("dns_end", item.dnsEnd);
                record_data.put("conn_start", item.connStart);
                record_data.put("conn_end", item.connEnd);
                record_data.put("error_code", item.errorCode);
                record_data.put("net_delay", item.netDelay);

                record.put("service_data", record_data.toString());
                data.put(record);
            }
            // If every polled record was filtered out, nothing is dispatched, and the queues stay
            // drained.
            if (0 == data.length()) {
                return;
            }
            top.put("data", data);

            // Records from both queues travel together in this single report, tagged with the
            // current user id from BaseInfo.reportMeta.
            ReportData datum = new ReportData(0, "Http",
                    true, 1L, 1L, top,
                    true, false,
                    BaseInfo.reportMeta.userId);

            datum.setNeedCache(false);
            datum.setNeedRetry(true);
            ReportDispatcher.INSTANCE.dispatch(datum);
        } catch (Exception e) {
            Logger.INSTANCE.exception("QAPM_Impl_TrafficReportRunnable", e);
            return;
        }

    }

    @Override
    public void run() {
        reportTraffic();
        // The flag is reset only after reportTraffic returns, and this includes its early returns
        // for empty queues, disabled reporting or no reportable records.
        MetricsReporter.reportScheduled = false;
    }
}
