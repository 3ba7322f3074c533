/*
 * Stand-in for the Tencent QAPM app/activity lifecycle hooks
 * (com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation). Keeps the last lifecycle step seen.
 */
package com.tencent.qapmsdk.impl.instrumentation;

import android.content.Context;

/**
 * Keeps just the latest lifecycle step and activity name; unlike QAPM, it times and reports no
 * launch.
 */
public class QAPMAppInstrumentation {

    private static String lastStep;
    private static String lastActivity;

    private static synchronized void step(String name) {
        lastStep = name;
    }

    private static synchronized void step(String name, String activity) {
        lastStep = name;
        lastActivity = activity;
    }

    public static synchronized String lastStep() {
        return lastStep;
    }

    public static synchronized String lastActivity() {
        return lastActivity;
    }

    public static void attachBaseContextBeginIns(Context base) {
        step("attachBaseContextBegin");
    }

    public static void attachBaseContextEndIns() {
        step("attachBaseContextEnd");
    }

    public static void applicationCreateBeginIns() {
        step("applicationCreateBegin");
    }

    public static void applicationCreateEndIns() {
        step("applicationCreateEnd");
    }

    public static void activityCreateEndIns() {
        step("activityCreateEnd", QAPMTraceEngine.currentTrace());
    }

    public static void activityStartEndIns() {
        step("activityStartEnd");
    }

    public static void activityRestartBeginIns(String activity) {
        step("activityRestartBegin", activity);
    }

    public static void activityRestartEndIns() {
        step("activityRestartEnd");
    }

    public static void activityResumeBeginIns(String activity) {
        step("activityResumeBegin", activity);
    }

    public static void activityResumeEndIns() {
        step("activityResumeEnd");
    }
}
