/*
 * Shows the user's toy cabinet as a three-column product grid, or a two-column grid of recommended
 * machines when the cabinet count is zero, with sorting, filtering, paging, lock toggling,
 * favourites and a one-tap merge flow. initData asks for the filter config and, inside
 * CabinetActivity, the cabinet count. The filter config result triggers the first load, and each
 * count from the sticky CABINET_COUNT_UPDATE event sets allCount, which decides what loadData
 * requests. View-model LiveData results then fill the adapters and advance page or recommendPage.
 * allCount, the page counters and the selectedPosition, requestedProtect and likePosition fields
 * carry state between a tap and its later server reply, and two database observers copy lock and
 * favourite changes back into visible rows.
 */
package cc.topop.sellevan.ui.eggcabinet.view.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.requestbean.ProtectRequestBean
import cc.topop.sellevan.bean.responsebean.CabinetCount
import cc.topop.sellevan.bean.responsebean.CabinetDetailProductResponse
import cc.topop.sellevan.bean.responsebean.EggCabinetResponseBean
import cc.topop.sellevan.bean.responsebean.FloatIcon
import cc.topop.sellevan.bean.responsebean.Machine
import cc.topop.sellevan.bean.responsebean.Sort
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.invisible
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.common.utils.ChannelUtils
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.GlobalUtils
import cc.topop.sellevan.common.utils.SPUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.data.db.DataBaseUtils
import cc.topop.sellevan.data.db.entity.GachaInfo
import cc.topop.sellevan.databinding.AutoConflateTwoBinding
import cc.topop.sellevan.databinding.FragmentEggCabinetBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.base.view.fragment.core.NewBaseVmFragment
import cc.topop.sellevan.ui.eggcabinet.view.EggSearchPop
import cc.topop.sellevan.ui.eggcabinet.view.activity.CabinetActivity
import cc.topop.sellevan.ui.eggcabinet.view.adapter.EggCabinetAdapter2
import cc.topop.sellevan.ui.bradelia.view.PosterFragment
import cc.topop.sellevan.ui.home.adapter.GachaCommonAdapter
import cc.topop.sellevan.ui.mine.collection.model.CollectViewModel
import cc.topop.sellevan.ui.pop.TipsPop
import cc.topop.sellevan.ui.widget.SuspendButton
import cc.topop.sellevan.ui.widget.dialogfragment.CabinetDialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.enums.PopupAnimation
import cc.topop.sellevan.account.UserSession

//玩具柜
class FragmentEggCabinet3(private val layoutId: Int = R.layout.fragment_egg_cabinet) :
    NewBaseVmFragment<EggCabinetViewModel, FragmentEggCabinetBinding>() {
    /**
     * Returns the layout passed to the constructor, which defaults to fragment_egg_cabinet; any
     * other layout must still supply every view FragmentEggCabinetBinding expects.
     */
    override fun getLayoutId() = layoutId

    /**
     * -1 until the first count arrives; 0 selects the recommendation list in loadData; a positive
     * value is shown in the title and enables the order, don't-want and auto-merge buttons.
     */
    private var allCount = -1
    /**
     * Holds Machine items and gets one header view in initView, so its adapter positions are one
     * past the data indexes.
     */
    private val recommendAdapter = GachaCommonAdapter()
    /**
     * Its data is checked with is ProductsBean before use, and no header view is added to it, so
     * data index and adapter position match.
     */
    private val cabinetAdapter = EggCabinetAdapter2()
    /**
     * Constructed directly; its add and delete results are applied in initData to the
     * recommendation row at likePosition.
     */
    private val collectViewModel = CollectViewModel()

    /**
     * Wires sort and filter, refresh, both grids and the floating buttons; setupAdapters and
     * initListener run last, once the views exist.
     */
    override fun initView(mViewBinding: FragmentEggCabinetBinding) {
        // The new sort is stored before loadData(true, true) resets page to 0 and asks for the
        // count again.
        mViewBinding.cabinetSort.sortListener = {
            onSortChanged(it)
            loadData(true, true)
        }
        // The filter map is stored as extraParams, then the list reloads from page 0 in the same
        // way as a sort change.
        mViewBinding.cabinetSort.filterListener = {
            onFilterChanged(it)
            loadData(true, true)
        }
        // Pull-down reloads page 0 and the count; pull-up asks for the next page of whichever list
        // allCount selects.
        mViewBinding.swipeRefreshLayout.run {
            setOnRefreshListener { onRefresh() }
            setOnLoadMoreListener { onLoadMore() }
        }
        mViewBinding.cabinetRecycle.run {
            // Three columns with a 6dp divider, including a line above the first row.
            layoutManager = GridLayoutManager(this@FragmentEggCabinet3.context, 3)
            adapter = cabinetAdapter
            addItemDecoration(
                GridItemDecoration.Builder(this@FragmentEggCabinet3.context)
                    .size(DensityUtil.dip2px(this@FragmentEggCabinet3.context, 6.0f)).setDrawFirstTopLine(true)
                    .color(this@FragmentEggCabinet3.resources.getColor(R.color.oqs_page_bg_color)).build()
            )
        }
        //售卖
        requireBinding().btnDontWant.visibleOrGone(!SPUtils.getInstance().getBoolean("sell_switch", false))
        //自动合成
        if (ChannelUtils.isOppoChannel() && !ChannelUtils.isHightLevel(2)) {
            // On the Oppo channel below level 2, and when ChannelUtils.isExamine is true, the
            // floating merge button stays hidden; refreshViews re-evaluates it only when the
            // channel is neither Oppo nor examine.
            requireBinding().toConflate.gone()
        } else if (ChannelUtils.isExamine()) {
            requireBinding().toConflate.gone()
        } else {
            requireBinding().toConflate.visibleOrGone(GlobalUtils.isShowConflate())
        }
        requireBinding().toConflate.setImageResource(R.mipmap.icon_float_conflate)
        // Clears the showConflate flag before opening the merge list; context!! throws if the
        // fragment is detached at tap time.
        requireBinding().toConflate.mOnClickListener = object : SuspendButton.OnClickListener {
            override fun onClick(icon: FloatIcon?) {
                SPUtils.getInstance().putBoolean("showConflate", false)
                DIntent.showConflateListActi(this@FragmentEggCabinet3.context!!)
            }
        }

        requireBinding().autoConflate.setOnClickListener(::onAutoConflateClick)
        // invisible keeps the store icon's layout space, while autoConflate below uses gone and
        // gives its space up.
        if (GlobalUtils.isShowBradeLia()) {
            requireBinding().ivMineToysStore.visible()
        } else {
            requireBinding().ivMineToysStore.invisible()
        }
        if (GlobalUtils.isShowConflate()) {
            requireBinding().autoConflate.visible()
        } else {
            requireBinding().autoConflate.gone()
        }
        mViewBinding.recommendRecycle.run {
            layoutManager = GridLayoutManager(this@FragmentEggCabinet3.context, 2)
            // The header is inflated with no parent and adds one to every adapter position, which
            // registerDataObservers offsets with headerLayoutCount.
            recommendAdapter.addHeaderView(
                layoutInflater.inflate(
                    R.layout.layout_egg_tuijian_header, null
                )
            )
            // setHead(true) tells the decoration that the list starts with a header row.
            addItemDecoration(
                GridItemDecoration.Builder(this@FragmentEggCabinet3.context).setHead(true).size(
                    DensityUtil.dip2px(
                        this@FragmentEggCabinet3.context,
                        6.0f
                    )
                ).color(requireContext().resources.getColor(R.color.oqs_page_bg_color)).build()
            )
            adapter = recommendAdapter
        }

        // Click listeners are attached after both adapters are assigned to their RecyclerViews.
        setupAdapters()
        initListener()
    }

    private fun initListener() {
        // The back arrow appears only when the host is CabinetActivity.
        if (activity is CabinetActivity) {
            requireBinding().ivBack.visible()
            requireBinding().ivBack.setOnClickListener(::onBackClick)
        }
        requireBinding().btnDontWant.setOnClickListener(::onDontWantClick)
        requireBinding().btnPlaceOrder.setOnClickListener(::onPlaceOrderClick)
        requireBinding().imgSearchEgg.setOnClickListener(::onSearchClick)
        requireBinding().ivMineToysStore.setOnClickListener { DIntent.showMyToysStoreActivity(it.context) }
    }

    /**
     * Runs each time the fragment becomes visible, so visible cabinet pages and, in
     * CabinetActivity, the count are fetched again.
     */
    override fun onFragmentVisible() {
        super.onFragmentVisible()
        refreshViews()
    }

    /**
     * The first list load is not started here; it waits for filterConfigRes so the initial sort is
     * stored before any request goes out.
     */
    override fun initData(mViewModel: EggCabinetViewModel) {
        when (activity) {
            is CabinetActivity -> {
                globalViewModel.getMyCabinetCount()
            }
            else -> {}
        }
        globalViewModel.getCabinetFilterConfig()

        globalViewModel.filterConfigRes.observe(this) {
            requireBinding().cabinetSort.setSortFilterData(it)
            onSortChanged(requireBinding().cabinetSort.getCurSort())
            loadData(true, false)
        }
        // observeSticky also delivers the most recently posted count as soon as this observer
        // registers, not only later posts.
        LiveEventBus.get<CabinetCount>("CABINET_COUNT_UPDATE").observeSticky(this) {
            requireBinding().tvCabinetPastDueTip.also { view ->
                view.visibleOrGone(it.expire_count > 0)
            }
            requireBinding().tvCabinetPastDueTip.text = String.format(
                resources.getString(R.string.there_are_n_product_are_going_past_due_please_order),
                it.expire_count
            )
            // The first count after creation only records the baseline, since the -1 sentinel
            // means no count has been seen, unless it is zero and the recommendations must load;
            // later changes in the total reload page zero without
            // asking for the count again, which would loop back into this observer.
            if (allCount != it.count && (allCount != -1 || it.count == 0)) {
                // Example: allCount -1 and count 5 skips this branch and only records 5; -1 and 0
                // loads recommendations; 5 then 3 reloads page 0 without asking for the count.
                allCount = it.count
                loadData(true, false)
            }
            // Set whether or not the branch ran, so the next event compares against this count.
            allCount = it.count
            // Must follow the assignment, because the grid choice and title read allCount.
            refreshVisibility()
        }
        // A full page replaces the list, while load-more pages are appended; both paths advance
        // page.
        mViewModel.cabinetListRes.observe(this) {
            updateCabinetList(it, false)
        }
        mViewModel.moreCabinetListRes.observe(this) {
            updateCabinetList(it, true)
        }
        // A detail with no product is treated as stale, so the list and count reload; otherwise
        // the product dialog opens.
        mViewModel.cabinetDetailRes.observe(this) {
            if (it.product == null) {
                loadData(true, true)
            } else {
                showCabinetDialog(it)
            }
        }
        mViewModel.productRes.observe(this) {
            // selectedPosition is the row last tapped on the lock icon, so this toggle applies to
            // that row; the local flag is set to the last requested state only after the server
            // reply, and the toast wording follows that state.
            val bean = cabinetAdapter.data[selectedPosition]
            // Only ProductsBean rows are changed; any other row type at selectedPosition is
            // ignored.
            if (bean is EggCabinetResponseBean.ProductsBean) {
                if (!requestedProtect) {
                    ToastUtils.showShortToast(getString(R.string.no_protect_msg))
                } else {
                    ToastUtils.showShortToast(getString(R.string.protect_msg))
                }
                bean.isProtect = requestedProtect
                cabinetAdapter.notifyItemChanged(selectedPosition)
            }
        }

        // The filtered machines are stored in the database and shown, and recommendPage moves on
        // so the next load-more asks for page 1.
        mViewModel.recommendCabinetList.observe(this) {
            requireBinding().swipeRefreshLayout.finishRefresh()
            val noShopList = GlobalUtils.filterShopMachine(it.machines)
            DataBaseUtils.gachaInfoRepository.insertGachaList(noShopList, lifecycleScope)
            recommendAdapter.setNewData(noShopList)
            recommendPage++
        }
        // A page that is empty after filterShopMachine ends paging, even if the server returned
        // machines for it.
        mViewModel.moreRecommendCabinetList.observe(this) {
            requireBinding().swipeRefreshLayout.finishLoadMore()
            recommendPage++
            val noShopList = GlobalUtils.filterShopMachine(it.machines)
            recommendAdapter.addData(noShopList)
            DataBaseUtils.gachaInfoRepository.insertGachaList(noShopList, lifecycleScope)
            if (noShopList.isEmpty()) {
                requireBinding().swipeRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
        // likePosition is the data index saved by onLikeClick; the count goes up by one and the
        // row is written to the gacha info repository, whose list is observed in
        // registerDataObservers.
        collectViewModel.addCollectRes.observe(this) {
            val item = recommendAdapter.getItem(likePosition) as Machine
            item.favorite++
            item.is_favorite = true
            DataBaseUtils.gachaInfoRepository.updateOrInsertGachaInfo(
                lifecycleScope,
                GachaInfo(
                    item.id.toString(),
                    item.is_favorite,
                    item.favorite
                )
            )
        }
        // Mirrors the add case: the count drops by one and the favourite flag is cleared before
        // the row is written.
        collectViewModel.deleteCollectRes.observe(this) {
            val item = recommendAdapter.getItem(likePosition) as Machine
            item.favorite--
            item.is_favorite = false
            DataBaseUtils.gachaInfoRepository.updateOrInsertGachaInfo(
                lifecycleScope,
                GachaInfo(
                    item.id.toString(),
                    item.is_favorite,
                    item.favorite
                )
            )
        }
        // Registered after the collect observers, which write the rows these database observers
        // read.
        registerDataObservers()

        // A publish event shows the sale poster; a cancel event refetches visible pages and the
        // count.
        LiveEventBus.get<String>("PUBLISH_CABINET_BRADELIA").observe(this, ::onPublishBradeLia)
        LiveEventBus.get<String>("CANCEL_CABINET_BRADELIA").observe(this, ::onCancelBradeLia)
        // Replaces products inside the pages refreshViews re-requested, using the RecyclerView to
        // place them.
        mViewModel.refreshCabinetListRes.observe(this) {
            cabinetAdapter.updateProducts(it.products, requireBinding().cabinetRecycle)
        }
        // Preview of a merge: an empty produce list shows a notice and stops; otherwise a
        // confirmation lists what will be produced and consumed.
        mViewModel.preAutoConflateRes.observe(this) {
            if (it.produce.isNullOrEmpty()) {
                TipsPop(
                    requireContext(),
                    "提示", "暂无符合条件的“欧气盒”", null,
                    null,
                    false,
                    false,
                    "确定",
                    ""
                ).showOqsPop()
                // Leaves only this observer call, so no confirmation popup is built.
                return@observe
            }
            val contentView2 = AutoConflateTwoBinding.inflate(
                LayoutInflater.from(requireContext())
            )
            val contentView = AutoConflateTwoBinding.inflate(
                LayoutInflater.from(requireContext())
            )
            contentView.apply {
                tv2.run {
                    text = StringBuilder().apply {
                        append("新增加")
                        // Each entry becomes 【quantity个product】; produce [(2, A), (1, B)] gives
                        // 新增加【2个A】、【1个B】.
                        it.produce.forEachIndexed { i, autoConflateBean ->
                            append("【")
                            append(autoConflateBean.quantity)
                            append("个")
                            append(autoConflateBean.product)
                            append("】")
                            // The separator goes after every entry except the last, so a single
                            // entry has none.
                            if (i!=it.produce.size-1){
                                append("、")
                            }
                        }
                        append("\n同时会消耗掉")
                        // An empty consume list leaves the consume heading with nothing after it.
                        it.consume.forEachIndexed { i, autoConflateBean ->
                            append("【")
                            append(autoConflateBean.quantity)
                            append("个")
                            append(autoConflateBean.product)
                            append("】")
                            if (i!=it.consume.size-1){
                                append("、")
                            }
                        }
                    }.toString()
                }
            }
            // Confirming shows the loading view, which needs a NewBaseVMActivity host for the
            // cast, then starts the real merge, whose result arrives in autoConflateRes.
            TipsPop(
                requireContext(),
                "一键合成确认", "", null,
                contentView.root,
                false,
                false,
                "确认合成",
                "",
                {
                    (activity as NewBaseVMActivity<*, *>).showLoading()
                    requireViewModel().autoConflateEgg()
                }
            ).showOqsPop()
        }
        // An empty produce list here means the merge failed, so only the failure notice is shown.
        mViewModel.autoConflateRes.observe(this) {
            if (it.produce.isNullOrEmpty()) {
                TipsPop(
                    requireContext(),
                    "提示", "合成失败！“欧气盒”商品发生变化，请重新操作。", null,
                    null,
                    false,
                    false,
                    "确认",
                    ""
                ).showOqsPop()
                return@observe
            }
            val contentView2 = AutoConflateTwoBinding.inflate(
                LayoutInflater.from(requireContext())
            )
            val contentView = AutoConflateTwoBinding.inflate(
                LayoutInflater.from(requireContext())
            )
            // Same list format as the preview, plus a lead line and a note on where to find the
            // records.
            contentView.run {
                tv1.text = "您的玩具柜中："
                tv3.text = "注：商品详情请在玩具柜中查看。合成记录请前往合成专区--合成记录中查看。"
                tv2.text = StringBuilder().apply {
                    append("新增加")
                    it.produce.forEachIndexed { i, autoConflateBean ->
                        append("【")
                        append(autoConflateBean.quantity)
                        append("个")
                        append(autoConflateBean.product)
                        append("】")
                        if (i!=it.produce.size-1){
                            append("、")
                        }
                    }
                    append("\n同时消耗掉")
                    it.consume.forEachIndexed { i, autoConflateBean ->
                        append("【")
                        append(autoConflateBean.quantity)
                        append("个")
                        append(autoConflateBean.product)
                        append("】")
                        if (i!=it.consume.size-1){
                            append("、")
                        }
                    }
                }.toString()
            }
            // Closing the success popup reloads page 0 and the count, since the merge changed the
            // cabinet contents.
            TipsPop(
                requireContext(),
                "合成成功", "", null,
                contentView.root,
                false,
                false,
                "确定", ""
            ).showOqsPop(
                dismissCallback = {
                    loadData(true, true)
                }
            )
        }
    }

    /**
     * A count of 0 shows recommendations, and any other value, -1 included, shows the cabinet
     * grid; the count appears in the title only when positive, otherwise the cabinet data is
     * cleared.
     */
    private fun refreshVisibility() {
        requireBinding().recommendRecycle.visibleOrGone(allCount == 0)
        requireBinding().cabinetRecycle.visibleOrGone(allCount != 0)
        if (allCount > 0) {
            requireBinding().tvTitleLeft.text = "玩具柜 ($allCount)"
        } else {
            requireBinding().tvTitleLeft.text = "玩具柜"
            cabinetAdapter.setNewData(emptyList())
        }
    }

/* ------------------------------------------click -------------------------------------------------- */
    /**
     * 返回
     */
    private fun onBackClick(view: View) {
        // Finishes the host activity; the button is shown only in CabinetActivity.
        activity?.finish()
    }

    /**
     * 不要
     */
    private fun onDontWantClick(view: View) {
        // Also blocks taps while allCount is still -1, before any count has arrived.
        if (allCount <= 0) {
            ToastUtils.showShortToast("没有可操作的商品")
            return
        }
        startDontBuyActivity()
    }


    /**
     * 要换
     */
    private fun onPlaceOrderClick(view: View) {
        if (allCount <= 0) {
            ToastUtils.showShortToast("没有可操作的商品")
            return
        }
        startGoBuyActivity()
    }

    /**
     * 搜索
     */
    private fun onSearchClick(view: View) {
        // The popup gets the current count, and closing it refreshes the visible pages and icons.
        EggSearchPop(
            requireContext(),
            allCount
        ).showOqsPop(
            popupAnimation = PopupAnimation.ScaleAlphaFromCenter,
            dismissCallback = { refreshViews() }
        )
    }


    /**
     * 加载更多
     */
    private fun onLoadMore() {
        // isRefresh false keeps page and recommendPage, so the next page of the current list is
        // requested.
        loadData(false, true)
    }

    /**
     * 刷新
     */
    private fun onRefresh() {
        loadData(true, true)
    }


    /**
     * 工具
     * 自动合成
     */
    private fun onAutoConflateClick(view: View) {
        // Same guard as the order buttons: no products, or no count yet, means a toast and no
        // popup.
        if (allCount <= 0) {
            ToastUtils.showShortToast("没有可操作的商品")
            return
        }
        // Inflated with no parent and shown as the popup's custom body.
        val tipView = LayoutInflater.from(requireContext())
            .inflate(R.layout.auto_conflate_one, null)
        // The match button shows loading and asks for a preview, whose answer arrives in
        // preAutoConflateRes.
        TipsPop(
            requireContext(),
            "提示",

            "",
            null,
            tipView,
            false,
            false,
            "自动匹配",
            "",
            {
                (activity as NewBaseVMActivity<*, *>).showLoading()
                requireViewModel().previewAutoConflateEgg()
            }).showOqsPop()
    }

    /* ------------------------------------------ ui-------------------------------------------------- */
    private fun showCabinetDialog(mCabinetDetailProductResponse: CabinetDetailProductResponse) {
        // Both dialog actions open the same screens as the bottom buttons.
        CabinetDialogFragment(
            requireContext(),
            mCabinetDetailProductResponse.product
        ) .setCabinetDialogListener(object : CabinetDialogFragment.CabinetDialogListener {
            override fun onToGoDontBuy() {
                startDontBuyActivity()
            }

            override fun onToGoPlaceOrder() {
                startGoBuyActivity()
            }
        }).showOqsPop()
    }

    /* ------------------------------------------ utils-------------------------------------------------- */
    private fun loadData(isRefresh: Boolean, refreshCount: Boolean = true) {
        // A refresh resets both counters to 0; only refreshCount decides whether the count is
        // requested again.
        if (isRefresh) {
            page = 0
            recommendPage = 0
            if (refreshCount) {
                globalViewModel.getMyCabinetCount()
            }
        }
        // Only exactly 0 selects recommendations, so -1 still loads the cabinet; example: allCount
        // 3 and a refresh calls getCabinetList(0, …).
        if (allCount == 0) {
            requireViewModel().getRecommendCabinetList(recommendPage)
        } else {
            requireViewModel().getCabinetList(page, getRequestParams())
        }
    }

    private fun startDontBuyActivity() {
        DIntent.showDontBuyActivity(requireContext(), null)
    }

    private fun startGoBuyActivity() {
        DIntent.showGoBuyActivity(context, null)
    }

    /**
     * Next recommendation page to request; reset to 0 by refreshes and raised by one after each
     * recommendation result.
     */
    private var recommendPage: Int = 0

    private fun onSortChanged(newSort: Sort?) {
        sort = newSort
    }

    private fun onFilterChanged(filter: HashMap<String, Any>) {
        extraParams = filter
    }
    /**
     * Each adapter gets a 50dp blank TextView footer as trailing space below its last row.
     */
    private fun setupAdapters() {
        cabinetAdapter.run {
            setOnItemClickListener(::onCabinetItemClick)
            setOnItemChildClickListener(::onProtectClick)
            addFooterView(TextView(this@FragmentEggCabinet3.context).apply {
                height = DensityUtil.dip2px(context, 50f)
            })
        }
        recommendAdapter.run {
            setOnItemClickListener(::onMachineClick)
            setOnItemChildClickListener(::onLikeClick)
            addFooterView(TextView(this@FragmentEggCabinet3.context).apply {
                height = DensityUtil.dip2px(context, 50f)
            })
        }
    }


    /**
     * 收藏
     */
    var likePosition = 0
    /**
     * Only the like area reacts; a logged-in tap stores the position and requests the opposite of
     * the current favourite state, while a logged-out user is sent to login.
     */
    private fun onLikeClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.like_layout) {
            if (UserSession.isLogin()) {
                likePosition = position
                val item = recommendAdapter.data[position] as Machine
                collectViewModel.addOrDeleteGachaCollect(item.id, !item.is_favorite)
            } else {
                DIntent.showGuideLoginActivity(requireActivity())
            }
        }
    }

    /**
     * 点击机器
     */
    private fun onMachineClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Opens the buy screen for the tapped recommended machine, read from the adapter's data.
        val machine = recommendAdapter.data[position] as Machine
        DIntent.showSwitchTwistEggDirectBuyActivity(requireContext(), machine)
    }

    /**
     * page advances on every result, including an empty load-more; after a refresh page is 0, the
     * reply makes it 1, and the next load-more asks for page 1.
     */
    private fun updateCabinetList(
        cabinetResponseBean: EggCabinetResponseBean,
        isLoadMore: Boolean
    ) {
        page++
        if (isLoadMore) {
            // An empty load-more page marks the end, so further pull-ups stop.
            if (cabinetResponseBean.products.isEmpty()) {
                requireBinding().swipeRefreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                requireBinding().swipeRefreshLayout.finishLoadMore()
                cabinetAdapter.addData(cabinetResponseBean.products)
            }
        } else {
            requireBinding().swipeRefreshLayout.finishRefresh()
            // The products are copied into a new mutable list before they replace the adapter
            // data.
            cabinetAdapter.setNewData(cabinetResponseBean.products.toMutableList())
        }
    }

    /**
     * Only product rows request a detail; the reply is handled by cabinetDetailRes.
     */
    private fun onCabinetItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = cabinetAdapter.data[position]
        if (item is EggCabinetResponseBean.ProductsBean) {
            requireViewModel().getEggCabinetDetail(item.id)
        }
    }

    /**
     * Set on every child click before the view id is checked, and read back by the productRes
     * observer.
     */
    private var selectedPosition = 0
    private var requestedProtect = false
    private fun onProtectClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        selectedPosition = position
        when (view.id) {
            R.id.iv_lock -> {
                val item = adapter.data[position] as EggCabinetResponseBean.ProductsBean
                // The opposite of the current lock state is requested; the row changes only when
                // productRes arrives.
                requestedProtect = !item.isProtect
                requireViewModel().changeEggProtect(
                    ProtectRequestBean(
                        item.id,
                        requestedProtect
                    )
                )
            }
        }
    }

    /**
     * The message is not used; the event only triggers refreshViews.
     */
    private fun onCancelBradeLia(message: String) {
        refreshViews()
    }

    private fun onPublishBradeLia(message: String) {
        PosterFragment(requireContext(), PosterFragment.PosterShowType.TYPE_SELL_SUCCESS).showOqsPop()
    }

    /**
     * Both observers take one row from the database list, find the matching visible item by id,
     * and redraw just that item.
     */
    private fun registerDataObservers() {
        //同步数据库中盒蛋的保护状态
        DataBaseUtils.eggCabinetInfoRepository.getCabinetList()?.observe(this) {
            val first = it.firstOrNull()
            if (first != null) {
                val protectObj =
                    cabinetAdapter.data.firstOrNull { ((it as EggCabinetResponseBean.ProductsBean).id == first.cabinet_id.toLong()) }
                if (protectObj != null) {
                    val protectBean = protectObj as? EggCabinetResponseBean.ProductsBean
                    if (protectBean!=null){
                        protectBean.isProtect = first.is_protect
                        val indexOf = cabinetAdapter.data.indexOf(protectBean)
                        // With no header in cabinetAdapter, the data index can be passed straight
                        // to notifyItemChanged.
                        cabinetAdapter.notifyItemChanged(indexOf)
                    }
                }
            }
        }
        //同步数据库中推荐机器的收藏状态
        DataBaseUtils.gachaInfoRepository.getAllGachaInfo()?.observe(this) {
            // INSERT OR REPLACE gives the row just written the last rowid
            val first = it.lastOrNull()
            if (first != null) {
                val machineObj =
                    recommendAdapter.data.firstOrNull { ((it as Machine).id == first.gacha_id.toLong()) }
                if (machineObj != null) {
                    val machineBean = machineObj as? Machine
                    if (machineBean!=null){
                        machineBean.favorite = first.gacha_like_count
                        machineBean.is_favorite = first.gacha_like
                        val indexOf = recommendAdapter.data.indexOf(machineBean)
                        // Adds the header count; data index 2 with one header redraws adapter
                        // position 3.
                        val finalPos = indexOf + recommendAdapter.headerLayoutCount
                        recommendAdapter.notifyItemChanged(finalPos)
                    }
                }
            }
        }
    }

    /**
     * Keeps the loaded pages and re-requests only the visible ones when allCount is not 0, then
     * refreshes the count in CabinetActivity and the floating icons.
     */
    private fun refreshViews() {
        if (allCount != 0) {
            val visiblePagers = cabinetAdapter.getVisiblePagers(requireBinding().cabinetRecycle)
            visiblePagers.forEach {
                // Null page numbers are skipped; each remaining page is requested with the current
                // request parameters.
                it?.also { page -> requireViewModel().refreshCabinetList(page,getRequestParams()) }
            }
        }

        if (activity is CabinetActivity) {
            globalViewModel.getMyCabinetCount()
        }

        if (GlobalUtils.isShowBradeLia()) {
            requireBinding().ivMineToysStore.visible()
        } else {
            requireBinding().ivMineToysStore.invisible()
        }
        if (GlobalUtils.isShowConflate()) {
            requireBinding().autoConflate.visible()
        } else {
            requireBinding().autoConflate.gone()
        }
        // The Oppo and examine channels are not re-evaluated here, so the choice made in initView
        // stands for them.
        if (!ChannelUtils.isOppoChannel() && !ChannelUtils.isExamine()) {
            requireBinding().toConflate.visibleOrGone(GlobalUtils.isShowConflate())
        }
    }
}
