/*
 * Two-pane category browser: a left menu of categories and a `SortFragment` that shows the data
 * for the selected category. `init` wires the listeners, asks `SortPresenter` for categories and
 * adds the fragment. Presenter results come back through the `SortView` callbacks
 * `onCategoriesLoaded`, `onSortDataLoaded` and `showError`. Menu clicks and the fragment's
 * pull-to-refresh both go through `loadCategory`, which maps an index in the stored `categories`
 * list to a category id for the presenter. The search bar rotates keywords from a loaded config,
 * or from the default config when loading fails.
 */
package cc.topop.sellevan.ui.sort.view

import android.os.Bundle
import android.view.KeyEvent
import cc.topop.sellevan.ui.sort.model.ConfigRepository
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.GetSortDataResponseBean
import cc.topop.sellevan.bean.responsebean.HomeConfig
import cc.topop.sellevan.bean.responsebean.SortCategoryBean
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.sort.view.fragment.SortFragment
import cc.topop.sellevan.ui.widget.AutoFlipTextViewScrollViewManager
import cc.topop.sellevan.ui.widget.LeftSelectLayout
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import kotlinx.android.synthetic.main.activity_sort.*
import cc.topop.sellevan.ui.sort.contract.SortView
import cc.topop.sellevan.ui.sort.model.SortModel
import cc.topop.sellevan.ui.sort.presenter.SortPresenter

@QAPMInstrumented
class SortActivity : BaseActivity(), SortView, LeftSelectLayout.OnLeftSelectLayoutClickListener, SortFragment.OnRefreshListener {
  /**
   * Rotates keywords in `flip_text_view`; it is stopped in `onDestroy`.
   */
  private val flipManager = AutoFlipTextViewScrollViewManager()

  lateinit var presenter: SortPresenter
  private lateinit var fragment: SortFragment
  /**
   * Index of the last clicked menu item; refresh reloads this one, and it stays 0 until a click
   * happens.
   */
  private var selectedIndex: Int = 0
  /**
   * Null until `onCategoriesLoaded` runs, and `loadCategory` does nothing while it is null.
   */
  private var categories: List<SortCategoryBean.CategoriesEntity>? = null

  override fun getTrackPageName(): String = resources.getString(R.string.sort_str)

  override fun setLayout(): Int = R.layout.activity_sort
  override val isImmersionBarEnabled: Boolean get() = false
  override fun init(savedInstanceState: Bundle?)
  {
    left_select_layout.setOnLeftSelectLayoutClickListener(this)
    presenter = SortPresenter(this, SortModel())
    presenter.loadCategories()
    fragment = SortFragment()
    supportFragmentManager
      .beginTransaction()
      .replace(R.id.ll_content, fragment)
      .commitAllowingStateLoss()
    fragment.setListener(this)
    initClick()
  }
  private fun initClick()
  {
    iv_left.setOnClickListener {
      AppActivityManager.getAppManager().finishActivity(this)
    }
    ll_search?.setOnClickListener {
      DIntent.showSearchActivity(this)
    }
    // The failure callback falls back to the default config, so the search bar still scrolls
    // keywords when the config request fails.
    ConfigRepository.loadConfig(this, { config -> showKeyWords(config) }, { showKeyWords(ConfigRepository.getDefaultConfig()) })
  }

  private fun showKeyWords(config: HomeConfig)
  {
    flipManager.autoScroll(config.key_words, flip_text_view)
  }

  //左边菜单结果
  override fun onCategoriesLoaded(sortCategoryBean: SortCategoryBean)
  {
    this.categories = sortCategoryBean.categories
    // The presenter converts the category entities into the menu's item form; the raw list is kept
    // in `categories` for id lookups.
    left_select_layout.setData(presenter.convertCategories(sortCategoryBean.categories))
    left_select_layout.setSelectedPos(0)
  }

  //详情列表结果
  override fun onSortDataLoaded(sortDataBean: GetSortDataResponseBean, isFromPull: Boolean)
  {
    dismissLoading()
    // Only a non-null empty list counts as no data. When `tags` is null, `null == 0` is false, so
    // `setData` still receives the bean.
    val isNoData = sortDataBean.tags?.size == 0
    if (!isNoData)
    {
      fragment.setData(sortDataBean)
    } else
    {
      fragment.clearData()
    }
  }
  //下拉刷新详情列表
  override fun onRefresh() {
    // Reloads the current selection with `isFromPull` true; with no prior click this is index 0.
    loadCategory(selectedIndex, isFromPull = true)
  }

  //左边菜单点击
  override fun OnLeftSelectItemClick(pos: Int) {
    selectedIndex = pos
    // The index is stored before loading, so a later refresh targets the same category.
    loadCategory(pos, isFromPull = false)
  }

  //加载详情数据
  fun loadCategory(pos: Int, isFromPull : Boolean) {
    // Example: with 3 categories, pos 3 or -1 returns quietly, and so does any pos before
    // categories arrive.
    val list = categories ?: return
    if (pos < 0 || pos >= list.size) return
    // `isFirstLoad` is always false on this path.
    presenter.loadSortData(list[pos].id, isFromPull = isFromPull, isFirstLoad = false)
  }

  override fun onDestroy() {
    super.onDestroy()
    // Stops the keyword rotation after the base teardown.
    flipManager?.onDestory()
  }

  override fun showError(string: String) {
    super.showError(string)
    // The error is shown by the base activity and also forwarded to the fragment so the list area
    // can reflect it.
    fragment.showError(string)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    QAPMTraceEngine.startTracing( SortActivity::class.java.name )
    super.onCreate(savedInstanceState)
    QAPMAppInstrumentation.activityCreateEndIns()
  }

  override fun onKeyDown(keyCode: Int,  event: KeyEvent): Boolean {
      QAPMActionInstrumentation.onKeyDownAction( keyCode,  SortActivity::class.java.name )
      return super.onKeyDown( keyCode,  event )
    
  }

   override fun onRestart() {
    QAPMAppInstrumentation.activityRestartBeginIns(  SortActivity::class.java.name  )
    super.onRestart()
    QAPMAppInstrumentation.activityRestartEndIns()
  }

   override fun onResume() {
    QAPMAppInstrumentation.activityResumeBeginIns(  SortActivity::class.java.name  )
    super.onResume()
    QAPMAppInstrumentation.activityResumeEndIns()
  }

 override fun onStart() {
    QAPMApplicationStateMonitor.getInstance().activityStarted(SortActivity::class.java.name)
    super.onStart()
    QAPMAppInstrumentation.activityStartEndIns()
  }

  override fun onStop() {
    QAPMApplicationStateMonitor.getInstance().activityStopped(SortActivity::class.java.name)
    super.onStop()
  }


}
