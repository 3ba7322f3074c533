/*
 * Catches Java and native crashes. start runs the shared init and installs the Java handler
 * through the crash reporter; it also starts a native catcher when config, platform and the native
 * library all allow it. Native crashes come back through onNativeCrash, which rebuilds a Java
 * Error from the text of the native stack, flags frames from the SQLite or IO monitor libraries
 * and passes the Error to the reporter by thread or by thread name. clearUp deletes stack files
 * older than one day along with their paired tombstone files.
 */
package com.tencent.qapmsdk.crash;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.tencent.qapmsdk.MonitorConfig;
import com.tencent.qapmsdk.NativeSupport;
import com.tencent.qapmsdk.PluginRegistry;
import com.tencent.qapmsdk.StreamUtils;
import com.tencent.qapmsdk.base.config.SDKConfig;
import com.tencent.qapmsdk.base.listener.IBaseListener;
import com.tencent.qapmsdk.base.meta.BaseInfo;
import com.tencent.qapmsdk.common.logger.Logger;
import com.tencent.qapmsdk.crash.util.NativeCrashCatcher;

import java.io.BufferedReader;
import java.io.File;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

public class CrashMonitor extends AbstractCrashMonitor
{
    public NativeCrashCatcher nativeCatcher;

    @Override
    public void start()
    {
        MonitorConfig.JavaCrashConfig config = (MonitorConfig.JavaCrashConfig) PluginRegistry.crashPlugin;
        // Gated on the Java crash plugin's own switch mask ANDed with the launch switch.
        if ((SDKConfig.LAUNCH_SWITCH & config.switchMask) <= 0)
        {
            return;
        }
        if (BaseInfo.app == null)
        {
            return;
        }

        init();
        crashReporter.registerJavaHandler();

        // this.config is the static ConfigStore, while the local config is the plugin config
        // passed to the native catcher.
        if (this.config.isNativeCrashHandleEnabled() && NativeSupport.isSupported() && isNativeCrashEnabled())
        {
            nativeCatcher = new NativeCrashCatcher(BaseInfo.app);
            nativeCatcher.start(config);
            nativeCrashStarted.set(true);
        }
    }

    @Override
    public void stop()
    {

    }

    @Override
    public void setListener(@NonNull IBaseListener listener)
    {

    }

    @Override
    public void reportHistoryData()
    {
        init();
    }

    @Override
    public void clearUp()
    {
        long currentTimeMillis = System.currentTimeMillis();
        // The pattern matches names such as stack-42.txt in the tombstone folder under the root
        // path.
        List<File> tombstones = StreamUtils.listFiles(StreamUtils.getRootPath() + "/tombstone/", "stack-.*.(.txt)$");
        if (tombstones != null && !tombstones.isEmpty())
        {
            for (File stack : tombstones)
            {
                if (stack.isFile())
                {
                    // 86400000 ms is 24*60*60*1000, one day: a file last modified 25 hours ago is
                    // deleted, and one modified 23 hours ago is kept.
                    if (currentTimeMillis - stack.lastModified() >= 86400000L)
                    {
                        try
                        {
                            stack.delete();
                            // Pairs each stack file with its tombstone file, so
                            // .../tombstone/stack-42.txt maps to .../tombstone/tombstone-42.txt.
                            String tombstonePath = stack.getAbsolutePath().replace("stack", "tombstone");
                            new File(tombstonePath).delete();
                        }
                        catch (Throwable ignored)
                        {
                            Logger.INSTANCE.e("QAPM_crash_CrashMonitor", "auto clear " + stack.getName() + " failed!");
                        }
                    }
                }
            }
        }
    }

    @Override
    public void pause()
    {
        updateNativeRunStatus(false);
    }

    @Override
    public void resume()
    {
        updateNativeRunStatus(true);
    }

    public final void updateNativeRunStatus(boolean status)
    {
        try
        {
            // Uses the same three checks as start, so the status is set only when the native
            // catcher could have been started; any error is logged rather than thrown.
            if (this.config.isNativeCrashHandleEnabled() && NativeSupport.isSupported() && isNativeCrashEnabled())
            {
                NativeCrashCatcher.setSdkRunStatus(status);
            }
        }
        catch (Throwable e)
        {
            Logger.INSTANCE.w("stop native crash failed, ", e.getMessage());
        }
    }

    // 标记sqlite io的堆栈帧
    public static void makeNativeMonitorFrame(StackTraceElement element)
    {
        // Any frame whose class text names either monitor library marks the whole crash as a
        // native monitor crash on the shared reporter.
        String className = element.getClassName();
        if (className.contains("libqapmSqliteMonitor.so")
                || className.contains("libqapmIoMonitor.so"))
        {
            crashReporter.markNativeMonitorCrash(true);
        }
    }

    @Keep
    /**
     * !!onNativeCrash方法签名不能变动
     */
    public static void onNativeCrash(int signal, String threadName, String signalName, String crashType, String stackInfo)
    {
        Thread thread = NativeCrashCatcher.getThreadByName(threadName);

        Error javaError = buildNativeError(thread, stackInfo, signalName);
        // An empty or null stackInfo yields null, and the crash is dropped without a report.
        if (javaError == null)
            return;

        Logger.INSTANCE.exception("QAPM_crash_CrashMonitor", "caught a native crash.", javaError);
        // If the thread lookup returned null, the report goes through handleNativeCrashByName with
        // the raw signal number instead.
        if (thread != null)
            crashReporter.handleNativeCrash(thread, javaError, crashType);
        else
            crashReporter.handleNativeCrashByName(signal, threadName, javaError, crashType);
    }

    public static Error buildNativeError(Thread thread, String stackInfo, String signalName)
    {
        Error psError;
        if (TextUtils.isEmpty(stackInfo))
            return null;

        List<StackTraceElement> stackTrace = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try
        {
            bufferedReader = new BufferedReader(new StringReader(stackInfo));
            String line;
            while ((line = bufferedReader.readLine()) != null)
            {
                String className = line;
                // For example, when a line's " pc " starts at index 7, only the text from index 11
                // on is kept; if the marker is elsewhere or absent, the whole line becomes the
                // class name.
                int pcIndex = line.indexOf(" pc ");

                // keep only the part after the " pc " marker
                if (pcIndex == 7)
                    className = line.substring(pcIndex + 4);

                // Method and file are empty and the line number is 0, since only the frame text is
                // known.
                StackTraceElement element = new StackTraceElement(className, "", "", 0);
                makeNativeMonitorFrame(element);
                stackTrace.add(element);
            }
        }
        catch (Throwable e)
        {
            Logger.INSTANCE.w("QAPM_crash_CrashMonitor", "generate stack may be failed");
        }
        finally
        {
            if (null != bufferedReader)
            {
                try
                {
                    bufferedReader.close();
                }
                catch (Throwable e)
                {
                    Logger.INSTANCE.w("QAPM_crash_CrashMonitor", "close may be failed, ", e.getMessage());
                }
            }
        }
        // This point is reached even if reading failed, so the Error carries whatever frames were
        // parsed before the failure.
        Error native_error = buildThreadError(thread, signalName);
        native_error.setStackTrace(stackTrace.toArray(new StackTraceElement[0]));
        psError = native_error;
        return psError;
    }

    public static Error buildThreadError(Thread thread, String signalName)
    {
        Throwable throwable = null;

        // With a thread, its current Java stack becomes the cause of the returned Error; without
        // one, the Error has only the trimmed signal name as its message, so signalName must not
        // be null.
        if (thread != null)
        {
            StackTraceElement[] trace = thread.getStackTrace();
            throwable = new Error("java_stack.");
            throwable.setStackTrace(trace);
        }

        return (throwable != null)
                ? new Error(signalName.trim(), throwable)
                : new Error(signalName.trim());
    }
}
