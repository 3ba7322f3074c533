/*
 * Watches for ANRs. start runs only when the launch switch allows it and an Application exists; it
 * then runs the shared init, hands this monitor to the ANR watcher and registers it with the
 * dispatcher under the ANR type. ANRs reported back through onCrash go to the shared crash
 * reporter, and pause and resume stop and restart the watcher.
 */
package com.tencent.qapmsdk.crash;

import android.os.Looper;

import androidx.annotation.NonNull;

import com.tencent.qapmsdk.AnrHandlerHolder;
import com.tencent.qapmsdk.AnrMonitorListener;
import com.tencent.qapmsdk.AnrWatcher;
import com.tencent.qapmsdk.MonitorDispatcher;
import com.tencent.qapmsdk.MonitorType;
import com.tencent.qapmsdk.PluginRegistry;
import com.tencent.qapmsdk.SystemDetector;
import com.tencent.qapmsdk.base.config.SDKConfig;
import com.tencent.qapmsdk.base.listener.IAnrConfigListener;
import com.tencent.qapmsdk.base.listener.IBaseListener;
import com.tencent.qapmsdk.base.meta.BaseInfo;
import com.tencent.qapmsdk.common.logger.Logger;
import com.tencent.qapmsdk.crash.listener.IAnrHandleListener;

public class AnrMonitor extends AbstractCrashMonitor implements AnrMonitorListener, IAnrHandleListener, IAnrConfigListener
{

    @Override
    public void start()
    {
        // Starts only if the launch switch bit is set in the ANR plugin's switch mask; an AND
        // result of zero returns early.
        if ((SDKConfig.LAUNCH_SWITCH & PluginRegistry.pluginPi.switchMask) <= 0)
        {
            return;
        }
        if (BaseInfo.app == null)
        {
            return;
        }

        init();
        if (SystemDetector.isAnrHandlerSupported() || SystemDetector.isAnrHandlerCompatible())
        {
            // Published to the static holder only on systems the detector reports as supported or
            // compatible; the watcher start and dispatcher registration below happen either way.
            AnrHandlerHolder.anrMonitor = this;
        }
        AnrWatcher.getInstance().start(BaseInfo.app.getApplicationContext(), this);
        MonitorDispatcher.getInstance().register(MonitorType.ANR, this);
    }

    @Override
    public void stop()
    {
        stopAnrWatch();
    }

    @Override
    public void stopAnrWatch()
    {
        AnrWatcher.getInstance().stop();
    }

    @Override
    public void setListener(@NonNull IBaseListener listener)
    {

    }

    @Override
    public void onCrash(String threadName, Throwable e, String crashType)
    {
        Logger.INSTANCE.exception("QAPM_crash_AnrMonitor", "caught a anr crash.", e);
        // The error is attributed to the main looper's thread, not to the thread named by
        // threadName.
        crashReporter.handleAnrCrash(Looper.getMainLooper().getThread(), e, crashType);
    }

    @Override
    public void reportHistoryData()
    {
        // Only runs init, which returns at once if any monitor has already built the shared state.
        init();
    }

    @Override
    public void clearUp()
    {

    }

    @Override
    public void pause()
    {
        AnrWatcher.getInstance().stop();
    }

    @Override
    public void resume()
    {
        AnrWatcher.getInstance().start(BaseInfo.app, this);
    }

    @Override
    public int getAnrThreshold()
    {
        return 5;
    }
}
