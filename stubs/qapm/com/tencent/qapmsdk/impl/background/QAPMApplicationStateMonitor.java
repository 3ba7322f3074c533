/*
 * Stand-in for the Tencent QAPM foreground/background monitor
 * (com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor). Counts started activities.
 */
package com.tencent.qapmsdk.impl.background;

public class QAPMApplicationStateMonitor {

    private static final QAPMApplicationStateMonitor INSTANCE = new QAPMApplicationStateMonitor();

    private int startedCount;

    public static QAPMApplicationStateMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void activityStarted(String activity) {
        startedCount++;
    }

    public synchronized void activityStopped(String activity) {
        if (startedCount > 0) {
            startedCount--;
        }
    }

    /** True while at least one activity is between onStart and onStop. */
    public synchronized boolean isForeground() {
        return startedCount > 0;
    }
}
