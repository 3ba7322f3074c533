/*
 * When run, saves one ReportData as a ReportEvent row with BaseInfo's app id, process name and
 * user id.
 */
package com.tencent.qapmsdk

import com.tencent.qapmsdk.base.meta.BaseInfo

class ResultReporter(val resultObject: ReportData) : Runnable {
    companion object

    override fun run() {
        // Taken when run, not when built, so queueing delay moves the time.
        val eventTime = System.currentTimeMillis()
        // A null dbHelper or handler skips the insert silently.
        BaseInfo.dbHelper?.apply {
            getDbHandler()?.apply {
                insert(ReportEvent(
                    BaseInfo.userMeta.appId,
                    ProcessUtil.getProcessName(BaseInfo.app),
                    BaseInfo.userMeta.userId,
                    resultObject.eventName,
                    resultObject.params.toString(),
                    resultObject.isRealTime,
                    eventTime
                )) { 0 }
            }
        }
    }
}
