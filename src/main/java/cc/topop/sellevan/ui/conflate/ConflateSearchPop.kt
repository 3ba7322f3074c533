/*
 * Shows a full-screen popup that searches synthesis products by keyword across two tabs, a
 * free-fusion list and a classic list, each with its own adapter, header and grid. onCreate binds
 * the layout, wires the views in initView, then subscribes to view-model results in observeData.
 * The isFree flag decides which view-model call, adapter and list every search, load-more and
 * refresh uses, and the tab listener flips it. keyword changes only when a search is committed or
 * productName is given, and search does nothing but stop the spinners while it is blank. Each time
 * the lifecycle reaches RESUMED, the fusion ids of the visible items are requested again and
 * patched into the active adapter.
 */
package cc.topop.sellevan.ui.conflate

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import cc.topop.sellevan.R
import cc.topop.sellevan.common.ext.addOqsTextView
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.isNotVisible
import cc.topop.sellevan.common.ext.viewExt.setPaddingTop
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.KeyBoardUtils
import cc.topop.sellevan.common.utils.SystemBarUtils
import cc.topop.sellevan.common.utils.SystemUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.databinding.ConflateHeaderViewBinding
import cc.topop.sellevan.databinding.LayoutConflateSearchPopBinding
import cc.topop.sellevan.ui.widget.DefaultEmptyView
import com.lxj.xpopup.impl.FullScreenPopupView
import com.sobot.chat.widget.kpswitch.util.KeyboardUtil
import kotlinx.coroutines.launch

/**
 * When productName is non-blank it fills the search box and starts an immediate search;
 * itemProductId and fusionProductId go unchanged into every search request, and isFree picks the
 * starting tab.
 */
class ConflateSearchPop(
    conste: Context,
    val productName: String? = null,
    val itemProductId: Long? = null,
    val fusionProductId: Long? = null,
    var isFree: Boolean = false
) : FullScreenPopupView(conste) {
    /**
     * Set in onCreate from popupImplView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: LayoutConflateSearchPopBinding
    /**
     * Each adapter gets its own header binding, since one view cannot be the header of two lists
     * at once.
     */
    lateinit var mHeaderView: ConflateHeaderViewBinding
    lateinit var mFreeHeaderView: ConflateHeaderViewBinding

    /**
     * Holds the trimmed text from the last committed search, not the live box contents, so typing
     * alone does not change what load-more requests.
     */
    private var keyword = ""
    private val viewModel = ConflateViewModel()
    private val adapter = ConflateListAdapter()
    private val freeAdapter = FreeConflateListAdapter()

    private fun observeData() {
        viewModel.conflateListRes.observe(this) {
            // The first result reveals the results area and both empty views and turns on refresh
            // and load-more, which initView left off; the mask stays visible afterwards, so this
            // runs only once.
            if (binding.searchMask.isNotVisible()) {
                binding.searchMask.visible()
                adapter.emptyView.visible()
                freeAdapter.emptyView.visible()
                binding.conflateSearchRefsh.setEnableLoadMore(true)
                binding.conflateSearchRefsh.setEnableRefresh(true)
            }
            if (isFree){
                freeAdapter.setNewData(it.result)
                // The hint header shows only when the page has items, so an empty result shows
                // just the empty view.
                mFreeHeaderView.root.visibleOrGone(it.result.isNotEmpty())
            } else {
                adapter.setNewData(it.result)
                mHeaderView.root.visibleOrGone(it.result.isNotEmpty())
            }
            binding.conflateSearchRefsh.finishRefresh()
        }
        viewModel.moreConflateListRes.observe(this) {
            if (isFree){
                freeAdapter.addData(it.result)
            } else {
                adapter.addData(it.result)
            }
            // An empty page marks the list as having no more data, so further load-more gestures
            // stop until resetNoMoreData runs on a new search.
            binding.conflateSearchRefsh.finishLoadMore(0, true, it.result.isEmpty())
        }
        // Refresh the visible items every time the current activity resumes
        AppActivityManager.currentActivity()?.run {
            // The coroutine is tied to the popup's lifecycle scope and is skipped entirely when
            // there is no current activity; refreshList runs again each time RESUMED is reached,
            // for example after returning from a detail screen.
            this@ConflateSearchPop.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    refreshList()
                }
            }
        }
        // Only items whose ids were sent in refreshList are updated here; the list is not
        // reloaded.
        viewModel.refreshConflateListRes.observe(this) {
            if (isFree){
                freeAdapter.replaceItems(it.result)
            } else {
                adapter.refreshItems(it.result)
            }
        }
        // keyword was already set from productName in initView, which onCreate runs first, so this
        // search has a non-blank keyword.
        if (!productName.isNullOrBlank()) {
            search(false)
        }
    }

    /**
     * With more false the no-more-data flag is cleared, so load-more works again for a fresh
     * query; paging from one call to the next is left to the view model through the more flag.
     */
    fun search(more: Boolean) {
        if (keyword.isBlank()) {
            binding.conflateSearchRefsh.finishRefresh()
            binding.conflateSearchRefsh.finishLoadMore()
            return
        }
        if (!more) {
            binding.conflateSearchRefsh.resetNoMoreData()
        }
        KeyboardUtil.hideKeyboard(binding.etSearch)
        if (isFree){
            viewModel.toFreeSearchConflate(keyword, itemProductId, fusionProductId, more)
        } else {
            viewModel.toSearchConflate(keyword, itemProductId, fusionProductId, more)
        }
    }

    private fun initView() {
        // Headers are inflated without a parent because addHeaderView attaches them later.
        mHeaderView = ConflateHeaderViewBinding.inflate(LayoutInflater.from(activity))
        mHeaderView.tipMsg.text = "搜索结果包含带有搜索关键词的合成商品、消耗材料"

        mFreeHeaderView = ConflateHeaderViewBinding.inflate(LayoutInflater.from(activity))
        mFreeHeaderView.tipMsg.text = "搜索结果包含带有搜索关键词的合成商品"

        // In full screen the top bar would sit under the status bar, so it is padded down by that
        // bar's height.
        binding.conTopContainer.setPaddingTop(SystemBarUtils.getStatusBarHeight(context))
        binding.ivBack.setOnClickListener {
            dismiss()
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // The clear icon shows only when the text holds a non-space character; text of
                // spaces alone keeps it hidden.
                val hasKeyword = editable?.toString()?.isBlank() == false
                binding.clearImg.visibleOrGone(hasKeyword)
            }
        })
        binding.clearImg.setOnClickListener {
            binding.etSearch.setText("")
        }
        binding.etSearch.setOnKeyListener { _, keyCode, keyEvent ->
            if (keyEvent.keyCode == KeyEvent.KEYCODE_ENTER || KeyEvent.KEYCODE_SEARCH == keyEvent.keyCode) {
                if (keyEvent.action != KeyEvent.ACTION_UP) {
                    keyword = binding.etSearch.text.toString().trim()
                    if (keyword.isNotBlank()) {
                        search(false)
                    } else {
                        ToastUtils.showShortToast("请输入关键字")
                    }
                }
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        binding.tvSearch.setOnClickListener {
            keyword = binding.etSearch.text.toString().trim()
            if (keyword.isNotBlank()) {
                search(false)
            } else {
                ToastUtils.showShortToast("请输入关键字")
            }
        }

        // Tapping outside the keyboard hides it, and closes the popup if no results have been
        // shown yet.
        binding.keyboardMask.setOnClickListener {
            KeyboardUtil.hideKeyboard(binding.etSearch)
            if (binding.searchMask.visibility != View.VISIBLE) {
                dismiss()
            }
        }
        KeyBoardUtils(activity).addSoftKeyboardChangedListener { show, _ ->
            binding.keyboardMask.visibleOrGone(show)
            // If the keyboard closes before any search has shown results and no keyword is set,
            // the popup is dismissed.
            if (!show && binding.searchMask.isNotVisible() && keyword.length == 0) {
                dismiss()
            }
        }
        if (!productName.isNullOrBlank()) {
            keyword = productName.trim()
            binding.etSearch.setText(productName)
        } else {
            // Without a preset name the keyboard opens straight away for typing.
            SystemUtils.showKeyBoard(binding.etSearch)
        }

        var fragments = arrayListOf<Fragment>()
        // Index 0 is the free-fusion tab and index 1 the classic one; setCurrentItem and the
        // select listener both rely on this order.
        val titleList = arrayListOf<String>().apply {
            add("自由融合")
            add("经典合成")
        }
        repeat(titleList.size) {
            when (it) {
                0 -> {
                    fragments.add(FreeConflateFragment())
                }

                1 -> {
                    fragments.add(ClassicsConflateFragment())
                }
            }
        }
        binding.searchConflateTab.addOqsTextView(activity, titleList)
        binding.searchConflateTab.setCurrentItem(if (!isFree) 1 else 0)
        binding.searchConflateTab.setOnTabSelectListener { _, position, _, selected ->
            if (selected){
                keyword = binding.etSearch.text.toString().trim()
               isFree = position == 0
                binding.freeConflateSearchRecy.visibleOrGone(position == 0)
                binding.conflateSearchRecy.visibleOrGone(position == 1)
                search(false)
            }
        }

        adapter.emptyView = DefaultEmptyView(context).showText("暂无合成相关商品，火速派送中")
        freeAdapter.emptyView = DefaultEmptyView(context).showText("暂无合成相关商品，火速派送中")
        // Empty views stay hidden until the first result arrives, so no empty message shows before
        // any search.
        adapter.emptyView.gone()
        freeAdapter.emptyView.gone()
        // Both lists use three columns with 6dp transparent gaps that also apply to the outer
        // borders.
        binding.conflateSearchRecy.layoutManager = GridLayoutManager(context, 3)
        val gridItemDecoration = GridItemDecoration.Builder(context)
            .size(DensityUtil.dip2px(context, 6.0f))
            .color(Color.TRANSPARENT)
            .setHor(true)
            .setBorder(true)
            .build()
        binding.conflateSearchRecy.addItemDecoration(gridItemDecoration)
        binding.conflateSearchRecy.adapter = adapter
        adapter.addHeaderView(mHeaderView.root)
        adapter.setOnItemClickListener { _, _, i ->
            DIntent.showConflateDetailActi(context, adapter.data[i].fusion_id)
        }

        binding.freeConflateSearchRecy.layoutManager = GridLayoutManager(context, 3)
        val freeGridItemDecoration = GridItemDecoration.Builder(context)
            .size(DensityUtil.dip2px(context, 6.0f))
            .color(Color.TRANSPARENT)
            .setHor(true)
            .setBorder(true)
            .build()
        binding.freeConflateSearchRecy.addItemDecoration(freeGridItemDecoration)
        binding.freeConflateSearchRecy.adapter = freeAdapter
        freeAdapter.addHeaderView(mFreeHeaderView.root)
        freeAdapter.setOnItemClickListener { _, _, i ->
            DIntent.showFreeConflateDetailActi(context, freeAdapter.data[i].fusion_id)
        }

        binding.freeConflateSearchRecy.visibleOrGone(isFree)
        binding.conflateSearchRecy.visibleOrGone(!isFree)

        // Both gestures stay off until the first result turns them on in observeData, so pulling
        // before a search does nothing.
        binding.conflateSearchRefsh.setEnableRefresh(false)
        binding.conflateSearchRefsh.setEnableLoadMore(false)
        binding.conflateSearchRefsh.setOnRefreshListener {
            search(false)
        }
        binding.conflateSearchRefsh.setOnLoadMoreListener {
            search(true)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_conflate_search_pop
    }

    override fun onCreate() {
        super.onCreate()
        // binding must be set before initView and observeData use it, and initView must run before
        // observeData, whose initial search needs the keyword initView sets.
        binding = LayoutConflateSearchPopBinding.bind(popupImplView)
        initView()
        observeData()
    }

    /**
     * Sends no request when the active list shows no items, such as before the first search.
     */
    private fun refreshList() {
        val productList: List<Int> = if (isFree){
            freeAdapter.getVisibleFusionIds(binding.freeConflateSearchRecy)
        } else {
            adapter.getVisibleFusionIds(binding.conflateSearchRecy)
        }
        if (productList.isNotEmpty()) {
            if (isFree){
                viewModel.refreshFreeConflateList(productList)
            } else {
                viewModel.refreshConflateList(productList)
            }
        }
    }
}
