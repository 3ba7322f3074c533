/*
 * Top-level helpers exposed to Java as DeviceInfoActionKt: a delayed start-up upload and a
 * permission gate around a pair of callbacks.
 */
@file:JvmName("DeviceInfoActionKt")

package cc.topop.sellevan.common.action

import android.content.Context
import android.os.Build
import cc.topop.sellevan.common.utils.PermissionUtils
import cc.topop.sellevan.common.utils.TLog
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * The receiver Context is not read. The upload starts 500 ms later from RxJava's timer, and its
 * response is only logged.
 */
fun Context.apiUploadInfo() {
    Observable.timer(500, TimeUnit.MILLISECONDS)
        .subscribe {
            DeviceInfoAction.apiUploadInfoForStartApp {
                TLog.d("update device info ", "启动上报 -> $it")
            }
        }
}




/* check 默认检测 是否 6.0 - 9.0 可扩展*/
fun requestPermission(
    ss: Array<String>? = null,
    check: () -> Boolean = {
        Build.VERSION.SDK_INT in Build.VERSION_CODES.M..Build.VERSION_CODES.P
    },
    successAction: () -> Unit,
    fail: () -> Unit,

    ) {
    // With no permissions, or when check is false (by default any SDK outside M through P),
    // successAction runs without asking. Inside that range, a denial from PermissionUtils calls
    // fail.
    if (ss != null) {
        if (check()) {
            PermissionUtils.request({ grantedList: List<String> ->
                successAction()
                TLog.d("permission", "accept permission")
            }, { deniedList: List<String?>? ->
                TLog.d("permission", "refused permission")
                fail()
            }, ss)
        } else {
            TLog.d("permission", "permission is accept")
            successAction()
        }
    } else
        successAction()

}
