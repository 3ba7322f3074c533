/*
 * Provides a debug screen whose buttons each exercise one feature: a deep link, a batch of API
 * requests and a notice dialog. The request button shows loading and turns the Deferred results of
 * apiRequests into a flow that is awaited on the IO dispatcher. It logs the start and end of the
 * flow and hands each result to ResultCollector, which hides the loading and writes the text. The
 * lifecycle overrides place QAPM begin calls before each super call and end calls after it.
 */
package cc.topop.sellevan.test.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.widget.Button
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.base.BaseBeanNoData
import cc.topop.sellevan.common.utils.Constants
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.data.http.apiRequests
import cc.topop.sellevan.ui.base.view.activity.BaseActivity

import cn.jpush.android.api.JPushInterface

import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

@QAPMInstrumented
class TestApp2Activity : BaseActivity() {
    override fun setLayout() = R.layout.activity_test_app2

    override fun init(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tv_title)!!.text = "调试"

        // The registration ID is fetched only to be written to the debug log.
        val jpushRegId = JPushInterface.getRegistrationID(this)
        TLog.d(TAG, "jpushRegId = $jpushRegId")
        val routerJumpBtn = findViewById<Button>(R.id.btn_test_router_jump)
        routerJumpBtn!!.setOnClickListener {
            // ACTION_VIEW with this custom-scheme URI goes to whichever activity declares a
            // matching intent filter; startActivity throws ActivityNotFoundException if none does.
            val uri = Uri.parse("sellevan://yifan/index")
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
        val testConfirmSuppBtn = findViewById<Button>(R.id.btn_test_confirm_supplement)
        testConfirmSuppBtn!!.setOnClickListener {
            lifecycleScope.launch {
                showLoading()
                // Here `this` is the launched coroutine's scope, which apiRequests receives;
                // asFlow emits the Deferred values it returns one at a time, in order.
                val deferredFlow = apiRequests(this).asFlow()
                // 等待每个 deferred 的结果并继续发射
                val resultFlow = flow {
                    // Each Deferred is awaited before the next is taken, so results come out in
                    // list order and a fast request waits behind a slower one ahead of it.
                    deferredFlow.collect { deferred ->
                        emit(deferred.await())
                    }
                }
                // flowOn changes only the upstream context, so the collecting and awaiting above
                // run on IO.
                val ioResultFlow = resultFlow.flowOn(Dispatchers.IO)
                // This is a separate coroutine of lifecycleScope, so it is cancelled when the
                // activity's lifecycle is destroyed.
                lifecycleScope.launch {
                    // The later flowOn(Main) covers the onStart and onCompletion actions above it,
                    // so their logging runs on the main thread; catch and collect run in the
                    // launching coroutine's context.
                    ioResultFlow.flowOn(Dispatchers.IO)
                        .onStart {
                            TLog.e("OqsApiservice", "请求开始")
                        }
                        .onCompletion {
                            // onCompletion runs on both normal end and failure, so the end message
                            // is logged even when catch below then logs an exception.
                            TLog.e("OqsApiservice", "请求结束")
                        }
                        .flowOn(Dispatchers.Main)
                        .catch {
                            // catch sees only upstream exceptions, such as a failed await, and
                            // swallows them, so the flow stops without another value. Each value
                            // before that goes to ResultCollector, which overwrites the text, so
                            // the last result stays shown.
                            TLog.e("OqsApiservice", "请求异常+${it.message}")
                        }
                        .collect(ResultCollector(this@TestApp2Activity))
                }
            }
        }
        findViewById<Button>(R.id.btn_test_alert_dialog)!!.setOnClickListener {
            // Builds a one-entry list (a bean with a title, null content and one item parsed from
            // inline JSON) and passes it to showNoticeAltDlg.
            val list = mutableListOf<BaseBeanNoData.ReceiveBean>()
            list.add(BaseBeanNoData.ReceiveBean().apply {
                title = "兑换成功"
                content = null
                items = mutableListOf<BaseBeanNoData.ReceiveBean.ItemBean<Any>>().apply {
                    // Gson is given the raw ItemBean class, so the type argument is unknown while
                    // parsing and the cast to ItemBean<Any> is unchecked.
                    add(
                        Constants.GLOBAL_GSON.fromJson(
                            "{\n" +
                                    "  \"type\": 1,\n" +
                                    "  \"value\": {\n" +
                                    "    \"id\": 2,\n" +
                                    "    \"title\": \"8\",\n" +
                                    "    \"image\": \"https://cdn-img.example/952cf3689e22a568c428d07b779fe9d4?imageView2/2/w/720/q/95/format/webp\",\n" +
                                    "    \"condition\": 800,\n" +
                                    "    \"deduct\": 800,\n" +
                                    "    \"type\": 3,\n" +
                                    "    \"create_at\": 1630995254,\n" +
                                    "    \"expires\": 1631254454,\n" +
                                    "    \"description\": \"\",\n" +
                                    "    \"machine_ids\": [],\n" +
                                    "    \"allow_resource\": [],\n" +
                                    "    \"target_uri\": null\n" +
                                    "  }\n" +
                                    "}",
                            BaseBeanNoData.ReceiveBean.ItemBean::class.java
                        ) as BaseBeanNoData.ReceiveBean.ItemBean<Any>
                    )
                }
            })
            showNoticeAltDlg(list)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // startTracing before super and activityCreateEndIns after it bracket all creation work
        // done in the base class's onCreate.
        QAPMTraceEngine.startTracing(TestApp2Activity::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The key action is recorded before super, so it is logged whether or not the base
        // handling consumes the event.
        QAPMActionInstrumentation.onKeyDownAction(keyCode, TestApp2Activity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        // As in onResume and onStart, the begin and end calls bracket super.
        QAPMAppInstrumentation.activityRestartBeginIns(TestApp2Activity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(TestApp2Activity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance()
            .activityStarted(TestApp2Activity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        // The stop is reported before super, and unlike onStart there is no end call afterwards.
        QAPMApplicationStateMonitor.getInstance()
            .activityStopped(TestApp2Activity::class.java.name)
        super.onStop()
    }
}
