/*
 * Acts as the breadcrumb monitor plugin, a singleton that hands bucket, flag, channel and event
 * calls to one BucketStore. Most of these calls do something only after start() has set enabled.
 * start() sets it when the plugin's launch bit and the original-event option are on. start() also
 * initialises the store and registers for foreground and background callbacks. Going to background
 * flushes MemoryManager, and coming to foreground records lastActiveTime. Channel setters called
 * while disabled park their value in BreadCrumbConfig, where AthenaReporterMachine.start picks it
 * up.
 */
package com.tencent.qapmsdk.athena;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.qapmsdk.BucketStore;
import com.tencent.qapmsdk.ElementTagger;
import com.tencent.qapmsdk.EventSource;
import com.tencent.qapmsdk.MemoryManager;
import com.tencent.qapmsdk.MetaInfoProvider;
import com.tencent.qapmsdk.PluginConfig;
import com.tencent.qapmsdk.PluginInfo;
import com.tencent.qapmsdk.base.breadcrumbreflect.AthenaInfo;
import com.tencent.qapmsdk.base.config.SDKConfig;
import com.tencent.qapmsdk.base.listener.IBaseListener;
import com.tencent.qapmsdk.base.monitorplugin.QAPMMonitorPlugin;
import com.tencent.qapmsdk.common.activty.IForeBackInterface;
import com.tencent.qapmsdk.common.activty.LifecycleCallback;

import java.util.Map;

public class BreadCrumb extends QAPMMonitorPlugin implements IForeBackInterface {

    /**
     * Volatile for the double-checked locking in getInstance.
     */
    public static volatile BreadCrumb instance;

    /**
     * Set true only by start() and cleared by stop(); it gates the bucket, flag, channel, info and
     * background-flush calls.
     */
    public boolean enabled = false;

    /**
     * Reloaded from the plugin config on each start() that passes the launch-bit check; it gates
     * customEvent.
     */
    public boolean customEventEnabled = false;

    public boolean originTextEnabled = true;

    public final BucketStore bucketStore;

    /**
     * Wall-clock milliseconds, stamped on enabling and on every foreground switch.
     */
    public static long lastActiveTime = 0;

    private BreadCrumb() {
        bucketStore = new BucketStore();
    }

    public static BreadCrumb getInstance() {
        if (instance == null) {

            synchronized (BreadCrumb.class) {
                if (null == instance) {
                    instance = new BreadCrumb();
                }
            }

        }
        return instance;
    }


    public void addBucket(String bucket) {
        if ((null != bucketStore) && enabled) {
            bucketStore.addBucket(bucket);
        }
    }

    public void removeBucket(String bucket) {
        if ((null != bucketStore) && enabled) {
            bucketStore.removeBucket(bucket);
        }
    }

    public void removeAllBuckets() {
        if ((null != bucketStore) && enabled) {
            bucketStore.removeAll();
        }

    }

    public void setFlag(long flag) {
        if ((null != bucketStore) && enabled) {
            bucketStore.setFlag(flag);
        }
    }

    /**
     * When the plugin is disabled, the channel is kept in BreadCrumbConfig instead, so it can
     * still reach EventConfig when the reporter starts.
     */
    public void setChannelInstall(String channel) {
        if ((null != bucketStore) && enabled) {
            bucketStore.setChannelInstall(channel);
        } else {
            BreadCrumbConfig.INSTALL_CHANNEL = channel;
        }
    }

    public void setChannelOpen(String channel) {
        if ((null != bucketStore) && enabled) {
            bucketStore.setChannelOpen(channel);
        } else {
            BreadCrumbConfig.OPEN_CHANNEL = channel;
        }
    }

    public void setElementTag(Object element, String tag) {
        ElementTagger.setTag(element, tag);
    }

    public void setExposureElement(Object element, String tag) {
        ElementTagger.setTag(element, tag);
        // Exposure elements get the same tag as setElementTag plus a true "element_need_exposure"
        // property.
        ElementTagger.setProperty(element, "element_need_exposure", true);
    }

    /**
     * Returns an empty string, not null, while the plugin is disabled.
     */
    public String getInfoFromApp(String key) {
        String value = "";
        if ((null != bucketStore) && enabled) {
            value = MetaInfoProvider.getInstance().getInfo(key);
        }
        return value;
    }

    private void onBackground() {
        if ((null != bucketStore) && enabled) {
            MemoryManager.getInstance().flush();
        }
    }

    private void flushMemory() {
        bucketStore.flush();
    }

    @Override
    public void reportHistoryData() {

    }

    /**
     * Returns null for every input.
     */
    @Deprecated
    public String generateUserEvent(String event, String type, String name, int code, Map<String, String> tags, Map<String, Long> sample) {

        return null;
    }

    @Override
    public void start() {
        // Proceeds only when pluginMode shares at least one bit with LAUNCH_SWITCH.
        if ((SDKConfig.LAUNCH_SWITCH & PluginConfig.pluginPsi.pluginMode) > 0) {
            PluginInfo.BreadCrumbConfig config = (PluginInfo.BreadCrumbConfig) PluginConfig.pluginPsi;
            boolean canOpen = config.isOpenOriginalEvent();
            customEventEnabled = config.isOpenCustomEvent();
            originTextEnabled = config.isOpenOriginText();

            // The !enabled check means init and registration run once per enable; a start() after
            // stop() runs them again.
            if ((null != bucketStore) && !enabled && canOpen) {
                bucketStore.init();
                enabled = true;

                lastActiveTime = System.currentTimeMillis();

                LifecycleCallback.INSTANCE.register(this);
            }

        }
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    /**
     * Only clears the flag: the lifecycle registration remains, so foreground switches still
     * update lastActiveTime, while background flushes are skipped.
     */
    @Override
    public void stop() {

        enabled = false;
    }

    @Override
    public void clearUp() {

    }

    public boolean isOpenOriginText() {
        return originTextEnabled;
    }

    public boolean isEnable() {
        return enabled;
    }

    /**
     * Depends on customEventEnabled and the SDK running flag rather than on enabled. It returns
     * null when either is off, and passes false as the first argument where apmEvent passes true.
     */
    public String customEvent(String father, Map<String, String> cus, Map<String, Long> map) {

        if ((null != bucketStore) && customEventEnabled && SDKConfig.IS_SDK_RUNNING) {
            return bucketStore.buildEvent(false, father, "", "", 1, cus, map);
        }

        return null;
    }

    /**
     * Unlike customEvent, this has no enabled or running check.
     */
    private String apmEvent(String competition, Map<String, String> cus, Map<String, Long> map) {
        if (null != bucketStore) {
            return bucketStore.buildEvent(true, competition, "", "", 1, cus, map);
        }
        return null;
    }

    @Override
    public void setListener(@NonNull IBaseListener listener) {

    }

    @Override
    public void onForeground(@NonNull Activity activity) {
        lastActiveTime = System.currentTimeMillis();
    }

    @Override
    public void onCreate(@NonNull Activity activity) {

    }

    @Override
    public void onResume(@NonNull Activity activity) {

    }

    @Override
    public void onStop(@NonNull Activity activity) {

    }

    @Override
    public void onBackground(@NonNull Activity activity) {
        onBackground();
    }

    @Override
    public void onDestroy(@NonNull Activity activity) {

    }

    /**
     * Returns an empty string when athenaInfo forbids upload or the payload is empty. A null
     * athenaInfo is not rejected and is passed on to formatEvent.
     */
    private String generateEvent(EventSource eventSource, AthenaInfo athenaInfo) {
        if ((null != athenaInfo) && !athenaInfo.getCanUpload()) {
            return "";
        }

        String payload = eventSource.getPayload();

        if (TextUtils.isEmpty(payload)) {
            return "";
        }
        return bucketStore.formatEvent(payload, athenaInfo);
    }

}
