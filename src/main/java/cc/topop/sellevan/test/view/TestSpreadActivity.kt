/*
 * Test screen with three actions: uploading API info, logging notch and navigation-bar checks, and
 * uploading device info for a channel typed into et_channel. onCreate sets the layout and binds
 * each button to a private handler, and it must run before any synthetic view is used. The channel
 * field is looked up through a small id-to-view map instead of a fresh findViewById each time. The
 * remaining lifecycle overrides wrap their super calls in QAPM monitoring calls.
 */
package cc.topop.sellevan.test.view

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.EditText

import androidx.annotation.IdRes

import cc.topop.sellevan.R
import cc.topop.sellevan.common.action.DeviceInfoAction
import cc.topop.sellevan.common.action.apiUploadInfo
import cc.topop.sellevan.common.utils.NotchUtils
import cc.topop.sellevan.common.utils.TLog

import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

import kotlinx.android.synthetic.main.activity_spread_test.*

@QAPMInstrumented
class TestSpreadActivity : Activity() {

    // Maps view ids to found views and is filled lazily by findCachedViewById.
    private val viewCache: MutableMap<Int, View?> = mutableMapOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        QAPMTraceEngine.startTracing(javaClass.name)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_spread_test)

        btn_upload.setOnClickListener { uploadApiInfo(it) }
        // Only tv_check is reached through a safe call; the two buttons are accessed as if they
        // are always present.
        tv_check?.setOnClickListener { showNotchInfo(it) }
        btn_upload_device_info_to_service.setOnClickListener { uploadDeviceInfoFromInput(it) }

        QAPMAppInstrumentation.activityCreateEndIns()
    }

    private fun uploadDeviceInfoFromInput(view: View) {
        val channel = (findCachedViewById(R.id.et_channel) as EditText).text.toString().trim()
        // The input is trimmed first, so "  abc " uploads "abc", while input made only of spaces
        // trims to "" and nothing is sent.
        if (channel != "") {
            DeviceInfoAction.uploadDeviceInfoForTest(channel) {
                // The callback only logs the response under the "device" tag.
                TLog.d("device", "response info ->$it")
            }
        }
    }

    private fun showNotchInfo(view: View) {
        // Builds a new NotchUtils for each of the two checks and logs both results in one message.
        TLog.d(
            "notch",
            "notch has notch = ${
                NotchUtils().hasNotchInScreen(this)
            },nav bar exit ? -> ${NotchUtils().isNavigationBarExist(this)}"
        )
    }

    private fun uploadApiInfo(view: View) {
        apiUploadInfo()
    }

    private fun findCachedViewById(@IdRes id: Int): View? {
        // getOrPut recomputes when the stored value is null, so a missing view is looked up again
        // on every call rather than served from the map.
        return viewCache.getOrPut(id) { findViewById<View>(id) }
    }

    // QAPM performance monitoring hooks
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Key presses are reported to monitoring before normal handling, and the result of super
        // is returned unchanged.
        QAPMActionInstrumentation.onKeyDownAction(keyCode, javaClass.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(javaClass.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(javaClass.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }
}
