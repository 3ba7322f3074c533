/*
 * Sets up the event reporting library once from the breadcrumb plugin's settings. A lazily created
 * singleton runs start(). That call first turns the plugin config into the shared BreadCrumbConfig
 * upload mode and interval through applyConfig. It then registers fixed report options and pushes
 * the interval and any stored channels into EventConfig before applying it. Encryption is used
 * only when the SDK is not in private mode and the plugin config enables it.
 */
package com.tencent.qapmsdk.athena;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.tencent.qapmsdk.AppInfoProvider;
import com.tencent.qapmsdk.ConfigKey;
import com.tencent.qapmsdk.EventConfig;
import com.tencent.qapmsdk.PluginConfig;
import com.tencent.qapmsdk.PluginInfo;
import com.tencent.qapmsdk.ReportFormat;
import com.tencent.qapmsdk.ReportOptions;
import com.tencent.qapmsdk.base.config.SDKConfig;
import com.tencent.qapmsdk.common.logger.Logger;

@Keep
public class AthenaReporterMachine {
    private static final String TAG = "QAPM_athena_AthenaReporterMachine";
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile AthenaReporterMachine reporterMachine;
    /**
     * Starts as false in private mode; applyConfig can only clear it further, never set it.
     */
    private boolean canEncrypt = !SDKConfig.IS_PRIVATE_MODE;
    private boolean isStart = false;

    private AthenaReporterMachine() {

    }

    public static AthenaReporterMachine getInstance() {
        if (null == reporterMachine) {
            synchronized (AthenaReporterMachine.class) {
                if (null == reporterMachine) {
                    reporterMachine = new AthenaReporterMachine();
                }
            }
        }
        return reporterMachine;
    }

    /**
     * Needs PluginConfig.pluginPsi to be a BreadCrumbConfig; any other type throws
     * ClassCastException, which start catches.
     */
    private void applyConfig() {
        PluginInfo.BreadCrumbConfig config = (PluginInfo.BreadCrumbConfig) PluginConfig.pluginPsi;
        if (config.reportFormat == ReportFormat.JSON) {
            BreadCrumbConfig.UPLOAD_MODE = 2;
        } else {
            BreadCrumbConfig.UPLOAD_MODE = 1;
        }
        // Turns milliseconds into whole minutes by truncating division, e.g. 150000 ms gives 2 and
        // 30000 ms gives 0, which the next check raises to 1.
        BreadCrumbConfig.UPLOAD_MIN_INTERVAL = (int)(config.uploadIntervalMs / 60 / 1000);
        if (BreadCrumbConfig.UPLOAD_MIN_INTERVAL < 1) {
            BreadCrumbConfig.UPLOAD_MIN_INTERVAL = 1;
        }
        canEncrypt &= config.encryptEnabled;
    }

    public void start() {
        // The flag is set before the try, so a start that throws is not retried by later calls.
        if (isStart) {
            return;
        }
        isStart = true;
        try {
            applyConfig();
            // The app version and user id are passed as null, realtime and async are off, logging
            // is on and the sample rate is 0.
            EventConfig.getInstance().init(new AppInfoProvider(){
                @Override
                public String getAppVersion() {
                    return null;
                }
            }, new ReportOptions() {
                @Override
                public String getUserId() {
                    return null;
                }

                @Override
                public boolean isRealtime() {
                    return false;
                }

                @Override
                public boolean isAsync() {
                    return false;
                }

                @Override
                public boolean isEncryptEnabled() {
                    return canEncrypt;
                }

                @Override
                public boolean isLoggingEnabled() {
                    return true;
                }

                @Override
                public int getSampleRate() {
                    return 0;
                }
            });
            EventConfig.getInstance().put(ConfigKey.UPLOAD_STRATEGY, BreadCrumbConfig.UPLOAD_MODE);
            // The same interval scaled by 60, e.g. an interval of 2 gives 120, while the cron
            // period below keeps the raw value of 2.
            EventConfig.getInstance().put(ConfigKey.UPLOAD_REALTIME_PERIOD, BreadCrumbConfig.UPLOAD_MIN_INTERVAL * 60);
            EventConfig.getInstance().put(ConfigKey.UPLOAD_CRON_PERIOD, BreadCrumbConfig.UPLOAD_MIN_INTERVAL);

            // Channels land here when BreadCrumb.setChannelInstall or setChannelOpen ran before
            // the plugin was enabled; empty or null channels are not sent.
            if (!TextUtils.isEmpty(BreadCrumbConfig.INSTALL_CHANNEL)) {
                EventConfig.getInstance().put(ConfigKey.APP_CHANNEL_INSTALL, BreadCrumbConfig.INSTALL_CHANNEL);
            }

            if (!TextUtils.isEmpty(BreadCrumbConfig.OPEN_CHANNEL)) {
                EventConfig.getInstance().put(ConfigKey.APP_CHANNEL_OPEN, BreadCrumbConfig.OPEN_CHANNEL);
            }

            if (!TextUtils.isEmpty(BreadCrumbConfig.INSTALL_CHANNEL)) {
                EventConfig.getInstance().put(ConfigKey.APP_CHANNEL_INSTALL, BreadCrumbConfig.INSTALL_CHANNEL);
            }

            if (!TextUtils.isEmpty(BreadCrumbConfig.OPEN_CHANNEL)) {
                EventConfig.getInstance().put(ConfigKey.APP_CHANNEL_OPEN, BreadCrumbConfig.OPEN_CHANNEL);
            }

            // Runs last so every put above is part of the applied configuration.
            EventConfig.getInstance().apply();
        } catch (Throwable e) {
            Logger.INSTANCE.w(TAG, "start athena reporter failed, ", e.getMessage());
        }
    }
}
