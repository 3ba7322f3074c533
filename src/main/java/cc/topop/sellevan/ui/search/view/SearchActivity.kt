/*
 * Hosts a search screen: a text field, a hot-and-history keyword panel, and a ViewPager2 of result
 * fragments with a tab row whose labels are built to match the fragment list. An accepted query is
 * saved to search history, hides the panel, and goes to the fragment on the current page through
 * SearchCallback. Switching tabs re-runs the query in the field on the new page, so each tab shows
 * results for the same keyword. currentPosition comes from the intent in titleInit and is clamped
 * in setupTabs to the number of pages actually built. The lifecycle overrides wrap the base calls
 * with QAPM begin and end hooks.
 */
package cc.topop.sellevan.ui.search.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.enumtype.SearchTabType
import cc.topop.sellevan.common.ext.viewExt.getInputContent
import cc.topop.sellevan.common.ext.viewExt.setSearchListener
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.common.utils.ChannelUtils
import cc.topop.sellevan.common.utils.GlobalUtils
import cc.topop.sellevan.common.utils.SystemUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.data.db.DataBaseUtils
import cc.topop.sellevan.data.db.entity.SearchHistory
import cc.topop.sellevan.databinding.ActivitySearch2Binding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.search.model.SearchViewModel
import cc.topop.sellevan.ui.search.view.fragment.searchNew.GachaSearchListFragment
import cc.topop.sellevan.ui.search.view.fragment.searchNew.OqiSearchListFragment2
import cc.topop.sellevan.ui.search.view.fragment.searchNew.PostSaleSellSearchListFragment
import cc.topop.sellevan.ui.search.view.fragment.searchNew.SearchCallback
import cc.topop.sellevan.ui.widget.OqiSearchHotHistoryView
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

@QAPMInstrumented

class SearchActivity(private val layoutId: Int = R.layout.activity_search2) : NewBaseVMActivity<SearchViewModel, ActivitySearch2Binding>() {

    /**
     * Index of the page that receives searches; set from tabType.pos, clamped in setupTabs, and
     * updated on every page change.
     */
    private var currentPosition: Int = 0
    /**
     * Fallback tab when the intent extra is missing or buildType returns null.
     */
    private var tabType: SearchTabType = SearchTabType.TYPE_FASHION
    private var keyword: String? = ""
    /**
     * Holds the same fragment instances the adapter returns, so search can call onSearch on the
     * page being shown.
     */
    private var fragments = ArrayList<Fragment>()

    //页面监听
    private fun setupListeners() {
        setupTabs()
        mBinding().tvCancel.setOnClickListener { onSearchClick() }
        // Touching the field brings the keyword panel back over the results.
        mBinding().etSearch.setOnTouchListener { _, event -> onSearchTouch(event) }
        mBinding().etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The clear icon shows only while the field holds non-blank text.
                mBinding().clearImg.visibleOrGone(s?.toString().isNullOrBlank().not())
            }
        })
        mBinding().clearImg.setOnClickListener { onClearClick() }
        mBinding().etSearch.setSearchListener { search(mBinding().etSearch.getInputContent()) }
        mBinding().oqiSearchHotHistory.mSelectListener = object :OqiSearchHotHistoryView.OnSelectListener{
            override fun onClearHistory() {
                // Only deletes the rows; the panel is refreshed through the history observer set
                // up in registerObserver.
                DataBaseUtils.searchHistoryRepository.deleteAllHistory(lifecycleScope)
            }

            override fun onSelect(keyWork: String?) {
                // Writing the keyword into the field lets a later tab switch repeat this search,
                // because onPageSelected reads the field.
                mBinding().etSearch.setText(keyWork)
                search(keyWork, true)
            }
        }
        mBinding().ivBack.setOnClickListener { onBackClick() }
        SystemUtils.showKeyBoard(mBinding().etSearch)
    }

    private fun onSearchClick() {
        search(mBinding().etSearch.getInputContent(), true)
    }

    private fun onSearchTouch(event: MotionEvent): Boolean {
        // Only ACTION_DOWN opens the panel, so one tap opens it once rather than again on move or
        // up.
        if (event.action == MotionEvent.ACTION_DOWN)
            toggleHotHistory(true)
        // Returning false leaves the event unconsumed, so the EditText still handles focus and
        // cursor placement.
        return false
    }

    private fun onClearClick() {
        // Emptying the field also hides the clear icon through the TextWatcher.
        mBinding().etSearch.setText("")
        SystemUtils.showKeyBoard(mBinding().etSearch)
        toggleHotHistory(true)
    }

    private fun onBackClick() {
        finish()
    }

    private fun search(query: String?, isShow: Boolean = false) {
        // A null or blank query shows a toast and does nothing else: no history write and no panel
        // change.
        if (query.isNullOrBlank()) {
            ToastUtils.showShortToast("请输入关键字")
            return
        }
        SystemUtils.hideSoftInput(mBinding().etSearch)
        keyword = query
        // Each accepted query is written to history before the results are shown.
        DataBaseUtils.searchHistoryRepository.updateOrInsertGachaInfo(lifecycleScope, SearchHistory(query))
        toggleHotHistory(false)

        (fragments[currentPosition] as SearchCallback).onSearch(query,false)

    }

    /**
     * Also used for the back button, so the keyboard is hidden before the activity finishes.
     */
    fun closeSearch() {
        SystemUtils.hideSoftInput(mBinding().etSearch)
        finish()
    }

    /**
     * Fragments and tab labels are built separately. In examine mode both hold one entry.
     * Otherwise the "寄售" fragment and label are both added only when isShowBradeLia() is true,
     * so the tabs and pages match in count.
     */
    private fun setupTabs() {
        fragments.add(GachaSearchListFragment())
        if (!ChannelUtils.isExamine()){
            fragments.add(OqiSearchListFragment2())
            if (GlobalUtils.isShowBradeLia()) {
                fragments.add(PostSaleSellSearchListFragment())
            }
        }
        val tabs = mutableListOf<String>().apply {
            add("扭蛋")
            if (!ChannelUtils.isExamine()) {
                add("欧气赏")
                if (GlobalUtils.isShowBradeLia()) {
                    add("寄售")
                }
            }
        }
        tabs.forEach {
            val textView: TextView = TextView(this).apply {
                gravity = Gravity.CENTER
                text = it
            }
            mBinding().searchTopTabLayout.addView(textView)
        }
        // A limit equal to the page count keeps every result page alive off screen rather than
        // only its neighbours.
        mBinding().searchContent.offscreenPageLimit = fragments.size
        mBinding().searchContent.adapter = object : FragmentStateAdapter(this) {
            // Returns the stored instance instead of a new one, so the object search calls is the
            // one on screen.
            override fun createFragment(position: Int): Fragment = fragments[position]
            override fun getItemCount(): Int = fragments.size
        }
        // Ties the tab row to the pager, so that tapping a tab turns the page and turning a page
        // selects the tab.
        ViewPager2Delegate.install(mBinding().searchContent, mBinding().searchTopTabLayout)
        // In examine mode only one page exists, so a requested position of 2 becomes coerceIn(0,
        // 0) = 0.
        currentPosition = currentPosition.coerceIn(0, fragments.size - 1)
        mBinding().searchContent.setCurrentItem(currentPosition)
        // Registered after the initial setCurrentItem call.
        mBinding().searchContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                QAPMActionInstrumentation.onPageSelectedEnter(position, this)
                super.onPageSelected(position)
                currentPosition = position
                mBinding().etSearch.apply {
                    this.getInputContent().let {
                        // A blank field leaves the new page as it is, without a search or a toast.
                        if (!it.isNullOrBlank()) {
                            search(it, true)
                        }
                    }
                }
                QAPMActionInstrumentation.onPageSelectedExit()
            }
        })
    }

    /**
     * Panel and pager are never visible together: showing one hides the other.
     */
    private fun toggleHotHistory(isShow: Boolean) {
        mBinding().oqiSearchHotHistory.visibleOrGone(isShow)
        mBinding().searchContent.visibleOrGone(!isShow)
    }

    override fun getLayoutId() = layoutId

    override fun initView() {
        setupListeners()
    }

    override fun onBackPressed() {
        closeSearch()
    }

    override fun registerObserver(){
        //搜索历史
        DataBaseUtils.searchHistoryRepository.getAllHistory()?.observe(this, Observer {
            mBinding().oqiSearchHotHistory.setHistorySearchData(it.toList())
        })
        // The load is started here, and the hot keyword list is filled when homeConfigRes emits.
        mModel().getHomeConfigs()
        mModel().homeConfigRes.observe(this, Observer {
           mBinding().oqiSearchHotHistory.setHotSearchData(it.key_words)
        })
    }

    override fun titleInit() {
        // A missing "search_tab" extra becomes 0; if buildType returns null for that value,
        // tabType keeps its current value.
        tabType = SearchTabType.buildType(
            intent.getIntExtra(
                "search_tab",
                0
            )
        ) ?: tabType
        this.currentPosition = tabType.pos
        initTitle(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate, so the base class setup falls inside the traced
        // span.
        QAPMTraceEngine.startTracing(SearchActivity::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, SearchActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(SearchActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(SearchActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(SearchActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        // Reports the stop to the state monitor before the base call, matching the start report in
        // onStart.
        QAPMApplicationStateMonitor.getInstance().activityStopped(SearchActivity::class.java.name)
        super.onStop()
    }

}
