/*
 * Moves breadcrumb events between memory, disk and the report server. Single events are written to
 * log files through AthenaWriter, while batches are sent at once as a JSON report with meta info.
 * The realtime upload callback adjusts the shared BreadCrumbConfig.UPLOAD_MIN_INTERVAL and
 * reschedules uploads. On success it also starts uploads of log files and backup files. On a
 * failure with code 800, the batch is saved to disk instead. Backup files are sent one per call,
 * and each success chains the next call with a smaller count.
 */
package com.tencent.qapmsdk.athena.eventcon.core;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.tencent.qapmsdk.AppContext;
import com.tencent.qapmsdk.AthenaEvent;
import com.tencent.qapmsdk.AthenaWriter;
import com.tencent.qapmsdk.CodeUtils;
import com.tencent.qapmsdk.EncryptMeta;
import com.tencent.qapmsdk.FileStorage;
import com.tencent.qapmsdk.MetaInfoProvider;
import com.tencent.qapmsdk.PathProvider;
import com.tencent.qapmsdk.ReportCallbackHolder;
import com.tencent.qapmsdk.ReportData;
import com.tencent.qapmsdk.ReportSender;
import com.tencent.qapmsdk.ReportSwitch;
import com.tencent.qapmsdk.UploadScheduler;
import com.tencent.qapmsdk.athena.BreadCrumbConfig;
import com.tencent.qapmsdk.base.meta.BaseInfo;
import com.tencent.qapmsdk.common.logger.Logger;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventController {

    /**
     * Returns false for a null event or one whose JSON is null; otherwise the write is handed to
     * AthenaWriter and true is returned.
     */
    public static boolean logEventToFile(AthenaEvent event) {
        if ((event == null) || (event.toJson() == null)) {
            Logger.INSTANCE.d(TAG, "event is empty");
            return false;
        }

        Logger.INSTANCE.d(TAG, "to log file:" + event.toJson().toString());

        AthenaWriter.getInstance().writeEvent(event.toJson().toString());

        return true;

    }

    /**
     * Null entries are skipped; an empty or null list sends nothing. Any exception while building
     * or sending is logged and the batch is dropped.
     */
    public static void uploadRealtimeEvents(ArrayList<AthenaEvent> events) {
        if ((events == null) || (events.size() == 0)) {
            return;
        }

        JSONObject report = new JSONObject();

        try {
            report.put("meta", MetaInfoProvider.getInstance().getMeta());
            JSONArray array = new JSONArray();
            for (AthenaEvent event : events) {
                if (event == null) {
                    continue;
                }

                array.put(event.toJson());
            }
            report.put("events", array);
            Logger.INSTANCE.d("realtime", report.toString());
            ReportData data = new ReportData(0, "athena", true, 1L, 1L, report, false, true, BaseInfo.userInfo.userId);

            data.setCompressed(ReportSwitch.isCompressed());

            uploadEventJsonData(data);

        } catch (Exception e) {
            Logger.INSTANCE.exception(TAG, e);

        }

    }

    private static final String TAG = "QAPM_athena_EventController";

    @Keep
    private static void uploadEventJsonData(final ReportData data) {
        ReportSender sender = new ReportSender();
        sender.send(data, new ReportCallbackHolder.ReportCallback() {

            @Override
            public void onSuccess(int responseCode, int reportType) {
                // Success resets the interval to 1 minute and reschedules at 60, but only when it
                // was not already 1.
                if (BreadCrumbConfig.UPLOAD_MIN_INTERVAL != 1) {
                    BreadCrumbConfig.UPLOAD_MIN_INTERVAL = 1;
                    UploadScheduler.getInstance().schedule(BreadCrumbConfig.UPLOAD_MIN_INTERVAL * 60);
                }
                // Flushes up to five non-empty log files, then starts a backup chain with count 5.
                EventController.uploadLogFiles(PathProvider.getDirectory(), true, true);
                retryBackupUploads(PathProvider.getDirectory(), 5);
            }

            @Override
            public void onFailure(int responseCode, @Nullable String errorMsg, int retryFlag) {
                // Each failure adds 3 minutes while below 10, so 1 grows to 4, 7, then 10 and
                // stops there; the schedule uses minutes times 60, e.g. 4 gives 240.
                if (BreadCrumbConfig.UPLOAD_MIN_INTERVAL < 10) {
                    BreadCrumbConfig.UPLOAD_MIN_INTERVAL += 3;
                    UploadScheduler.getInstance().schedule(BreadCrumbConfig.UPLOAD_MIN_INTERVAL * 60);
                }

                // Only code 800 keeps the failed data; any other code drops it.
                switch (responseCode) {
                    case 800: {
                        StringBuilder cache = new StringBuilder();

                        if (data.isEncrypted()) {
                            // errorMsg is stored as the body of a timestamped event-*.bak file;
                            // uploadBackupFiles later parses such files as JSON with k, d, i and m
                            // fields.
                            FileStorage.writeFile(PathProvider.getDirectory() + "/event-" + System.currentTimeMillis() + ".bak", errorMsg, false);
                        } else {
                            JSONArray array = null;
                            try {
                                // Without an "events" array nothing is saved.
                                array = data.getPayload().getJSONArray("events");
                            } catch (JSONException e) {
                                Logger.INSTANCE.exception(TAG, "onFailure, ", e);
                                break;
                            }

                            for (int i = 0; i < array.length(); i++) {
                                try {
                                    cache.append(array.get(i).toString()).append("\n");
                                } catch (OutOfMemoryError e) {
                                    cache = null;
                                    /* may be oom, can't save */
                                    Logger.INSTANCE.w(TAG, "may be oom, events will lose");
                                    break;
                                } catch (Exception e) {
                                    Logger.INSTANCE.w(TAG, "may be will lost some events!");
                                }

                            }
                            // Events are written one per line as a single batch.
                            if (cache != null && cache.length() > 0) {
                                AthenaWriter.getInstance().writeBatch(cache.toString());
                            }

                        }

                        break;
                    }
                    default: {
                        break;
                    }

                }
            }
        });

    }

    /**
     * Each call sends at most one event-*.bak file because of the break at the end of the loop.
     * Each success deletes that file and calls again with times - 1, so a chain started with 5 can
     * send up to six files. The call does nothing when Wi-Fi is required but absent.
     */
    public static void uploadBackupFiles(final String directory, final int times) {
        if (!AppContext.instance.isWifi() && ReportSwitch.isWifiOnly()) {
            Logger.INSTANCE.w(TAG, "no wifi support");
            return;
        }

        File dir = new File(directory);
        if (!dir.exists() || !dir.isDirectory()) {
            Logger.INSTANCE.w(TAG, "directory not found");
            return;
        }
        File[] files = dir.listFiles();
        if ((files == null) || (files.length <= 0)) {
            Logger.INSTANCE.w(TAG, "files is empty, don't need upload~");
            return;
        }
        for (final File file : files) {
            if (!(file.exists() && file.getName().startsWith("event-")
                && file.getName().endsWith(".bak"))) {
                continue;
            }

            try {
                String content = FileStorage.readFile(file.getAbsolutePath());
                JSONObject encryptObj = new JSONObject(content);
                EncryptMeta encryptMeta = new EncryptMeta();
                encryptMeta.setKey(encryptObj.getString("k"));
                encryptMeta.setData(encryptObj.getString("d"));
                encryptMeta.setIv(encryptObj.getString("i"));
                encryptMeta.setMode(encryptObj.getString("m"));
                // The payload is an empty object; the stored key, data, IV and mode travel in the
                // EncryptMeta instead.
                ReportData reportData = new ReportData(0, "athena", true, 1L, 1L, new JSONObject(), false, true, BaseInfo.userInfo.userId);
                reportData.setEncrypted(false);
                reportData.setEncryptMeta(encryptMeta);

                ReportSender sender = new ReportSender();
                sender.send(reportData, new ReportCallbackHolder.ReportCallback() {
                    @Override
                    public void onSuccess(int responseCode, int reportType) {
                        file.delete();

                        if (times > 0) {
                            retryBackupUploads(directory, times - 1);
                        }
                    }

                    @Override
                    public void onFailure(int responseCode, @Nullable String errorMsg, int retryFlag) {
                        // Code 800 keeps the file for a later chain; other failures delete it.
                        if (responseCode != 800) {
                            file.delete();
                        }
                    }
                });

            } catch (Exception e) {
                Logger.INSTANCE.w(TAG, "decode ", file.getName(), " may be fail");
                file.delete();
            }
            break;
        }

    }

    public static void retryBackupUploads(final String directory, final int times) {
        uploadBackupFiles(directory, times);
    }

    /**
     * Synchronized on the class so concurrent calls do not pick the same files. Returns true once
     * a send is issued, not when it succeeds; any gate, empty directory or exception gives false.
     */
    public static synchronized boolean uploadLogFiles(final String directory,
                                                      final boolean limit, final boolean seedFilter) {
        boolean willUpload = true;
        if (!AppContext.instance.isWifi() && ReportSwitch.isWifiOnly()) {
            willUpload = false;
        }

        if (!ReportSwitch.isUploadEnabled() || !willUpload) {
            return false;
        }

        File dir = new File(directory);
        if (!dir.exists() || !dir.isDirectory()) {
            return false;
        }

        File[] files = dir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                String name = pathname.getName();
                String tag = AthenaWriter.getInstance().getEventTag(name);
                // Accepts only non-empty .log files. With seedFilter set, the file's tag must also
                // match createCode(-6) and must not match the reverse code built from the negated
                // seed.
                return name.endsWith(".log") && pathname.length() > 0
                    &&
                    (!seedFilter
                        || (CodeUtils.matches(CodeUtils.createCode(-6), tag) && !CodeUtils.matches(CodeUtils.createReverseCode(-ReportSwitch.getSeed()), tag))
                    );
            }
        });
        if ((files == null) || (files.length <= 0)) {
            return false;
        }

        int total;
        // With limit set, only the first five entries listFiles returns are taken, and that order
        // is not specified.
        if (limit) {
            total = Math.min(5, files.length);
        } else {
            total = files.length;
        }

        final String[] filePaths = new String[total];
        for (int i = 0; i < total; i++) {
            filePaths[i] = files[i].getAbsolutePath();
        }

        try {
            JSONObject fileEvent = new JSONObject();
            fileEvent.put("meta", MetaInfoProvider.getInstance().getMeta());
            // Only the file paths are put in the payload, joined by ";"; compression is turned off
            // for this report.
            fileEvent.put("fileObj", TextUtils.join(";", filePaths));
            ReportData data = new ReportData(0, "athena", true, 1L, 1L, fileEvent, false, true, BaseInfo.userInfo.userId);
            data.setCompressed(false);
            ReportSender sender = new ReportSender();
            sender.send(data, new ReportCallbackHolder.ReportCallback() {

                // Nothing is deleted on success, so the listed files stay on disk.
                @Override
                public void onSuccess(int responseCode, int reportType) {

                }

                @Override
                public void onFailure(int responseCode, @Nullable String errorMsg, int retryFlag) {
                    Logger.INSTANCE.e(TAG, "upload fail, error_code：" + responseCode + "，error_msg：" + errorMsg);
                }
            });

            return true;

        } catch (Exception e) {
            return false;
        }

    }

}
