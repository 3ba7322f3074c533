/*
 * Shows the error log read by TLog.readErrorLog in a scrollable text view and lets the user clear
 * it or jump to either end of it. The log is read through an RxJava Observable that emits one
 * string; onNext puts that string into tv_text, so every reload replaces the whole text. init
 * wires the buttons and then does the first load, and the clear button reloads the same way right
 * after clearing. The lifecycle overrides wrap each super call in QAPM monitoring calls.
 */
package cc.topop.sellevan.test.view

import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import cc.topop.sellevan.R
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.drawable.SimpleDrawable
import cc.topop.sellevan.ui.base.view.activity.BaseActivity

import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.activity_test_error_log.*

@QAPMInstrumented
class TestErrorLogActivity : BaseActivity() {

    // Layout resource for this screen; the synthetic view properties such as tv_text and sv_scroll
    // refer to views in it.
    override fun setLayout(): Int {
        return R.layout.activity_test_error_log
    }

    override fun init(savedInstanceState: Bundle?) {

        tv_right.visibility = View.VISIBLE
        tv_right.text = "清空"
        // Clearing is followed by a reload so the text view shows the log's state after the clear
        // instead of the old text.
        tv_right.setOnClickListener {
            TLog.clearErrorLog()
            loadErrorLog()
        }

        // Both scroll buttons get the same solid green background with corners rounded by the
        // dp_100 dimension.
        tv_scroll_bottom?.background = SimpleDrawable()
                .setSolid(resources.getColor(R.color.gacha_color_green))
                .setCornerRadius(resources.getDimension(R.dimen.dp_100))
                .build()

        tv_scroll_top?.background = SimpleDrawable()
                .setSolid(resources.getColor(R.color.gacha_color_green))
                .setCornerRadius(resources.getDimension(R.dimen.dp_100))
                .build()

        tv_scroll_bottom?.setOnClickListener {
            sv_scroll?.run {
                // The target y is the full measured height of the text, which is the far end of
                // the scrolled content.
                smoothScrollTo(0, tv_text.measuredHeight)
            }
        }

        tv_scroll_top?.setOnClickListener {
            sv_scroll?.run {
                smoothScrollTo(0, 0)
            }
        }

        // A tap on the text hides both scroll buttons and a long press shows them again.
        tv_text?.setOnClickListener {
            tv_scroll_bottom?.visibility=View.GONE
            tv_scroll_top?.visibility=View.GONE
        }

        tv_text?.setOnLongClickListener {
            tv_scroll_bottom?.visibility=View.VISIBLE
            tv_scroll_top?.visibility=View.VISIBLE
            // Returning true consumes the long press, so the click listener does not also run.
            true
        }

        // First load when the screen opens; later loads come only from the clear button.
        loadErrorLog()
    }

    private fun emitErrorLog(emitter: ObservableEmitter<String>) {
        // Exactly one value is emitted and then the stream completes, so each subscription carries
        // a single snapshot of the log.
        emitter.onNext(TLog.readErrorLog())
        emitter.onComplete()
    }

    fun loadErrorLog() {
        // The emitted string passes through the shared transformer, which is bound to this
        // activity, before it reaches the observer. The completion, subscription and error
        // callbacks do nothing, so only onNext has an effect.
        Observable.create<String> { emitErrorLog(it) }
                .compose(RxHttpReponseCompat.normalTransformerBindLife(this@TestErrorLogActivity))
                .subscribe(object : Observer<String> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: String) {
                        tv_text.text = t
                    }

                    override fun onError(e: Throwable) {
                    }
                })
    }

    // QAPM performance monitoring hooks
    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate and the end mark comes after it, so the measured
        // span covers the whole create step.
        QAPMTraceEngine.startTracing(javaClass.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, javaClass.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        // Each lifecycle hook follows the same order: begin mark, super call, then end mark where
        // one exists.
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
