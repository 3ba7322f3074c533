/*
 * Hooks native looper reporting into the monitor plugin lifecycle: start installs CustomReport
 * only when SDKConfig.LAUNCH_SWITCH and s9_2.d.i share a set bit, stop uninstalls it, and the
 * other lifecycle overrides do nothing.
 */
package com.tencent.qapmsdk.looper

import com.tencent.qapmsdk.base.config.SDKConfig
import com.tencent.qapmsdk.base.listener.IBaseListener
import com.tencent.qapmsdk.base.monitorplugin.QAPMMonitorPlugin
import com.tencent.qapmsdk.looper.custom.CustomReport
import com.tencent.qapmsdk.s9_2

class NativeLooperMonitor : QAPMMonitorPlugin() {

    override fun pause() {

    }

    override fun resume() {

    }

    override fun reportHistoryData() {

    }

    override fun clearUp() {

    }

    override fun setListener(listener: IBaseListener) {

    }

    override fun start() {
        val sample = SDKConfig.LAUNCH_SWITCH and s9_2.d.i > 0
        if (!sample) {
            return
        }

        CustomReport.install()
    }

    override fun stop() {
        CustomReport.uninstall()
    }
}
