/*
 * Gives crash monitor plugins one shared, lazily built setup. init reads the config store and the
 * crash plugin's send interval, creates the crash reporter and its sender from the Application,
 * and starts a repeating upload of stored crash files. Most fields are static, so every subclass
 * instance shares one reporter, one config and one initialized flag, and only the first completed
 * init builds them.
 */
package com.tencent.qapmsdk.crash;

import android.app.Application;
import android.os.Handler;

import com.tencent.qapmsdk.CrashSender;
import com.tencent.qapmsdk.ConfigStore;
import com.tencent.qapmsdk.CrashReporter;
import com.tencent.qapmsdk.HandlerThreadProvider;
import com.tencent.qapmsdk.MonitorConfig;
import com.tencent.qapmsdk.PluginRegistry;
import com.tencent.qapmsdk.StreamUtils;
import com.tencent.qapmsdk.base.meta.BaseInfo;
import com.tencent.qapmsdk.base.monitorplugin.QAPMMonitorPlugin;
import com.tencent.qapmsdk.common.logger.Logger;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AbstractCrashMonitor extends QAPMMonitorPlugin
{
    /**
     * This field belongs to each instance, unlike the static ones, and is set only on the instance
     * whose init call gets past the initialized check.
     */
    public CrashSender crashSender;
    public static CrashReporter crashReporter;
    public static volatile AtomicBoolean nativeCrashStarted = new AtomicBoolean(false);
    public static ConfigStore config = null;
    /**
     * Delay before the first upload; it stays at 5000 ms unless the crash plugin config gives a
     * positive sendInterval.
     */
    public static long sendIntervalMs = 5000L;
    public static volatile boolean sendScheduled = false;
    public static boolean initialized = false;

    public void init()
    {
        if (initialized)
        {
            return;
        }

        config = ConfigStore.getInstance();
        config.setCrashTypeMask(31)
                .setFlag(Boolean.FALSE);

        MonitorConfig.JavaCrashConfig cfg = (MonitorConfig.JavaCrashConfig) PluginRegistry.crashPlugin;
        if (cfg.sendInterval > 0)
        {
            sendIntervalMs = cfg.sendInterval;
        }

        Application application = BaseInfo.app;
        // Without an Application, crashReporter and crashSender stay null and initialized stays
        // false, so a later init call creates them.
        if (application != null)
        {
            if (config != null)
            {
                crashReporter = CrashReporter.create(
                        application,
                        config);
                crashSender = crashReporter.getCrashSender();

                scheduleSendAllCrashes();
                initialized = true;
            }
        }
    }

    public boolean isNativeCrashEnabled()
    {
        // The library load is tried only while the flag is false, so after one success later calls
        // return true without loading again; a failed load leaves the flag false and is retried on
        // the next call.
        if (!nativeCrashStarted.get() && StreamUtils.loadLibrary("apmcrash"))
        {
            nativeCrashStarted.set(true);
        }
        return nativeCrashStarted.get();
    }

    public final void scheduleSendAllCrashes()
    {
        // This static guard sets up the upload loop at most once per process, and the flag stays
        // set even when shouldSendCrashFiles returns false.
        if (sendScheduled)
        {
            return;
        }

        sendScheduled = true;
        if (config.shouldSendCrashFiles())
        {
            Logger.INSTANCE.i("QAPM_crash_AbstractCrashMonitor", "now should be send all crash file.");
            final Handler handler = new Handler(HandlerThreadProvider.getLooper());
            handler.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    File file = new File(CrashSender.crashDir);
                    crashSender.sendCrashFiles(file, 20);
                    // After the first run at sendIntervalMs, the task reschedules itself every
                    // 1000*60*5 = 300000 ms, that is five minutes.
                    handler.postDelayed(this, 1000 * 60 * 5);
                }
            }, sendIntervalMs);
        }
    }

}
