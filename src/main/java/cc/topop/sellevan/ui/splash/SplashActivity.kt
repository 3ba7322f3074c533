/*
 * Launch screen that puts app start-up behind the privacy agreement, then initialises the app and
 * hands off to the ad screen before closing. titleInit drives the flow: a stored privacy_show flag
 * skips the dialog; otherwise the dialog's agree callback records consent and then runs the same
 * initApp path. The lifecycle overrides place QAPM calls around each super call, with begin calls
 * before it and end calls after it, so the recorded spans cover the base class work.
 */
package cc.topop.sellevan.ui.splash

import android.os.Bundle
import android.view.KeyEvent
import androidx.viewbinding.ViewBinding
import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.InitUtils
import cc.topop.sellevan.common.utils.SPUtils
import cc.topop.sellevan.common.utils.check.GachaCheckUtils
import cc.topop.sellevan.ui.base.model.NewBaseViewModel
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

/**
 *@description : 启动页
 */

@QAPMInstrumented
class SplashActivity(private val layoutId: Int = R.layout.activity_splash) : NewBaseVMActivity<NewBaseViewModel, ViewBinding>(){
    override fun getLayoutId() = layoutId


  override fun titleInit() {
    // If the activity manager reports more than one entry, this splash closes at once and skips
    // the whole start-up flow, including the privacy check.
    if (AppActivityManager.size > 1) {
      finish()
      return
    }
    initTitle(false)
    val privacyShow = SPUtils.getInstance().getBoolean("privacy_show", false)
    if (privacyShow) {
      initApp()
    } else {
      GachaCheckUtils.showPrivacyContractDialog(this) {
        // 点击同意协议
        GachaCheckUtils.agreePrivacy()
        initApp()
      }
    }
  }

  override fun initView() {
  }

  /**
   * 执行开屏页打开逻辑
   */
  fun initApp() {
    // Initialisation runs only after consent, whether it was stored earlier or just given, and
    // always before the ad screen opens.
    InitUtils.init(application)
    openAdverAndFinish()
  }

  /**
   * 打开广告页并关闭当前页
   */
  fun openAdverAndFinish() {
    DIntent.showAdverActivity(this)
    // Finishing takes the splash off the back stack, so pressing Back on the ad screen does not
    // return here.
    finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Tracing starts before super.onCreate, so the base class's setup work falls inside the
    // measured span.
    QAPMTraceEngine.startTracing(SplashActivity::class.java.name)
    super.onCreate(savedInstanceState)
    QAPMAppInstrumentation.activityCreateEndIns()
  }

  override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
    QAPMActionInstrumentation.onKeyDownAction(keyCode, SplashActivity::class.java.name)
    return super.onKeyDown(keyCode, event)
  }

  override fun onRestart() {
    QAPMAppInstrumentation.activityRestartBeginIns(SplashActivity::class.java.name)
    super.onRestart()
    QAPMAppInstrumentation.activityRestartEndIns()
  }

  override fun onResume() {
    QAPMAppInstrumentation.activityResumeBeginIns(SplashActivity::class.java.name)
    super.onResume()
    QAPMAppInstrumentation.activityResumeEndIns()
  }

  override fun onStart() {
    QAPMApplicationStateMonitor.getInstance().activityStarted(SplashActivity::class.java.name)
    super.onStart()
    QAPMAppInstrumentation.activityStartEndIns()
  }

  override fun onStop() {
    QAPMApplicationStateMonitor.getInstance().activityStopped(SplashActivity::class.java.name)
    super.onStop()
  }

  override fun registerObserver() {
  }

}
