/*
 * Lets the user search machines by keyword, shows the results in a paged list with favorite
 * toggles, and hands the tapped result back to the calling screen. init builds a search presenter
 * and a collection presenter, wires the views, then asks for an initial list. The search presenter
 * answers through showSearchResult, and the collection presenter answers through onFavorite and
 * onUnFavorite with the row position it was given. The text watcher, the keyboard action,
 * pull-to-refresh and load-more all share searchKeyword, so each later request reuses the last
 * trimmed query.
 */
package cc.topop.sellevan.ui.search.view

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cc.topop.sellevan.ui.search.contract.MachineSearchPresenter
import cc.topop.sellevan.ui.search.contract.MachineSearchView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.BradeLiaMachineProducts
import cc.topop.sellevan.bean.responsebean.GetCollectionResponseBean
import cc.topop.sellevan.bean.responsebean.LocalMachine
import cc.topop.sellevan.common.callback.DelayTextWatcher
import cc.topop.sellevan.common.ext.favorite
import cc.topop.sellevan.common.ext.unFavorite
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.Constants
import cc.topop.sellevan.common.utils.DataHolder
import cc.topop.sellevan.common.utils.SystemUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.search.view.adapter.SearchPostLabelAdapter
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

import cc.topop.sellevan.ui.search.model.SearchModel

import cc.topop.sellevan.ui.search.presenter.MachineSearchPresenterImpl

import cc.topop.sellevan.ui.mine.collection.contract.FleaMarketView

import cc.topop.sellevan.ui.mine.collection.model.CollectionModel

import cc.topop.sellevan.ui.mine.collection.presenter.CollectionPresenter

@QAPMInstrumented
class SearchLabelActivity : BaseActivity(), FleaMarketView, MachineSearchView {

    /**
     * Assigned in init before any listener is registered, so every listener callback can use it.
     */
    lateinit var mPresenter: MachineSearchPresenter
    private lateinit var searchAdapter: BaseQuickAdapter<LocalMachine, *>

    /**
     * Only ever assigned a trimmed, non-null string, so the null-safe lets in reloadSearch and the
     * load-more listener always call the presenter.
     */
    private var searchKeyword: String? = ""
    private lateinit var mCollectionPresenter: CollectionPresenter


    /**
     * The presenters are built first because the listeners and loadInitialData call them.
     * loadInitialData runs last because its results reach showSearchResult, which touches the
     * lateinit searchAdapter set in initAdapter.
     */
    override fun init(savedInstanceState: Bundle?) {
        mCollectionPresenter = CollectionPresenter(
            this@SearchLabelActivity,
            CollectionModel()
        )


        mPresenter = MachineSearchPresenterImpl(
            this,
            SearchModel()
        )

        initEditListeners()
        initRefresh()
        initRecyclerView()
        initAdapter()

        loadInitialData()
    }


    fun createAdapter(): BaseQuickAdapter<LocalMachine, *> {
        return SearchPostLabelAdapter()
    }

    fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(applicationContext)
    }

    /**
     * Returning null means initRecyclerView adds no decoration.
     */
    fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }

    private fun initEditListeners() {
        findViewById<TextView>(R.id.tv_cancel)!!.setOnClickListener { closeActivity() }
        findViewById<ImageView>(R.id.iv_clear)!!.setOnClickListener {
            findViewById<EditText>(R.id.et_search)!!.setText("")
        }

        // After the 500 delay the handler syncs searchKeyword and the clear icon with the field.
        // Empty trimmed text triggers a null, non-paged search and hides the icon. Otherwise the
        // icon is shown and performSearch runs. With text of only spaces, both paths run: the null
        // search first, then performSearch, which finds an empty trimmed keyword and shows the
        // prompt toast.
        findViewById<EditText>(R.id.et_search)!!.addTextChangedListener(object : DelayTextWatcher(500) {
            override fun afterTextChangedDelayed(s: Editable?) {
                searchKeyword = findViewById<EditText>(R.id.et_search)!!.text.toString().trim()

                if (findViewById<EditText>(R.id.et_search)!!.text.toString().trim() == "") {
                    mPresenter.onSearch(null, false, false)
                    findViewById<ImageView>(R.id.iv_clear)!!.visibility = View.GONE
                } else {
                    if (findViewById<View>(R.id.iv_clear)!!.visibility == View.GONE) {
                        findViewById<View>(R.id.iv_clear)!!.visibility = View.VISIBLE
                    }
                }

                if (s.toString().isNotEmpty()) {
                    performSearch(isFromKeyboard = false)
                }
            }

            override fun beforeTextChangedDelayed(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChangedDelayed(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Send, Done, Search, or an Enter key-down runs a keyboard-flagged search and hides the
        // soft input. Both branches return true, so every editor action is consumed.
        findViewById<EditText>(R.id.et_search)!!
            .setOnEditorActionListener { _, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEND
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null
                            && KeyEvent.KEYCODE_ENTER == event.keyCode
                            && KeyEvent.ACTION_DOWN == event.action)
                ) {
                    performSearch(isFromKeyboard = true)
                    SystemUtils.hideSoftInput(findViewById<EditText>(R.id.et_search))
                    true
                } else {
                    true
                }
            }
    }

    private fun initRefresh() {
        // A pull reruns the current keyword from the first page. finishRefresh is called at once
        // so no indicator is left spinning before any result arrives.
        findViewById<GachaSwipeRefreshLayout>(R.id.swipe_refresh_layout)!!.setOnRefreshListener { reloadSearch() }
        finishRefresh(findViewById<GachaSwipeRefreshLayout>(R.id.swipe_refresh_layout)!!)
    }



    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.rv_search)!!.layoutManager = createLayoutManager()
        createItemDecoration()?.let {
            findViewById<RecyclerView>(R.id.rv_search)!!.addItemDecoration(it)
        }
    }

    /**
     * Item taps return a result, child taps toggle favorites, and scrolling to the end requests
     * the next page.
     */
    private fun initAdapter() {
        searchAdapter = createAdapter()

        val recyclerView: RecyclerView = findViewById(R.id.rv_search)!!

        recyclerView.adapter = searchAdapter
        searchAdapter.setOnItemClickListener { adapter, _, position ->
            onItemClick(
                adapter = adapter,
                position = position
            )
        }

        // Toggles the favorite state of the tapped machine
        searchAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // Both child views toggle favorites. If descMachine is null, nothing is sent. Any
                // exception, such as a stale position, is swallowed, and the list stays unchanged.
                R.id.rv_comment,
                R.id.tv_like_num,
                    -> {
                    try {
                        val item = (adapter.data[position] as LocalMachine)
                        item.descMachine?.apply {
                            if (this.is_favorite) {
                                mCollectionPresenter.removeCollection(
                                    this.id,
                                    position,
                                    item.machine?.source_type
                                )
                            } else {
                                mCollectionPresenter.addCollection(
                                    this.id,
                                    position,
                                    item.machine?.source_type
                                )
                            }
                        }
                    } catch (e: Throwable) {
                    }
                }
            }
        }

        // Paged requests pass isLoadMore = true, so showSearchResult appends instead of replacing.
        searchAdapter.setOnLoadMoreListener({
            searchKeyword?.let { mPresenter.onSearch(it, true, false) }
        }, recyclerView)
        searchAdapter.setEnableLoadMore(true)

        // This layout is shown whenever the adapter holds no items, including after a search that
        // returns nothing.
        searchAdapter.setEmptyView(R.layout.no_data_empty_view)
    }

    /**
     * The first request has no keyword and is flagged as coming from the keyboard. The presenter
     * decides what a null query returns.
     */
    fun loadInitialData() {
        mPresenter.onSearch(null, false, true)
    }


    /**
     * The tapped machine is serialized to JSON with the shared Gson and stored in DataHolder under
     * a fixed key. The caller reads it from there, because the result Intent carries no data. If
     * the cast or the lookup throws, the screen stays open with no result set.
     */
    fun onItemClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        position: Int
    ) {
        try {
            val item = (adapter.data[position] as LocalMachine)
            DataHolder.getInstance().setData("SEARCH_SET_RESULT_BACK", Constants.GLOBAL_GSON.toJson(item))
            setResult(Activity.RESULT_OK)
            AppActivityManager.getAppManager().finishActivity()
        } catch (e: Throwable) {
        }
    }

    /**
     * Called back by the collection presenter with the position sent from the child-click handler,
     * so the matching row is updated.
     */
    override fun onUnFavorite(position: Int) {
        unFavorite(searchAdapter as BaseQuickAdapter<Any, BaseViewHolder>, this, position)
    }

    override fun onFavorite(position: Int) {
        favorite(searchAdapter as BaseQuickAdapter<Any, BaseViewHolder>, this, position)
    }


    override fun getTrackPageName(): String {
        return "欧圈Label搜索结果"
    }

    /**
     * A fresh search replaces the list, makes the refresh layout visible and stops its spinner. A
     * paged search appends the new items. An empty page calls loadMoreEnd, which stops further
     * paging. For example, a first search of 20 items replaces the list, and a later empty page
     * ends paging.
     */
    override fun showSearchResult(searchResults: List<LocalMachine>, isLoadMore: Boolean) {
        if (!isLoadMore) {
            searchAdapter.setNewData(searchResults)
            findViewById<GachaSwipeRefreshLayout>(R.id.swipe_refresh_layout)!!.visibility = View.VISIBLE
            finishRefresh(findViewById<GachaSwipeRefreshLayout>(R.id.swipe_refresh_layout)!!)
        } else {
            searchAdapter.addData(searchResults)
            if (searchResults.isEmpty()) {
                searchAdapter.loadMoreEnd()
            } else {
                searchAdapter.loadMoreComplete()
            }
        }
    }

    /**
     * Uses the stored keyword, not the field text, so it repeats the last query even if the user
     * has edited the field since.
     */
    private fun reloadSearch() {
        searchKeyword?.let { mPresenter.onSearch(it, false, false) }
    }

    /**
     * Reads the field again, so the keyboard path does not depend on the text watcher having
     * already run. An empty trimmed keyword gives a toast instead of a request.
     */
    private fun performSearch(isFromKeyboard: Boolean) {
        searchKeyword = findViewById<EditText>(R.id.et_search)!!.text.toString().trim()

        if (!TextUtils.isEmpty(searchKeyword)) {
            mPresenter.onSearch(searchKeyword, false, isFromKeyboard)
        } else {
            ToastUtils.show(applicationContext, R.string.please_input_key_word)
        }
    }


    /**
     * Finishes through AppActivityManager with this instance, so the manager's tracking stays
     * consistent with the activity stack.
     */
    fun closeActivity() {
        AppActivityManager.getAppManager().finishActivity(this)
    }

    /**
     * The QAPM calls bracket super.onCreate, so the traced span covers the base class setup,
     * including init.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        QAPMTraceEngine.startTracing("cc.topop.sellevan.ui.search.view.SearchLabelActivity")

        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(
            keyCode,
            "cc.topop.sellevan.ui.search.view.SearchLabelActivity"
        )
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Back goes through closeActivity instead of the default handling, so no result is set and the
     * caller gets the default cancelled result.
     */
    override fun onBackPressed() {
        closeActivity()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The same before-and-after instrumentation pattern wraps onRestart, onResume, onStart and
     * onStop.
     */
    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns("cc.topop.sellevan.ui.search.view.SearchLabelActivity")
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns("cc.topop.sellevan.ui.search.view.SearchLabelActivity")
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance()
            .activityStarted("cc.topop.sellevan.ui.search.view.SearchLabelActivity")
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance()
            .activityStopped("cc.topop.sellevan.ui.search.view.SearchLabelActivity")
        super.onStop()
    }

    override fun setLayout(): Int {
        return R.layout.activity_search_label
    }

    /**
     * Part of MachineSearchView. The activity starts searches itself through the presenter, so it
     * ignores this callback.
     */
    override fun onSearch(searchText: String?, isLoadMore: Boolean, isFromKeyboard: Boolean) {
    }

    /**
     * The collection list callback is not used on this screen.
     */
    override fun onCollectionLoaded(getCollectionResponseBean: GetCollectionResponseBean, isLoadMore: Boolean) {
    }

    /**
     * Delegates to FleaMarketView's default implementation of this callback.
     */
    override fun onProductsLoaded(productsResponseBean: BradeLiaMachineProducts?, isLoadMore: Boolean) {
        super<FleaMarketView>.onProductsLoaded(productsResponseBean, isLoadMore)
    }

}
