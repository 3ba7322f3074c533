/*
 * Runs the product search screen for the auction house. Typing in the search box, after a 500 ms
 * delay, stores the trimmed keyword and asks the presenter for the first page. Search, send, done
 * or Enter on the keyboard run the same search and hide the keyboard. The presenter answers
 * through showProducts, which replaces the grid's data for a first page and appends to it or ends
 * paging for a load-more, and through showError. The shared keyword field is read by typed search,
 * pull-to-refresh and load-more. Listeners read mPresenter only when they fire, so init can
 * register them before initPresenter runs.
 */
package cc.topop.sellevan.ui.bradelia.view

import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import cc.topop.sellevan.ui.bradelia.model.BradeLiaSearchModel

import cc.topop.sellevan.ui.bradelia.presenter.BradeLiaSearchPresenterImpl

import cc.topop.sellevan.R

import cc.topop.sellevan.bean.requestbean.BradeLiaBuyRequest
import cc.topop.sellevan.bean.responsebean.BradeLiaMachineProduct
import cc.topop.sellevan.bean.responsebean.BradeLiaMachineProducts
import cc.topop.sellevan.common.callback.DelayTextWatcher
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.SystemUtils
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.bradelia.adapter.BradeLiaDealMachineAdapter
import cc.topop.sellevan.ui.widget.DefaultEmptyView

import kotlinx.android.synthetic.main.activity_bradelia_search.*

import cc.topop.sellevan.ui.bradelia.contract.BradeLiaSearchPresenter
import cc.topop.sellevan.ui.bradelia.contract.BradeLiaSearchView

/**
 *
 * desc   : 拍卖行 商品搜索界面
 */
class BradeLiaSearchActivity : BaseActivity(), BradeLiaSearchView {

    lateinit var mAdapter: BradeLiaDealMachineAdapter
    lateinit var mPresenter: BradeLiaSearchPresenter
    /**
     * Null until the first search and again after the clear button is tapped. reloadSearch sends
     * "" in place of null, while searchByInput and load-more pass the value as it is.
     */
    var keyword: String? = null
    /**
     * Becomes true once a scroll has hidden the keyboard, so later move events skip the call. The
     * delayed text handler sets it back to false.
     */
    var keyboardHidden :Boolean = false

    override fun setLayout(): Int {
        return R.layout.activity_bradelia_search
    }

    private fun initPresenter() {
        this.mPresenter = BradeLiaSearchPresenterImpl(this, BradeLiaSearchModel())
    }

    private fun initRecyclerView() {
        mAdapter = BradeLiaDealMachineAdapter()
        // Shows the results in a grid of three columns.
        rv_data.layoutManager = GridLayoutManager(this, 3)
        val divider = GridItemDecoration.Builder(this)
            .size(resources.getDimension(R.dimen.gacha_interval_medium).toInt())
            .color(resources.getColor(R.color.gacha_interal_line))
            .setDrawFirstTopLine(true)
            .build()
        rv_data.addItemDecoration(divider)
        // Shown by the adapter whenever it holds no items.
        mAdapter.setEmptyView(DefaultEmptyView(this))
        mAdapter.bindToRecyclerView(rv_data)
        // Passing true asks the presenter for the next page of the current keyword. The answer
        // returns through showProducts with isLoadMore set.
        mAdapter.setOnLoadMoreListener {
            mPresenter.loadSearchPage(keyword, true)
        }
        // Only taps on the ccl_container child open the buy page, built from the tapped item's
        // source id, source type and product id.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view?.id == R.id.ccl_container) {
                // A failed cast to BradeLiaMachineProduct yields null, and the tap then opens
                // nothing.
                runCatching {
                    adapter.getItem(position) as BradeLiaMachineProduct
                }.getOrNull()?.let {
                    DIntent.showPostSaleBuyActivity(this@BradeLiaSearchActivity, BradeLiaBuyRequest(it.source_id, it.source_type, it.product_id))
                }
            }
        }
        // Returning false leaves the touch to the RecyclerView, so scrolling still works. Only a
        // move event hides the keyboard, and only while keyboardHidden is false.
        rv_data?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_MOVE) {
                if (!keyboardHidden){
                    SystemUtils.hideSoftInput(et_search)
                    keyboardHidden = true
                }
            }
            false
        }
    }

    private fun initRefreshLayout() {
        // Pull-to-refresh reruns the first-page search for the stored keyword.
        swipe_refresh_layout?.setOnGachaRefreshListener {
            reloadSearch()
        }
    }

    private fun initSearchTitle() {
        tv_cancel?.setOnClickListener { AppActivityManager.getAppManager().finishActivity() }
        iv_clear.setOnClickListener {
            // setText also notifies the text watcher added below, so clearing the text reaches the
            // delayed handler.
            et_search.setText("")
            keyword = null
        }
        et_search.addTextChangedListener(object : DelayTextWatcher(500L) {
            override fun beforeTextChangedDelayed(s: CharSequence?,
                                                  start: Int,
                                                  count: Int,
                                                  after: Int) {
            }

            override fun onTextChangedDelayed(s: CharSequence?,
                                              start: Int,
                                              before: Int,
                                              count: Int) {
            }

            // Stores the trimmed text, re-arms hiding the keyboard on scroll, and searches. The
            // clear button is then hidden for blank text and shown otherwise.
            override fun afterTextChangedDelayed(s: Editable?) {
                keyword = et_search.text.toString().trim()
                keyboardHidden = false
                searchByInput()

                if (et_search.text.toString().trim() == "") {
                    iv_clear.visibility = View.GONE
                } else {
                    if (iv_clear.visibility == View.GONE) {
                        iv_clear.visibility = View.VISIBLE
                    }
                }
            }
        })

        // Because && binds tighter than ||, the Enter check needs both the key code and
        // ACTION_DOWN. Every other action still returns true, so the editor's default action
        // handling never runs.
        et_search.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEND
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_SEARCH
                    || event != null
                    && KeyEvent.KEYCODE_ENTER == event.keyCode
                    && KeyEvent.ACTION_DOWN == event.action) {
                searchByInput()
                SystemUtils.hideSoftInput(et_search)
                return@setOnEditorActionListener true
            }
            true
        }
    }

    private fun reloadSearch() {
        this.mPresenter.loadSearchPage(keyword ?: "")
    }

    private fun searchByInput() {
            // Reads the text field again, so this search always uses what is on screen, whatever
            // keyword held before.
            keyword = et_search.text.toString().trim()
            this.mPresenter.loadSearchPage(keyword)
    }

    override fun init(savedInstanceState: Bundle?) {
        initSearchTitle()
        initRefreshLayout()
        initRecyclerView()
        initPresenter()
    }

    /**
     * With isLoadMore and no items, for example an empty list, paging is marked as ended. On a
     * first page with null products the method returns early, and the earlier data stays shown.
     */
    override fun showProducts(products: BradeLiaMachineProducts, isLoadMore: Boolean) {
        finishRefresh(swipe_refresh_layout)
        if (isLoadMore) {
            if ((products.products?.size ?: 0) > 0) {
                mAdapter.loadMoreComplete()
                // The list is cast to ArrayList before it is appended.
                mAdapter.addData(products.products as ArrayList<BradeLiaMachineProduct>)
            } else {
                mAdapter.loadMoreEnd()
            }
            
        } else {
            mAdapter.setNewData(products.products ?: return)
            
        }
    }

    /**
     * Ends both the refresh spinner and any pending load-more, so the adapter can offer to retry
     * the load.
     */
    override fun showError(msg: String) {
        super.showError(msg)
        finishRefresh(swipe_refresh_layout)
        mAdapter.loadMoreFail()
    }
}
