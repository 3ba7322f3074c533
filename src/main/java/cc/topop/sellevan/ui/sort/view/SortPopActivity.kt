/*
 * Side-panel screen that hosts a `SortPopFragment` built from a `SortIntentParams` passed under
 * "datas". Tapping the root view closes the screen, and `finish` plays the right-side dialog
 * animation pair. A dim background is posted 400 ms after each resume; on pause the pending post
 * is cancelled and the background is reset to transparent. Lifecycle overrides bracket their
 * `super` calls with QAPM monitoring hooks.
 */
package cc.topop.sellevan.ui.sort.view

import android.os.Bundle
import android.view.KeyEvent
import androidx.constraintlayout.widget.ConstraintLayout
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.SortIntentParams
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.sort.view.fragment.SortPopFragment
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import kotlinx.android.synthetic.main.activity_sort_pop.*

@QAPMInstrumented
class SortPopActivity : BaseActivity() {

  // Stays null when the extra is missing or of another type, and then the content container is
  // left empty.
  private var fragment: SortPopFragment? = null

  // Posted from `onResume`; the cast requires `root_view` to be a `ConstraintLayout`, otherwise it
  // throws when it runs.
  private val showDimRunnable = Runnable {
    (root_view as ConstraintLayout).setBackgroundResource(R.color.black_trans)
  }

  override fun getNavigationBottomColor(): Int? {
    return R.color.oqs_color_white
  }

  override val isImmersionBarEnabled: Boolean
    get() = false

  override fun canRequestOrentation(): Boolean {
    return false
  }

  override fun setLayout(): Int {
    return R.layout.activity_sort_pop
  }

  override fun finish() {
    super.finish()
    // Called after `super.finish` so this enter/exit animation pair applies to the closing
    // transition.
    overridePendingTransition(R.anim.anim_right_dialog_in, R.anim.anim_right_dialog_out)

  }

  override fun init(savedInstanceState: Bundle?) {


    try {
      val paramsData = intent.getSerializableExtra("datas")
      // The `is` check already rejects null, so a wrong or absent extra skips fragment creation
      // without an error.
      if (paramsData != null && paramsData is SortIntentParams) {
        fragment = SortPopFragment()
        val bundle = Bundle()
        // The same params object is passed on to the fragment under the same "datas" key.
        bundle.putSerializable("datas", paramsData)
        fragment?.arguments = bundle
        supportFragmentManager
          .beginTransaction()
          .replace(R.id.fl_content_sort, fragment!!)
          .commitAllowingStateLoss()
      }
    } catch (e: Exception) {
      // Any exception from reading the extra or committing the fragment is only printed, and
      // `init` goes on to set the close listener.
      e.printStackTrace();
    }
    // Registered even when no fragment was added, so the screen can always be closed by tapping
    // it.
    root_view.setOnClickListener {
      AppActivityManager.getAppManager().finishActivity(this)
    }
  }

  override fun onBackPressed() {
    super.onBackPressed()
  }

  override fun onResume() {
    QAPMAppInstrumentation.activityResumeBeginIns(SortPopActivity::class.java.name)
    super.onResume()
    // Example: resuming at t=0 darkens the background at t=400 ms, unless `onPause` runs first.
    root_view.postDelayed(showDimRunnable, 400)
    QAPMAppInstrumentation.activityResumeEndIns()

  }

  override fun onPause() {
    super.onPause()
    // Cancels a dim that is still pending when the screen is paused within 400 ms. The background
    // is reset either way, so the next resume dims it again.
    root_view.removeCallbacks(showDimRunnable)
    root_view.setBackgroundResource(R.color.transparent)

  }


  override fun onCreate(savedInstanceState: Bundle?) {
    QAPMTraceEngine.startTracing( SortPopActivity::class.java.name )
    super.onCreate(savedInstanceState)
    QAPMAppInstrumentation.activityCreateEndIns()
  }

  override fun onKeyDown(keyCode: Int,  event: KeyEvent): Boolean {
      QAPMActionInstrumentation.onKeyDownAction( keyCode,  SortPopActivity::class.java.name )
      return super.onKeyDown( keyCode,  event )
    
  }

   override fun onRestart() {
    QAPMAppInstrumentation.activityRestartBeginIns(  SortPopActivity::class.java.name  )
    super.onRestart()
    QAPMAppInstrumentation.activityRestartEndIns()
  }

 override fun onStart() {
    QAPMApplicationStateMonitor.getInstance().activityStarted(SortPopActivity::class.java.name)
    super.onStart()
    QAPMAppInstrumentation.activityStartEndIns()
  }

  override fun onStop() {
    QAPMApplicationStateMonitor.getInstance().activityStopped(SortPopActivity::class.java.name)
    super.onStop()
  }


}
