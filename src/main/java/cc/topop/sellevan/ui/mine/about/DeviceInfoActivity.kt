/*
 * Shows a screen of device, app and account details and lets the user copy them. init builds one
 * text block from device, screen, app and login data and shows it in tv_info. The copy button
 * reuses that same builder. The lifecycle overrides wrap each superclass call with QAPM
 * performance reports, in the same way as NewMainActivity.
 */
package cc.topop.sellevan.ui.mine.about

import cc.topop.sellevan.account.UserManager
import android.content.ClipboardManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.ChannelUtils
import cc.topop.sellevan.common.utils.DeviceUtils
import cc.topop.sellevan.common.utils.SystemUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import kotlinx.android.synthetic.main.activity_device.*

@QAPMInstrumented
class DeviceInfoActivity : BaseActivity() {

    // Reads its views through the synthetic properties of activity_device, so it must run only
    // after that layout, returned by setLayout, has been set as the content view.
    override fun init(savedInstanceState: Bundle?) {
        //返回
        iv_left.setOnClickListener { AppActivityManager.getAppManager().finishActivity() }
        tv_title.text = "设备信息"
        val info = StringBuilder()
        // The block opens with a blank line and a notice that the page is sensitive, and trim in
        // copyToClipboard later drops that leading newline from the copied text.
        info.append("\n").append("该页面信息较为敏感，请勿告诉其他人").append("\n").append(
            "应用渠道:" + ChannelUtils.getChannel() + "\n"
        )
        info.append("手机厂商：" + DeviceUtils.getDeviceManufacturer() + "\n")
        info.append("手机产品：" + DeviceUtils.getDeviceProduct() + "\n")
        info.append("手机品牌：" + DeviceUtils.getDeviceBrand() + "\n")
        info.append("手机型号：" + DeviceUtils.getDeviceModel() + "\n")
        info.append("手机主板：" + DeviceUtils.getDeviceBoard() + "\n")
        info.append("手机设备名：" + DeviceUtils.getDeviceDevice() + "\n")
        info.append("手机SDK版本：" + DeviceUtils.getDeviceSDk() + "\n")
        info.append("手机版本：" + DeviceUtils.getDeviceAndroidVersion() + "\n")
        info.append("手机系统语言：" + DeviceUtils.getDeviceDefaultLanguage() + "\n")
        // Resolution is the raw pixel width*height, such as 1080*2340, and the next line converts
        // only the width to dp.
        info.append(
            "手机分辨率：" + SystemUtils.getScreenWidth(this@DeviceInfoActivity) + "*" + SystemUtils.getScreenHeight(
                this@DeviceInfoActivity
            ) + "\n"
        )
        info.append("手机宽度：" + SystemUtils.px2dip(SystemUtils.getScreenWidth(this@DeviceInfoActivity).toFloat()) + " dp\n")
        info.append("APP Name：" + SystemUtils.getApplicationName(applicationContext) + "\n")
        info.append("APP Version：" + SystemUtils.getLocalVersionName(applicationContext) + "\n")

        info.append("\n")
        val user = UserManager.getUser()
        // StringBuilder.append writes the text null for a null value, so with no logged-in user
        // these lines read UserName：null and UserId：null.
        info.append("UserName：").append(user?.nickname).append('\n')
        info.append("UserId：").append(user?.id).append('\n')
        // String concatenation likewise shows a null token as the text null.
        info.append("UserToken：" + UserManager.getToken() + "\n")

        tv_info.text = info.toString()
        //复制
        tv_copy.setOnClickListener(View.OnClickListener {
                copyToClipboard(info.toString())
        })
    }

    override fun setLayout(): Int {
        return R.layout.activity_device
    }

    fun copyToClipboard(content: String) {
        // setText places plain text on the clipboard, and trim removes the leading blank line and
        // the trailing newline first.
        val myClipboard = this.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        myClipboard.setText(content.trim()) //去除首尾空白字符
        ToastUtils.show(this, "成功复制")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        QAPMTraceEngine.startTracing(DeviceInfoActivity::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, DeviceInfoActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(DeviceInfoActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(DeviceInfoActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(DeviceInfoActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(DeviceInfoActivity::class.java.name)

        super.onStop()
    }
}
