/*
 * Schedules network dial probes. A timer looper fetches the dial configuration, checks periodic
 * tasks once a minute and flushes queued results on an interval. Each fetched configuration array
 * is parsed into per-domain task configs, which are sorted into periodic, after-error and
 * after-request queues; onTaskResult uses request outcomes to pick runners from the last two. Each
 * due or triggered runner is marked started and put in pendingTasks. dispatchPendingTasks starts a
 * runner only while fewer than three dial domains are busy and its own domain is not busy.
 * onTaskFinished frees the domain, stores the run time of periodic tasks, dispatches waiting
 * runners and queues a ping or MTR report; init must run first because it creates the handlers and
 * queues the other methods use.
 */
package com.tencent.qapmsdk.network.dial;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.tencent.qapmsdk.base.meta.BaseInfo;
import com.tencent.qapmsdk.common.logger.Logger;
import com.tencent.qapmsdk.DialTriggerType;
import com.tencent.qapmsdk.ReportDispatcher;
import com.tencent.qapmsdk.HandlerThreadProvider;
import com.tencent.qapmsdk.CallStatus;
import com.tencent.qapmsdk.DialTaskEvent;
import com.tencent.qapmsdk.DialCacheKey;
import com.tencent.qapmsdk.DialTaskConfig;
import com.tencent.qapmsdk.DialTaskRunner;
import com.tencent.qapmsdk.DialConfigRegistry;
import com.tencent.qapmsdk.ReportData;
import com.tencent.qapmsdk.DialProtocol;
import com.tencent.qapmsdk.DialConfigCallback;
import com.tencent.qapmsdk.PluginRegistry;
import com.tencent.qapmsdk.ResultCallback;
import com.tencent.qapmsdk.LogLevel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentSkipListSet;

import org.json.JSONArray;
import org.json.JSONObject;

import func.ValueProvider;

/**
 * 拨测任务管理类
 */
public class DialTaskManager implements Handler.Callback, DialConfigCallback, ResultCallback {

    private final static String TAG = "QAPM_dial_DialTaskManager";
    /**
     * Caps the number of distinct dial domains in runningDomains. Once this many are busy,
     * dispatchPendingTasks leaves runners waiting in pendingTasks.
     */
    private final static int LIMITED_CONCURRENT_TASK_SIZE = 3; // 限制拨测并发数量
    /**
     * pollTasks re-posts itself with this delay, so periodic tasks are checked about once a minute
     * and a due task may start up to roughly 60 s after its interval ends.
     */
    private final static int TASK_POLL_INTERVAL_MS = 60 * 1000; // 轮询实时周期任务的间隔
    /**
     * init sets this to true at its end and release sets it to false. onTaskResult and
     * printTasksRunningStatus do nothing while it is false, and init returns early while it is
     * true.
     */
    public boolean started; // 拨测任务是否启动
    /**
     * Delay in ms before the extra config fetch posted by scheduleDial; init posts its own fetch
     * at once and ignores this value.
     */
    public int startDelay; // 启动任务前的等待时间
    /**
     * volatile so the double-checked lock in getInstance hands other threads a fully built
     * instance.
     */
    public volatile static DialTaskManager instance;

    public ConcurrentLinkedQueue<DialTaskRunner> afterErrorTasks; // 错误上报拨测(请求失败拨测)队列
    public ConcurrentLinkedQueue<DialTaskRunner> afterRequestTasks; // 请求后拨测队列
    public ConcurrentLinkedQueue<DialTaskRunner> realtimeTasks; // 周期轮询拨测任务队列
    /**
     * parseTasks copies stored times into new configs so a restart does not rerun a periodic task
     * too early. saveLastRunTime checks whether a key is present to choose between update and
     * insert.
     */
    public ConcurrentHashMap<String, Long> lastRunTimes; // <taskId, lastRunMs>
    /**
     * Holds dial domains, not watch domains, because dispatchPendingTasks dedupes on dialDomain.
     * An entry is added when its runner starts and removed only when onTaskFinished gets a
     * finished event.
     */
    public ConcurrentSkipListSet<String> runningDomains; // 正在拨测的域名，防止相同的域名并发进行拨测

    private static final int MSG_WHAT_SCHEDULE_DIAL = 1; // 执行实时拨测定时器
    private static final int MSG_WHAT_REPORT = 2; // 拨测上报定时器
    private static final int MSG_WHAT_POLL_DIAL = 3; // 周期拨测定时器
    /**
     * Built on the timer looper with this as its callback, so handleMessage runs on that thread
     * for all three message codes.
     */
    public Handler timerHandler; //定时器、轮询控制器
    public Handler eventHandler; // 拨测事件分发器
    /**
     * syncTasks passes this handler and eventHandler to every DialTaskRunner it creates.
     */
    public Handler taskHandler; // 拨测任务执行器
    /**
     * onTaskFinished flushes early when reports plus mtrReports exceed this count. With 20, the
     * 21st queued result triggers a flush.
     */
    public int reportThreshold = 20; // 上报阈值
    public int reportIntervalMs = 60 * 1000; // 上报间隔
    public ConcurrentLinkedQueue<JSONObject> reports; // ping上报队列
    public ConcurrentLinkedQueue<JSONObject> mtrReports; // mtr上报队列
    /**
     * Holds runners that are already marked started. A runner leaves this queue only when
     * dispatchPendingTasks starts it, or when release clears the queue.
     */
    public ConcurrentLinkedQueue<DialTaskRunner> pendingTasks; // 等待执行的拨测队列，当前正在执行的任务超过3个时先入等待队列

    @Keep
    public static DialTaskManager getInstance() {
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both saw null from each building an instance.
        if (null == instance) {
            synchronized (DialTaskManager.class) {
                if (null == instance) {
                    instance = new DialTaskManager();
                }
            }
        }
        return instance;
    }

    public void setReportThreshold(int threshold) {
        reportThreshold = threshold;
    }

    public void setReportInterval(int intervalMs) {
        reportIntervalMs = intervalMs;
    }

    /**
     * 开始拨测，获取拨测配置信息
     */
    public void scheduleDial() {
        // 延时拨测
        timerHandler.sendEmptyMessageDelayed(MSG_WHAT_SCHEDULE_DIAL, startDelay);
        // The fetch is requested here at once; the delayed MSG_WHAT_SCHEDULE_DIAL asks for it
        // again through handleMessage. timerHandler must already exist, so init has to run first.
        DialConfigRegistry.Companion.getInstance().fetchConfig(this);
    }

    public void init() {
        // Repeat calls do nothing while started. Because every field below is created only when
        // null, handlers and queues from an earlier init are reused after release.
        if (started) {
            return;
        }
        if (eventHandler == null) {
            eventHandler = new Handler(HandlerThreadProvider.getEventLooper());
        }
        if (taskHandler == null) {
            taskHandler = new Handler(HandlerThreadProvider.getTaskLooper());
        }
        if (timerHandler == null) {
            timerHandler = new Handler(HandlerThreadProvider.getTimerLooper(), this);
        }

        if (pendingTasks == null) {
            pendingTasks = new ConcurrentLinkedQueue<>();
        }

        if (reports == null) {
            reports = new ConcurrentLinkedQueue<>();
        }

        if (mtrReports == null) {
            mtrReports = new ConcurrentLinkedQueue<>();
        }

        if (realtimeTasks == null) {
            realtimeTasks = new ConcurrentLinkedQueue<>();
        }
        if (afterErrorTasks == null) {
            afterErrorTasks = new ConcurrentLinkedQueue<>();
        }
        if (afterRequestTasks == null) {
            afterRequestTasks = new ConcurrentLinkedQueue<>();
        }
        if (lastRunTimes == null) {
            lastRunTimes = new ConcurrentHashMap<>();
        }

        if (null == runningDomains) {
            runningDomains = new ConcurrentSkipListSet<>();
        }

        // Passes the dial table a key with this app id, an empty task id and time zero, plus a
        // provider that returns lastRunTimes. With no database handler, every task starts with no
        // stored run time.
        if (BaseInfo.dbHandler != null) {
            DialCacheKey key = new DialCacheKey(BaseInfo.appInfo.appId, "", 0L);
            BaseInfo.dbHandler.getDialTable().query(key, new ValueProvider<Object>() {

                @Override
                public Object invoke() {
                    return getLastRunTimes(DialTaskManager.this);
                }
            });
        }

        started = true;
        // Each timer is removed before it is posted, so calling init again after release does not
        // stack duplicate messages. The config fetch goes out at once, while the first flush and
        // the first poll wait a full interval.
        timerHandler.removeMessages(MSG_WHAT_SCHEDULE_DIAL);
        timerHandler.sendEmptyMessage(MSG_WHAT_SCHEDULE_DIAL);

        // 请求定时上报
        timerHandler.removeMessages(MSG_WHAT_REPORT);
        timerHandler.sendEmptyMessageDelayed(MSG_WHAT_REPORT, reportIntervalMs);

        //轮询实时拨测任务
        timerHandler.removeMessages(MSG_WHAT_POLL_DIAL);
        timerHandler.sendEmptyMessageDelayed(MSG_WHAT_POLL_DIAL, TASK_POLL_INTERVAL_MS);
    }

    /**
     * Clears the task queues and stops all three timers. runningDomains, lastRunTimes and the
     * report queues are left as they are, so results from runners already started still reach
     * onTaskFinished.
     */
    public void release() {
        started = false;
        realtimeTasks.clear();
        afterErrorTasks.clear();
        afterRequestTasks.clear();
        pendingTasks.clear();

        timerHandler.removeMessages(MSG_WHAT_SCHEDULE_DIAL);
        timerHandler.removeMessages(MSG_WHAT_REPORT);
        timerHandler.removeMessages(MSG_WHAT_POLL_DIAL);
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // Returning false lets the Handler go on to its own handleMessage, which does nothing for
        // a plain Handler. The report and poll loops stay alive because flushReports and pollTasks
        // re-post their own messages; the config fetch is not re-posted.
        if (msg.what == MSG_WHAT_SCHEDULE_DIAL) { // 获取拨测配置
            DialConfigRegistry.Companion.getInstance().fetchConfig(this);
        }
        if (msg.what == MSG_WHAT_REPORT) { // 上报
            flushReports();
        }
        if (msg.what == MSG_WHAT_POLL_DIAL) { // 周期任务轮询
            pollTasks();
        }
        return false;
    }

    @Keep
    public void printTasksRunningStatus() {
        if (!started) {
            Logger.INSTANCE.e(TAG, "dial task is not init, please init first");
            return;
        }
        if (null != runningDomains) {
            Logger.INSTANCE.e(TAG, "current running task size: " + runningDomains.size());
            for (String domain : runningDomains) {
                Logger.INSTANCE.e(TAG, "running dial domain: " + domain);
            }
        }
        if (null != pendingTasks) {
            Logger.INSTANCE.e(TAG, "to be execute task size: " + pendingTasks.size());
            // Lists runners that are already marked started but held back by the concurrency cap
            // or by a busy dial domain.
            for (DialTaskRunner task : pendingTasks) {
                Logger.INSTANCE.e(TAG, "to be execute task, watch domain:  " + task.getConfig().watchDomain
                        + ", dial domain: " + task.getConfig().dialDomain
                        + ", will run " + task.getConfig().protocol,
                        " task, has mtr: " + task.getConfig().hasMtr);
            }
        }
    }

    public void setStartDelay(int delay) {
        startDelay = delay;
    }

    // 收集到期的拨测任务
    public final void collectDueTasks() {
        // A task is due when it has never run (lastRunTime 0) or when strictly more than interval
        // ms have passed. With interval 300000 and a last run at 1000000, a check at 1300000 skips
        // it (the difference equals the interval) and a check at 1360000 queues it.
        long nowMs = System.currentTimeMillis();
        boolean hasPendingTasks = false;
        for (DialTaskRunner task : realtimeTasks) {
            if (task == null) {
                continue;
            }
            DialTaskConfig config = task.getConfig();
            long lastRunMs = config.lastRunTime;
            if (!config.running) { // 该任务没有正在运行
                if (lastRunMs == 0 || nowMs - lastRunMs > config.interval) {//从未执行过或时间已到
                    // The task is marked as it enters pendingTasks. Later passes skip it only
                    // while config.running is true.
                    config.markStarted(); // 标记拨测开始
                    pendingTasks.add(task); // 将任务添加到拨测队列
                    hasPendingTasks = true;
                }
            }
        }
        // Dispatch runs only when something was added. Runners still waiting from earlier passes
        // are retried at the same time.
        if (hasPendingTasks) {
            dispatchPendingTasks();
        }
    }

    /**
     * Each non-empty queue goes out as a separate report under its own plugin id. The interval
     * timer is re-posted even when nothing was sent. When onTaskFinished calls this, it removes
     * the pending message first, so the interval restarts from this flush.
     */
    public final void flushReports() {
        if (!reports.isEmpty()) {
            reportQueue(PluginRegistry.DIAL.id, reports);
        }
        if (!mtrReports.isEmpty()) {
            reportQueue(PluginRegistry.DIAL_MTR.id, mtrReports);
        }
        timerHandler.sendEmptyMessageDelayed(MSG_WHAT_REPORT, reportIntervalMs);
    }

    /**
     * One entry with comma-separated domains yields one config per watch domain. If the counts
     * match, domains pair by position: watch "a.com,b.com" with dial "x.com,y.com" gives a→x and
     * b→y. Otherwise every watch domain uses the first dial domain: watch "a,b,c" with dial "x,y"
     * sends all three to x.
     */
    public final List<DialTaskConfig> parseTasks(JSONArray array) {
        List<DialTaskConfig> configs = new ArrayList<>();
        /*
         每条拨测配置均可响应多个域名，下发的域名以英文逗号分割
         */
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject watchDial = array.getJSONObject(i);
                String watcherDomain = watchDial.getString("watch_domain"); // 触发拨测的业务域名
                String dialDomains = watchDial.getString("dial_domain"); // 业务域名关联的拨测域名
                String[] watcherArray = watcherDomain.split(",");
                String[] dialArray = dialDomains.split(",");
                boolean isSeparate = watcherArray.length == dialArray.length;
                int len = watcherArray.length;
                for (int j = 0; j < len; j++) {
                    String dialDomain = isSeparate ? dialArray[j] : dialArray[0];
                    DialTaskConfig config = new DialTaskConfig(watcherArray[j], dialDomain);
                    config.parse(watchDial);
                    // The stored time is looked up by taskId after parse runs. Configs from one
                    // entry that share a taskId therefore share one stored time.
                    Long lastRunTime = lastRunTimes.get(config.taskId);
                    if (null != lastRunTime) {
                        config.lastRunTime = lastRunTime;
                    }
                    configs.add(config);
                }
            } catch (Throwable e) {
                // A bad entry, such as one missing a key or not an object, is logged and skipped.
                // Configs already added from earlier entries, or from earlier watch domains of the
                // same entry, are kept.
                Logger.INSTANCE.w(TAG, "parse dial task failed, " + e.getMessage());
            }
        }

        return configs;
    }

    /**
     * 更新任务
     * 如果该任务正在运行，则不替换该任务，只记录最新拨测配置，等到本次拨测结束后再执行替换动作
     */
    public final boolean updateExistingTask(ConcurrentLinkedQueue<DialTaskRunner> configs, DialTaskConfig task) {
        // Matches on both taskId and watchDomain, because parseTasks can expand one taskId into
        // several watch domains. Returns true whenever a match exists, even if the config is
        // unchanged, so syncTasks does not create a duplicate runner.
        for (DialTaskRunner runner : configs) {
            if (runner == null) {
                continue;
            }
            DialTaskConfig config = runner.getConfig();
            if (null != config) {
                if (config.taskId.equals(task.taskId)
                        && config.watchDomain.equals(task.watchDomain)) {
                    // 任务存在，判断任务配置是否是最新的
                    if (!config.isSameConfig(task)) {
                        if (config.running) {
                            // 该任务正在运行，先保留当前的配置，并保存下最新的拨测配置。等当前拨测任务结束后再更新它
                            config.pendingConfig = task;
                            Logger.INSTANCE.i(TAG, ">> " + config.taskId
                                    + " << config is change, but task is running, update when task finish");
                        } else {
                            // 任务没有正在运行，现在就更新配置
                            Logger.INSTANCE.i(TAG, ">> " + config.taskId + " << config is change, update now!");
                            config.update(task);
                        }
                    }
                    return true;
                }
            }
        }
        return false;
    }

    public final void syncTasks(List<DialTaskConfig> dialTaskConfigs) {
        // 周期拨测 任务列表更新
        removeStaleTasks(realtimeTasks, dialTaskConfigs);
        // 错误上报时拨测 任务列表更新
        removeStaleTasks(afterErrorTasks, dialTaskConfigs);
        // 请求结束时拨测 任务列表更新
        removeStaleTasks(afterRequestTasks, dialTaskConfigs);
        for (DialTaskConfig config : dialTaskConfigs) {
            // 按任务配置类型将任务添加到各自的任务队列
            if ((config.triggerType == DialTriggerType.REALTIME && updateExistingTask(realtimeTasks, config))
                    || (config.triggerType == DialTriggerType.AFTER_ERROR && updateExistingTask(afterErrorTasks, config))
                    || (config.triggerType == DialTriggerType.AFTER_REQUEST && updateExistingTask(afterRequestTasks, config))) {
                // 任务已存在，已在原队列中更新
                continue;
            }
            DialTaskRunner runner = new DialTaskRunner(taskHandler, eventHandler, config, this);
            switch (config.triggerType) {
                case REALTIME: {
                    realtimeTasks.add(runner);
                    break;
                }
                case AFTER_ERROR: {
                    afterErrorTasks.add(runner);
                    break;
                }
                case AFTER_REQUEST: {
                    afterRequestTasks.add(runner);
                    break;
                }
                // Configs with any other trigger type get no runner and are dropped.
                default:
                    break;
            }
        }
    }

    // 移除过期任务
    public final void removeStaleTasks(ConcurrentLinkedQueue<DialTaskRunner> currentTasks, List<DialTaskConfig> dialTaskConfigs) {
        // A runner stays if any new config has its taskId, whatever its watch domain or trigger
        // type. An empty list removes every runner. Removing while iterating is allowed because
        // ConcurrentLinkedQueue iterators are weakly consistent and do not throw
        // ConcurrentModificationException.
        for (DialTaskRunner runner : currentTasks) {
            if (runner == null) {
                continue;
            }
            DialTaskConfig config = runner.getConfig();
            if (null == config) {
                continue;
            }
            boolean valid = false;
            for (DialTaskConfig cfg : dialTaskConfigs) {
                if (cfg.taskId.equals(config.taskId)) {
                    valid = true;
                    break;
                }
            }
            if (!valid) {
                currentTasks.remove(runner);
            }
        }
    }

    // 查找对应的runner，无法精确查找的话可使用通配符匹配
    public final DialTaskRunner findTaskByDomain(String domain, ConcurrentLinkedQueue<DialTaskRunner> runners) {
        // An exact watchDomain match wins and ends the scan. Otherwise the last "*" runner seen is
        // returned, or null. For a queue ["*", "a.com"], host "a.com" gets the a.com runner and
        // host "b.com" gets the "*" runner.
        DialTaskRunner allMatchedRunner = null;
        DialTaskRunner anyMatchedRunner = null;
        for (DialTaskRunner runner : runners) {
            if (null == runner) {
                continue;
            }
            DialTaskConfig config = runner.getConfig();
            String domainName = config.watchDomain;
            if (domain.equals(domainName)) {
                allMatchedRunner = runner;
                break;
            }

            if ("*".equals(domainName)) {
                anyMatchedRunner = runner;
            }
        }

        return null != allMatchedRunner ? allMatchedRunner : anyMatchedRunner;
    }

    public void onTaskResult(String host, CallStatus status, boolean isHttps) {
        if (!started) {
            return;
        }
        DialTaskRunner runner = null;
        // A failed request checks the after-error queue first and falls back to after-request. Any
        // other status goes straight to after-request.
        if (CallStatus.ERROR.equals(status)) {// 请求失败
            runner = findTaskByDomain(host, afterErrorTasks);
        }
        if (null == runner) {// 请求后拨测
            runner = findTaskByDomain(host, afterRequestTasks);
        }

        if (null == runner) {
            return;
        }

        DialTaskConfig config = runner.getConfig();
        if (null == config) {
            return;
        }

        if (config.protocol == DialProtocol.TCP) {
            // A TCP task with port -1 takes its port from the request scheme: 443 for HTTPS,
            // otherwise 80. The port is written into the task's config before the running check,
            // so later runs of that task keep it.
            if (config.port == -1) {
                config.port = isHttps ? 443 : 80;
            }
        }

        // A runner that is already queued or running is not added again, so a burst of requests to
        // one host leads to a single dial.
        if (config.running) {
            return;
        }
        config.markStarted(); // 标记拨测开始
        pendingTasks.add(runner);
        dispatchPendingTasks();
    }

    /**
     * 进行拨测
     * 此处控制拨测并发量，全局只允许LIMITED_CONCURRENT_TASK_SIZE个域名同时拨测，执行中的域名存储在runningDomains里。
     * 遍历pendingTasks，通过域名对执行中的任务去重：
     * 1.如该域名没有正在进行的拨测任务，从pendingTasks里移除该任务，并执行。
     * 2.如此域名有任务正在进行，则跳过该任务，等该域名正在进行的拨测结束后再进行拨测
     */
    public final void dispatchPendingTasks() {
        // Once three domains are busy, the loop keeps going but skips every runner; those runners
        // wait for the next dispatch, which onTaskFinished triggers. Of two pending runners with
        // the same dialDomain, the first starts and the second waits.
        for (DialTaskRunner runner : pendingTasks) {
            if (runningDomains.size() >= LIMITED_CONCURRENT_TASK_SIZE) {
                continue;
            }
            if (null == runner) {
                continue;
            }
            DialTaskConfig runTask = runner.getConfig();
            if (!runningDomains.contains(runTask.dialDomain)) {
                pendingTasks.remove(runner);
                Logger.INSTANCE.i(TAG, "taskId: >>" + runTask.taskId + "<<,  add >> " + runTask.dialDomain + " << task in runningTasks, will run " + runTask.protocol + " task");
                // The domain is registered before start, so later iterations of this loop already
                // see it as busy.
                runningDomains.add(runTask.dialDomain);
                runner.start();
            } else {
                Logger.INSTANCE.w(TAG, "has same domain task in running tasks, dialDomain >> " + runTask.dialDomain + " << waiting..");
            }
        }
    }

    /**
     * Drains the queue with poll until it is empty, so items added during the drain join this
     * batch. The batch is dispatched with persistence off and immediate upload on.
     */
    public final void reportQueue(int plugin, ConcurrentLinkedQueue<JSONObject> reports) {
        try {
            JSONObject report = new JSONObject();
            JSONObject meta = new JSONObject();
            meta.put("plugin", plugin);
            report.put("meta", meta);
            JSONArray data = new JSONArray();
            JSONObject item;
            while (!reports.isEmpty()) {
                item = reports.poll();
                if (item != null) {
                    data.put(item);
                }
            }
            report.put("data", data);
            ReportData reportData = new ReportData(0, "Dial", true, 1L, 1L, report, true, false, BaseInfo.userInfo.userId);
            reportData.setPersistent(false);
            reportData.setUploadNow(true);
            ReportDispatcher.INSTANCE.dispatch(reportData);
        } catch (Throwable e) {
            Logger.INSTANCE.w(TAG, "report " + plugin + " failed, " + e.getMessage());
        }

    }

    /**
     * 拨测下发的调整处理
     */
    @Override
    public void onResult(boolean isSuccess, JSONArray dialArray) {
        // A failed fetch leaves the current tasks untouched. A success with a null array syncs
        // against an empty list, which empties all three queues.
        if (!isSuccess) {
            return;
        }
        List<DialTaskConfig> dialTaskConfigs = new ArrayList<>();
        if (null != dialArray) {
            dialTaskConfigs = parseTasks(dialArray);
        }
        syncTasks(dialTaskConfigs);
        // The summary is built only when the current log level value is at least INFO's.
        if (Logger.INSTANCE.getLogLevel().getValue() >= LogLevel.INFO.getValue()) {
            StringBuilder summary = new StringBuilder();
            summary.append("adjustment task finish, task summary is ");
            summary.append("realtimeTasks >> ").append(realtimeTasks.size()).append(" <<, ");
            summary.append("afterErrorTasks >> ").append(afterErrorTasks.size()).append(" << , ");
            summary.append("afterRequestTasks >> ").append(afterRequestTasks.size()).append(" <<");
            summary.append("\n");
            int i = 0;
            for (DialTaskRunner runner : realtimeTasks) {
                summary.append("realtimeTask(").append(++i).append(") >>> ").append(runner.getConfig().toString());
                summary.append("\n");
            }

            i = 0;
            summary.append("\n");
            for (DialTaskRunner runner : afterErrorTasks) {
                summary.append("afterErrorTask(").append(++i).append(") >>> ").append(runner.getConfig().toString());
                summary.append("\n");
            }

            i = 0;
            summary.append("\n");
            for (DialTaskRunner runner : afterRequestTasks) {
                summary.append("afterRequestTask(").append(++i).append(") >>> ").append(runner.getConfig().toString());
                summary.append("\n");
            }

            Logger.INSTANCE.i(TAG, summary.toString());
        }

        // Due periodic tasks start right after the sync instead of waiting for the next poll.
        collectDueTasks(); // 执行到期拨测
    }

    public static ConcurrentHashMap getLastRunTimes(DialTaskManager manager) {
        // Returns the map itself, not a copy, so changes made through it land in the map
        // parseTasks reads.
        return manager.lastRunTimes;
    }

    public final void pollTasks() {
        collectDueTasks();

        // 轮询周期拨测任务
        timerHandler.sendEmptyMessageDelayed(MSG_WHAT_POLL_DIAL, TASK_POLL_INTERVAL_MS);
    }

    // 拨测事件回调，移除对应的正在拨测的任务，添加拨测结果到上报
    @Override
    public void onTaskFinished(DialTaskEvent event, DialProtocol fromProtocol) {
        // Every non-null event adds a report, but only a finished event frees its domain. The
        // domain is removed and the task marked finished before dispatching, so a runner waiting
        // on the same domain can start.
        if (event == null) {
            return;
        }
        if (event.isFinished()) {// 任务已完成，清理任务，准备运行下一个任务
            Logger.INSTANCE.i(TAG, "taskId >> " + event.config.taskId + " <<, dialDomain >> " + event.config.dialDomain + " << is finish\uff0c remove in runningTasks");
            runningDomains.remove(event.config.dialDomain);
            event.config.markFinished();//标记结束
            DialTaskConfig config = event.config;
            if (config.triggerType == DialTriggerType.REALTIME) {// 周期拨测任务需要更新最新的拨测时间
                saveLastRunTime(config);
            }

            dispatchPendingTasks();
        }
        // Events coming from the MTR protocol go to mtrReports; all other events go to reports.
        if (fromProtocol == DialProtocol.MTR) {
            mtrReports.add(event.buildMtrReport());
        } else {
            reports.add(event.buildReport());
        }

        // The comparison is strict, so with the default threshold the flush happens when the
        // combined count reaches 21.
        if (reports.size() + mtrReports.size() > reportThreshold) {
            timerHandler.removeMessages(MSG_WHAT_REPORT);
            flushReports();
        }
    }

    public final void saveLastRunTime(DialTaskConfig config) {
        // The first save of a taskId inserts a row and later saves update it, because the choice
        // reads lastRunTimes. The map is therefore written only after the database call. Without a
        // database handler, only the in-memory map changes.
        DialCacheKey key = new DialCacheKey(BaseInfo.appInfo.appId, config.taskId, config.lastRunTime);
        ValueProvider<Integer> callback = new ValueProvider<Integer>() {
            @Override
            public Integer invoke() {
                return 0;
            }
        };
        if (null != BaseInfo.dbHandler) {
            if (lastRunTimes.containsKey(config.taskId)) {
                BaseInfo.dbHandler.getDialTable().update(key, callback);
            } else {
                BaseInfo.dbHandler.getDialTable().insert(key, callback);
            }
        }

        lastRunTimes.put(config.taskId, config.lastRunTime);
    }
}
