/*
 * Runs a keyword search over the egg cabinet and shows the matching products in a three-column
 * grid with pull-to-refresh and load-more. Every search goes through toSearchEgg, which fetches
 * one page with searchEggAsync and then either replaces or appends the adapter data. A search can
 * start from the keyboard's enter or search key, the search button, a refresh, a load-more,
 * onResume, or the closing of a detail popup. Taps on items and on their lock icon become events
 * sent to CabinetFmViewModel, and onStateRendered collects that view model's detail, protect and
 * secondProtect state to open a popup, update an item or show a toast. The keyword and page fields
 * are shared by all these paths.
 */
package cc.topop.sellevan.ui.eggcabinet.view.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.EggCabinetResponseBean
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.ext.viewExt.invisible
import cc.topop.sellevan.common.ext.viewExt.isVisible
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.common.mvi_core.BaseViewModel
import cc.topop.sellevan.common.mvi_core.FlowBus
import cc.topop.sellevan.common.mvi_core.collectState
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.KeyBoardUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.data.http.asFlow
import cc.topop.sellevan.data.http.searchEggAsync
import cc.topop.sellevan.data.http.toRequest
import cc.topop.sellevan.ui.base.view.activity.BaseVMActivity
import cc.topop.sellevan.ui.eggcabinet.view.adapter.EggCabinetAdapter2
import cc.topop.sellevan.ui.eggcabinet.view.fragment.CabinetFmEvent
import cc.topop.sellevan.ui.eggcabinet.view.fragment.CabinetFmState
import cc.topop.sellevan.ui.eggcabinet.view.fragment.CabinetFmViewModel
import cc.topop.sellevan.ui.widget.DefaultEmptyView
import cc.topop.sellevan.ui.widget.dialogfragment.CabinetDialogFragment
import com.sobot.chat.widget.kpswitch.util.KeyboardUtil
import kotlinx.android.synthetic.main.layout_eggsearch_activity.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Typed on the cabinet fragment's state and event, so this screen reuses CabinetFmViewModel and
 * its events rather than having a view model of its own.
 */
class EggSearchActivity : BaseVMActivity<CabinetFmState, CabinetFmEvent>() {
    private val eggAda = EggCabinetAdapter2()
    /**
     * Last submitted search text, trimmed. It is set only when a search is submitted, so refresh
     * and load-more reuse it, and editing the field alone changes nothing until the user submits
     * again.
     */
    private var keyword: String = ""
    /**
     * Time in milliseconds of the last accepted item tap, with 0 meaning no tap yet.
     */
    private var lastClickTime = 0L
    /**
     * Page index sent with the next request. It is reset to 0 for a fresh search and incremented
     * after each successful response, so once the first page has loaded, a load-more asks for page
     * 1.
     */
    private var page = 0
    override fun getLayoutId(): Int {
        return R.layout.layout_eggsearch_activity
    }

    /**
     * Cast to the raw BaseViewModel class type that the base activity uses to create the view
     * model.
     */
    override fun getViewModelClass(): Class<BaseViewModel<*, *>> {
        return CabinetFmViewModel::class.java as Class<BaseViewModel<*, *>>
    }

    override fun renderState(savedInstanceState: Bundle?, initialState: CabinetFmState?) {
        eggSearchRecy.layoutManager = GridLayoutManager(this, 3)
        eggSearchRecy.addItemDecoration(
            GridItemDecoration.Builder(this).size(DensityUtil.dip2px(this, 6f)).setDrawFirstTopLine(
                true
            )
                .color(resources.getColor(R.color.oqs_page_bg_color))
                .build()
        )
        // A blank 50dp footer adds space after the last row of the grid.
        val viewFooter = TextView(this)
        viewFooter.height = DensityUtil.dip2px(viewFooter.context, 50f)
        eggAda.addFooterView(viewFooter)
        eggAda.setEmptyView(DefaultEmptyView(this))
        eggSearchRecy.adapter = eggAda
        eggAda.setOnItemClickListener { adapter, view, position ->
            val currentTimeMillis = System.currentTimeMillis()
            // Drops a tap that arrives less than 500 ms after the last accepted one; for example,
            // taps at 1000 ms and 1300 ms send only one detail request.
            if (currentTimeMillis - lastClickTime < 500L && lastClickTime != 0L) {
                return@setOnItemClickListener
            }
            lastClickTime = System.currentTimeMillis()
            adapter?.data?.let {
                val itemBean = it[position]
                // Only product entries request details, and the row position is sent along with
                // the id.
                if (itemBean is EggCabinetResponseBean.ProductsBean) {
                    getViewModel()?.sendEvent(
                        CabinetFmEvent.RequestDetail(
                            id = itemBean.id,
                            position = position
                        )
                    )
                }
            }
        }
        // The lock icon asks the view model to flip the item's current protection; the protect
        // collector in onStateRendered applies the result.
        eggAda.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.iv_lock) {
                showLoading()
                (adapter.data[position] as EggCabinetResponseBean.ProductsBean).let {
                    getViewModel()?.sendEvent(
                        CabinetFmEvent.ChangeEggProtect(
                            id = it.id,
                            protect = !it.isProtect,
                            position = position
                        )
                    )
                }
            }
        }
        // Before closing, back posts an event on the OQS_EGG_SEARCH_EVENT FlowBus key so that
        // listeners of that key are told the search screen closed.
        iv_back.setOnClickListener {
            lifecycleScope.launch {
                FlowBus.with<String>("OQS_EGG_SEARCH_EVENT").post("OQS_EGG_SEARCH_EVENT")
            }
            finish()
        }
        // While the soft keyboard is up, the keyboard mask covers the results and the empty view
        // is hidden. If the keyboard closes while searchMask is still not visible, meaning no
        // search has run yet, the screen finishes.
        KeyBoardUtils(this).addSoftKeyboardChangedListener { isOk, height ->
            //显示遮罩
            keyboardMask.visibleOrGone(isOk)
            if (isOk) {
                eggAda.emptyView?.invisible()
            }
            if (!isOk && !searchMask.isVisible()) {
                finish()
            }
        }
        et_search.requestFocus()
        // Enter and search keys are consumed on both down and up, but only the non-up event runs
        // the search, so one key press gives one request.
        et_search.setOnKeyListener { v, keyCode, event ->
            if (event.keyCode == KeyEvent.KEYCODE_ENTER || KeyEvent.KEYCODE_SEARCH == event.keyCode) {
                if (event.action == KeyEvent.ACTION_UP) {
                    return@setOnKeyListener true
                }
                keyword = et_search.text.toString().trim()
                if (keyword.isBlank()) {
                    ToastUtils.showShortToast("请输入要搜索的内容")
                } else {
                    toSearchEgg(false)
                }
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        et_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // The clear button shows only while the field holds non-blank text.
            override fun afterTextChanged(s: Editable?) {
                clearImg.visibleOrGone(!s?.toString().isNullOrBlank())
            }
        })
        clearImg.setOnClickListener {
            et_search.setText("")
        }
        // Tapping the mask hides the keyboard, and it also closes the screen if no search has run
        // yet.
        keyboardMask.setOnClickListener {
            KeyboardUtil.hideKeyboard(et_search)
            if (searchMask.visibility != View.VISIBLE) {
                finish()
            }
        }
        tv_search.setOnClickListener {
            keyword = et_search.text.toString().trim()
            if (keyword.isBlank()) {
                ToastUtils.showShortToast("请输入要搜索的内容")
            } else {
                toSearchEgg(false)
            }
        }
        // Both action buttons start disabled and are enabled only after a fresh search returns
        // products.
        iv_dont_want.isSelected = false
        iv_dont_want.isClickable = false
        iv_place_order_ship.isSelected = false
        iv_place_order_ship.isClickable = false
        // Both buttons pass the last submitted keyword, not the current field text.
        iv_dont_want.setOnClickListener {
            DIntent.showDontBuyActivity(this, keyword)
        }
        iv_place_order_ship.setOnClickListener {
            DIntent.showGoBuyActivity(this, keyword)
        }
        // A refresh restarts from page 0 and replaces the list, while a load-more appends the next
        // page.
        eggSearchRefsh.setOnRefreshListener {
            toSearchEgg(false)
        }
        eggSearchRefsh.setOnLoadMoreListener {
            toSearchEgg(true)
        }
    }

    /**
     * With a blank keyword nothing is fetched, and the refresh and load-more indicators are
     * finished so a pull does not keep spinning. The first onResume takes this path, because no
     * keyword has been submitted at that point.
     */
    private fun toSearchEgg(isloadMore: Boolean) {
        if (keyword.isBlank()) {
            eggSearchRefsh.finishRefresh()
            eggSearchRefsh.finishLoadMore()
            return
        }
        // A visible searchMask marks that a search has run; from then on, closing the keyboard or
        // tapping its mask no longer finishes the screen.
        searchMask.visible()
        if (!isloadMore) {
            page = 0
        }
        KeyboardUtil.hideKeyboard(et_search)
        lifecycleScope.launch {
            // The request runs on the IO dispatcher. toRequest receives the view model and an
            // onError block, and the trailing block receives the response.
            searchEggAsync(this, keyword, page).asFlow()
                .flowOn(Dispatchers.IO)
                .toRequest(getViewModel()!!, onError = {
                    eggSearchRefsh.finishRefresh()
                    eggSearchRefsh.finishLoadMore()
                    KeyboardUtil.hideKeyboard(et_search)
                }) {
                    // page advances only on success, so a failed load-more asks for the same page
                    // again.
                    page++
                    eggSearchRefsh.finishRefresh()
                    eggSearchRefsh.finishLoadMore()
                    if (!isloadMore) {
                        // A fresh search replaces the adapter data with a new ArrayList copy of
                        // the products.
                        val list = ArrayList(it.products)
                        eggAda.setNewData(list)
                        // The two action buttons are enabled only when this page has at least one
                        // product.
                        val hasData = !it.products.isNullOrEmpty()
                        iv_dont_want.isSelected = hasData
                        iv_dont_want.isClickable = hasData
                        iv_place_order_ship.isSelected = hasData
                        iv_place_order_ship.isClickable = hasData
                        // The empty view is hidden while the keyboard is up, so it is shown again
                        // here; this lets a search with no hits display it.
                        eggAda.emptyView.visible()
                    } else {
                        // An empty page marks the list as having no more data.
                        if (it.products.isNullOrEmpty()) {
                            eggSearchRefsh.finishLoadMoreWithNoMoreData()
                        }
                        eggAda.addData(it.products.toMutableList())
                    }
                }
        }
    }

    /**
     * Each of the three collectors runs in its own lifecycle coroutine and watches a separate
     * slice of the view model state.
     */
    override fun onStateRendered() {
        lifecycleScope.launch {
            getViewModel()
                ?.state
                ?.collectState(
                    CabinetFmState::detail
                ) {
                    // Each detail result opens a dialog for that product. Closing it reloads the
                    // search from page 0.
                    it?.let { detail ->
                        CabinetDialogFragment(this@EggSearchActivity, detail.product)
                            .setCabinetDialogListener(object : CabinetDialogFragment.CabinetDialogListener {
                                override fun onToGoDontBuy() {
                                    DIntent.showDontBuyActivity(this@EggSearchActivity, keyword)
                                }

                                override fun onToGoPlaceOrder() {
                                    DIntent.showGoBuyActivity(this@EggSearchActivity, keyword)
                                }
                            })
                            .showOqsPop(dismissCallback = {
                                toSearchEgg(false)
                            })
                    }
                }
        }
        lifecycleScope.launch {
            getViewModel()
                ?.state
                ?.collectState(
                    CabinetFmState::protect
                ) {
                    // A response whose id or position is -1 is ignored. The item is matched by id,
                    // not by position, and only a matching product changes. The response's
                    // position is then used to redraw the row.
                    it?.let { response ->
                        if (response.id != -1L && response.position != -1) {
                            eggAda.data?.find { it is EggCabinetResponseBean.ProductsBean && it.id == response.id }?.let {
                                (it as EggCabinetResponseBean.ProductsBean).isProtect =
                                    response.protect
                                eggAda.notifyItemChanged(response.position)
                                if (response.protect) {
                                    ToastUtils.showShortToast(getString(R.string.protect_msg))
                                } else {
                                    ToastUtils.showShortToast(
                                        getString(R.string.no_protect_msg))
                                }
                            }
                        }
                    }
                }
        }
        lifecycleScope.launch {
            getViewModel()
                ?.state
                ?.collectState(
                    CabinetFmState::secondProtect
                ) {
                    // The toast is chosen by the response's protect flag: lock_fail when it is
                    // true and unlock_fail when it is false.
                    it?.let { response ->
                        if (response.protect) {
                            ToastUtils.showShortToast(
                                getString(R.string.lock_fail))
                        } else {
                            ToastUtils.showShortToast(
                                getString(R.string.unlock_fail))
                        }
                    }
                }
        }
    }

    /**
     * Updates the item in place after a protection change; positions that hold something other
     * than a product are left alone. (The built detail popup changes protection itself and the
     * search reloads when it closes, so the popup does not call this.)
     */
    fun onDlgProtectSuccess(protect: Boolean, position: Int) {
        // position must lie within the adapter data.
        val any = eggAda.data[position]
        if (any is EggCabinetResponseBean.ProductsBean) {
            any.isProtect = protect
            eggAda.notifyItemChanged(position)
            if (protect) {
                ToastUtils.showShortToast(getString(R.string.protect_msg))
            } else {
                ToastUtils.showShortToast(getString(R.string.no_protect_msg))
            }
        }
    }

    /**
     * Each time the screen comes back to the foreground, for example on return from the screens
     * that the action buttons open, a fresh search runs from page 0 so the list shows current
     * data.
     */
    override fun onResume() {
        super.onResume()
        toSearchEgg(false)
    }
}
