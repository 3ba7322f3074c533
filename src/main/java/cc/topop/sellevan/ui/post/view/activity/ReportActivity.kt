/*
 * Collects a report about a target. The launching intent supplies the target id, a numeric report
 * type (default 11) and an optional title. init wires back, title, presenter, commit and the
 * reason selector, and preselects the first reason. Tapping the reason text opens a one-column
 * picker over getReasons. A choice writes its label back into that text view, which buildRequest
 * reads along with the trimmed optional message. Commit hands the request to ReportPresenterImpl,
 * and the ReportView callback showReportSuccess toasts and closes the screen.
 */
package cc.topop.sellevan.ui.post.view.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cc.topop.sellevan.ui.post.contract.ReportPresenter
import cc.topop.sellevan.ui.post.contract.ReportView

import cc.topop.sellevan.ui.post.model.ReportModel

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.ReportRequest
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.widget.OqsCommonButtonView

import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

import cc.topop.sellevan.ui.post.presenter.ReportPresenterImpl

import com.bigkoo.pickerview.builder.OptionsPickerBuilder

import com.bigkoo.pickerview.listener.OnOptionsSelectListener

@QAPMInstrumented
class ReportActivity : BaseActivity(), ReportView {
    /**
     * Stays empty when the intent has no "id" extra, and is sent as is.
     */
    private var targetId:String = ""
    /**
     * 11 is also the default init uses when the "type" extra is absent.
     */
    private var reportType:Int = 11
    /**
     * Assigned in init before the commit listener is attached, so a commit tap always finds it
     * initialized.
     */
    lateinit var mPresenter:ReportPresenter
    override fun getTrackPageName(): String {
        return "举报"
    }

    private fun onCommitClicked(view: View?) {
        // The request is built at tap time, so it carries whatever the reason and message views
        // show at that moment.
        val request = buildRequest()
        mPresenter.submitReport(request)
    }


    private fun onReasonClicked(view: View?) {
        // The picker reports indices into this same list, so onReasonSelected looks up labels in
        // the list that was shown.
        val reasons = getReasons()
        val onOptionsSelectListener =
            OnOptionsSelectListener { options1, options2, options3, v ->
                onReasonSelected(reasons, options1, options2, options3, v)
            }
        val selectedView = findViewById<TextView>(R.id.tv_report_selected_view)!!
        showReasonPicker(reasons, onOptionsSelectListener, selectedView)
    }

    /**
     * options1 is the row index in list: picking the third row gives options1 = 2 and list[2].
     */
    private fun onReasonSelected(
        list: ArrayList<String>,
        options1: Int,
        options2: Int,
        options3: Int,
        v: View?
    ) {
        val selectedView = findViewById<TextView>(R.id.tv_report_selected_view)!!
        // Only the first picker column index is used; options2, options3 and the view are ignored.
        selectedView.text = list[options1]
    }

    private fun showReasonPicker(
        list: ArrayList<String>,
        onOptionsSelectListener: OnOptionsSelectListener?,
        textView: TextView
    ) {
        // Configures the picker with an empty title, resource colours, 18 as the content text size
        // and white title and body backgrounds; build<String>() types the items as strings.
        val forward = OptionsPickerBuilder(this, onOptionsSelectListener).setTitleText("").setDividerColor(
            resources.getColor(R.color.gacha_interal_line)
        ).setTextColorCenter(
            resources.getColor(R.color.font_default)
        ).setSubmitColor(
            resources.getColor(
                R.color.gacha_color_black
            )
        ).setCancelColor(
            resources.getColor(
                R.color.gacha_color_black
            )
        ).setContentTextSize(18).setTitleBgColor(
            applicationContext.resources
                .getColor(R.color.oqs_color_white)
        ).setBgColor(
            resources.getColor(
                R.color.oqs_color_white
            )
        ).build<String>()
        // Items are set after build() creates the picker and before show, so the picker opens with the
        // full reason list.
        forward.setPicker(list)
        forward.show()
    }

    /**
     * Shows the success toast with the application context, then asks AppActivityManager to finish
     * an activity.
     */
    override fun showReportSuccess() {
        ToastUtils.show(
            applicationContext,
            getString(R.string.report_success)
        )
        AppActivityManager.getAppManager().finishActivity()
    }

    /**
     * Returns nine fixed labels in display order. The order matters because init preselects item 0
     * and picker indices map straight into this list.
     */
    fun getReasons(): ArrayList<String> {
        val arrayList = ArrayList<String>()
        arrayList.add("广告信息")
        arrayList.add("不实信息")
        arrayList.add("欺诈")
        arrayList.add("色情")
        arrayList.add("违法犯罪")
        arrayList.add("人身攻击")
        arrayList.add("骚扰")
        arrayList.add("抄袭")
        arrayList.add("其他")
        return arrayList
    }

    fun buildRequest(): ReportRequest {
        val request = ReportRequest()
        val msgEdit = findViewById<EditText>(R.id.et_apply_msg)!!
        // Blank input trims to an empty string, which is sent as the message.
        val message: String = msgEdit.text.toString().trim()
        val selectedView = findViewById<TextView>(R.id.tv_report_selected_view)!!
        // This is the preselected first label unless the user picked another.
        val reason: String = selectedView.text.toString().trim()
        // setContent takes targetId, reason, message and reportType in that order.
        request.setContent(targetId, reason, message, reportType)
        return request
    }
    override fun init(savedInstanceState: Bundle?) {

        // Extras are read first, so targetId and reportType hold their final values before any
        // click can build a request.
        targetId = intent.getStringExtra("id") ?: ""
        reportType = intent.getIntExtra("type",11)
        val title = intent.getStringExtra("title")
        findViewById<ConstraintLayout>(R.id.con_back)!!.setOnClickListener {
            AppActivityManager.getAppManager().finishActivity()
        }
        // A missing title extra falls back to R.string.report.
        findViewById<TextView>(R.id.tv_title)!!.text = title ?: getString(R.string.report)
        mPresenter = ReportPresenterImpl(
            this,
            ReportModel()
        )
        findViewById<OqsCommonButtonView>(R.id.oqs_commit_btn)!!.setOnClickListener {

            (onCommitClicked(it))
        }
        findViewById<TextView>(R.id.tv_report_selected_view)!!.setOnClickListener {
            onReasonClicked(it)
        }
        val reasons = getReasons()
        // Preselecting the first label means a commit without opening the picker still sends a
        // reason.
        if (reasons.isNotEmpty()) {
            findViewById<TextView>(R.id.tv_report_selected_view)!!.text =
                reasons[0]
        } else {
            findViewById<TextView>(R.id.tv_report_selected_view)!!.text = "请选择"
        }
        findViewById<EditText>(R.id.et_apply_msg)!!.hint = getHint()

    }
    fun getHint(): CharSequence {
        return "请输入举报信息（选填）"
    }

    override fun setLayout(): Int {
        return R.layout.activity_report
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        QAPMTraceEngine.startTracing(ReportActivity::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, ReportActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(ReportActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(ReportActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(ReportActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(ReportActivity::class.java.name)
        super.onStop()
    }
}
