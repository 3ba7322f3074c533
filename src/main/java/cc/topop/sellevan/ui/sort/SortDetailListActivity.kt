/*
 * Shows a filtered list for one sort title. `init` reads the title extra into `sortTitle`, puts it
 * in the toolbar and invalidates the filter cache entry for the default filter key. `onStart` then
 * gets a `GachaFilterFragment` from the open `getOrCreateFragment` and swaps it into the content
 * container, tagged with the title. `fragment` is protected, so subclasses that override
 * `getOrCreateFragment` share the same cached instance. Each lifecycle override brackets its
 * `super` call with QAPM monitoring hooks.
 */
package cc.topop.sellevan.ui.sort

import android.os.Bundle
import android.view.KeyEvent
import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.FragmentUtils
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.home.FilterConfigManager
import cc.topop.sellevan.ui.home.FilterDefaults
import cc.topop.sellevan.ui.home.FilterKey
import cc.topop.sellevan.ui.home.GachaFilterFragment
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import kotlinx.android.synthetic.main.activity_sort_detail_list.*

@QAPMInstrumented
open class SortDetailListActivity : BaseActivity() {
  // Empty when the intent has no title extra; it is also the fragment tag passed to
  // `replaceFragment` in `onStart`.
  private var sortTitle: String = ""
  protected var fragment: GachaFilterFragment? = null

  override fun getTrackPageName(): String = resources.getString(R.string.sort_detail)

  override fun init(savedInstanceState: Bundle?)
  {
    val jumpTitle = intent.getStringExtra("JUMP_SORT_DETAIL_TITLE")
    sortTitle = jumpTitle ?: ""
    tv_title.text = sortTitle
    // Runs on every `init`, so the cache entry for `FilterKey(FilterDefaults.defaultValue())` is
    // dropped each time this screen is created.
    FilterConfigManager.getInstance().invalidateCache(FilterKey(FilterDefaults.defaultValue()))
  }

  override fun onDestroy() {
    super.onDestroy()
  }
  
  // Builds the fragment only on the first call and keeps it in `fragment`, so later calls ignore
  // `title`; a null title becomes an empty "tags" value.
  open fun getOrCreateFragment(title: String?): GachaFilterFragment? {
    if (fragment == null) {
      fragment = GachaFilterFragment.newInstance(hashMapOf("tags" to (title ?: "")))
    }
    return fragment
  }

  override fun onStart() {
    // The start hook runs before `super.onStart` and the end hook after the fragment swap, so the
    // measured span includes the replacement.
    QAPMApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
    super.onStart()
    // `onStart` also runs after `onRestart`, so the same cached fragment is replaced into the
    // container on every return to the foreground; `!!` throws if an override returns null.
    fragment = getOrCreateFragment(sortTitle)
    FragmentUtils.replaceFragment(supportFragmentManager, R.id.fl_content_router_detail, fragment!!, sortTitle)
    QAPMAppInstrumentation.activityStartEndIns()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Tracing starts before `super.onCreate` so the traced span covers all of it.
    QAPMTraceEngine.startTracing( javaClass.name )
    super.onCreate(savedInstanceState)
    QAPMAppInstrumentation.activityCreateEndIns()
  }

  override fun onKeyDown(keyCode: Int,  event: KeyEvent): Boolean {
      QAPMActionInstrumentation.onKeyDownAction( keyCode,  javaClass.name )
      return super.onKeyDown( keyCode,  event )
  }

  override fun onRestart() {
    QAPMAppInstrumentation.activityRestartBeginIns(  javaClass.name  )
    super.onRestart()
    QAPMAppInstrumentation.activityRestartEndIns()
  }

  override fun onResume() {
    QAPMAppInstrumentation.activityResumeBeginIns(  javaClass.name  )
    super.onResume()
    QAPMAppInstrumentation.activityResumeEndIns()
  }

  override fun onStop() {
    QAPMApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
    super.onStop()
  }

  override fun setLayout(): Int = R.layout.activity_sort_detail_list
}
