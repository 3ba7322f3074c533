/*
 * Shows the payload of a tapped push notification. init finds the text view, then handleOpenClick
 * reads the "JMessageExtra" string from the launching intent's extras, parses it as JSON and
 * writes message id, title, content, extras and platform into that view as separate lines. Parse
 * errors are caught and only logged, so the view's text stays unchanged. The other lifecycle and
 * key overrides wrap each super call in QAPM calls, with begin or start calls before super and end
 * calls after it.
 */
package cc.topop.sellevan.ui.jpush

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.widget.TextView

import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.ui.base.view.activity.BaseActivity

import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

import org.json.JSONObject

/**
 * 用于跳转打开的时候的Activity
 */
@QAPMInstrumented
class JpushOpenActivity : BaseActivity() {
    /**
     * Null until init finds it; it is used through a safe call, so a missing view makes the
     * display step do nothing.
     */
    private var contentView: TextView? = null

    /**
     * Keys of the notification JSON; the opt getters return an empty string, or 0 for rom_type,
     * when a key is absent, rather than throwing.
     */
    private val msgIdKey = "msg_id"
    private val romTypeKey = "rom_type"
    private val titleKey = "n_title"
    private val contentKey = "n_content"
    private val extrasKey = "n_extras"

    override fun init(savedInstanceState: Bundle?) {
        contentView = findViewById(R.id.tv_notification_info)
        handleOpenClick()
    }

    private fun handleOpenClick() {
        TLog.d(TAG, "用户点击打开了通知")
        var data = ""

        // A missing extras bundle or a missing JMessageExtra entry both leave data empty, which
        // ends the method at the check below.
        if (TextUtils.isEmpty(data) && intent.extras != null) {
            data = intent.extras?.getString("JMessageExtra") ?: ""
        }
        TLog.d(TAG, "msg content is $data")
        if (TextUtils.isEmpty(data)) return
        // runCatching catches a malformed payload thrown by the JSONObject constructor, so it is
        // logged instead of crashing the activity.
        kotlin.runCatching {
            JSONObject(data).run {
                val msgId = optString(msgIdKey)
                val romType = optInt(romTypeKey).toByte()
                val title = optString(titleKey)
                val content = optString(contentKey)
                val extras = optString(extrasKey)
                // Example: {"msg_id":"7","n_title":"Hi"} shows msgId:7 and title:Hi, empty content
                // and extras, and platform:0, each on its own line.
                val showData =
                    StringBuilder().append("msgId:$msgId\n").append("title:$title\n")
                        .append("content:$content\n").append("extras:$extras\n")
                        .append("platform:$romType\n")
                contentView?.text = showData.toString()
            }
        }.onFailure {
            TLog.d(TAG, "parse notification error")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so that the base class's setup falls inside the
        // traced span, which activityCreateEndIns then closes.
        QAPMTraceEngine.startTracing(JpushOpenActivity::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, JpushOpenActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(JpushOpenActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(JpushOpenActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(JpushOpenActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        // Unlike the other overrides, onStop only reports to the monitor before super and has no
        // end call after it.
        QAPMApplicationStateMonitor.getInstance().activityStopped(JpushOpenActivity::class.java.name)
        super.onStop()
    }

    override fun setLayout() = R.layout.activity_jpush_open
}
