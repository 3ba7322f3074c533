/*
 * Variant of the sort detail screen that is opened with a serialized parameter map. It keeps the
 * parent's `onStart` flow, but overrides `getOrCreateFragment` so the `GachaFilterFragment` gets
 * the whole "JUMP_SORT_DETAIL_BEAN" map instead of a single tag. The override also sets its own
 * title with a fallback and logs an analytics event. Each lifecycle override also calls `super`,
 * whose hooks use `javaClass.name`, which is this class's name. As a result, each callback reports
 * to QAPM twice under the same name.
 */
package cc.topop.sellevan.ui.sort.view

import android.os.Bundle
import android.view.KeyEvent
import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.statistics.UMengStatistics
import cc.topop.sellevan.ui.home.GachaFilterFragment
import cc.topop.sellevan.ui.sort.SortDetailListActivity
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import kotlinx.android.synthetic.main.activity_sort_detail_list.*

@QAPMInstrumented
class RouterDetailListActivity : SortDetailListActivity() {

  // Holds the map read by the latest `getOrCreateFragment` call; null when the extra is missing or
  // is not a `HashMap`.
  private var params: HashMap<String, String>? = null

  // Ignores `title`. The parent's `onStart` calls this on every start, so the title is reset and
  // the event logged each time, while the fragment is built only once.
  override fun getOrCreateFragment(title: String?): GachaFilterFragment? {
    val serializableExtra = intent.getSerializableExtra("JUMP_SORT_DETAIL_BEAN")
    val jumpTitle = intent.getStringExtra("JUMP_SORT_DETAIL_TITLE")
    @Suppress("UNCHECKED_CAST")
    params = runCatching { serializableExtra as HashMap<String, String> }.getOrNull()
    // Overwrites the title the parent's `init` already set from the same extra, falling back to
    // "扭蛋" instead of an empty string.
    tv_title.text = jumpTitle ?: "扭蛋"

    if (fragment == null) {
      // `params` may be null here when the bean extra was absent or of another type.
      fragment = GachaFilterFragment.newInstance(params)
    }
    // Logged on every `onStart`, not only on the first fragment creation.
    UMengStatistics.getInstance().eventGachaTopicList(this)
    return fragment
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    QAPMTraceEngine.startTracing( RouterDetailListActivity::class.java.name )
    super.onCreate(savedInstanceState)
    QAPMAppInstrumentation.activityCreateEndIns()
  }

  override fun onKeyDown(keyCode: Int,  event: KeyEvent): Boolean {
      QAPMActionInstrumentation.onKeyDownAction( keyCode,  RouterDetailListActivity::class.java.name )
      return super.onKeyDown( keyCode,  event )
    
  }

   override fun onRestart() {
    QAPMAppInstrumentation.activityRestartBeginIns(  RouterDetailListActivity::class.java.name  )
    super.onRestart()
    QAPMAppInstrumentation.activityRestartEndIns()
  }

   override fun onResume() {
    QAPMAppInstrumentation.activityResumeBeginIns(  RouterDetailListActivity::class.java.name  )
    super.onResume()
    QAPMAppInstrumentation.activityResumeEndIns()
  }

 override fun onStart() {
    QAPMApplicationStateMonitor.getInstance().activityStarted(RouterDetailListActivity::class.java.name)
    super.onStart()
    QAPMAppInstrumentation.activityStartEndIns()
  }

  override fun onStop() {
    QAPMApplicationStateMonitor.getInstance().activityStopped(RouterDetailListActivity::class.java.name)
    super.onStop()
  }


}
