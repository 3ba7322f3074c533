/*
 * Shows a welfare page as one vertical list with four fixed sections: a recommendation block, a
 * banner, a sort and filter bar, and a two-column goods grid. The view model's LiveData results
 * arrive in initData, which writes each one into its fixed slot in items and rebinds that
 * position. convert then sends the slot to the bind method for its type. The chosen sort and
 * filter are kept in fields and merged by buildRequestParams for every goods request. A bitmap
 * copy of the sort bar floats above the list while the real bar is scrolled off screen.
 */
package cc.topop.sellevan.ui.welfare

import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.BlockTitle
import cc.topop.sellevan.bean.local.ItemLastBottomBean
import cc.topop.sellevan.bean.responsebean.Box
import cc.topop.sellevan.bean.responsebean.FilterConfig
import cc.topop.sellevan.bean.responsebean.OuQiRecommendResponse
import cc.topop.sellevan.bean.responsebean.Sort
import cc.topop.sellevan.bean.responsebean.WelfareBannerRes
import cc.topop.sellevan.bean.responsebean.WelfareListResponse
import cc.topop.sellevan.bean.responsebean.YiFanResponse
import cc.topop.sellevan.common.ext.getEnergyTips
import cc.topop.sellevan.common.ext.favorite
import cc.topop.sellevan.common.ext.toBindRecycleView
import cc.topop.sellevan.common.ext.unFavorite
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.invisible
import cc.topop.sellevan.common.ext.viewExt.isGone
import cc.topop.sellevan.common.ext.viewExt.isVisible
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.GlobalUtils
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.SystemUtils
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.databinding.LayoutEnergyActivityBinding
import cc.topop.sellevan.ui.base.view.fragment.core.NewBaseVmFragment
import cc.topop.sellevan.ui.main.view.MainActivity
import cc.topop.sellevan.ui.mine_energy.EnergyActivity
import cc.topop.sellevan.ui.widget.SortAndFilterLayout
import cc.topop.sellevan.ui.yifan.ouqi.adapter.OuQiRecomdAdapter2
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity

class WelfareFragment @JvmOverloads constructor(private val layoutId: Int = R.layout.layout_energy_activity) :
    NewBaseVmFragment<WelfareViewModel, LayoutEnergyActivityBinding>() {

    /**
     * Stays null until a filter config arrives. loadData uses null to decide whether to fetch the
     * config before the goods list.
     */
    private var selectedSort: Sort? = null
    /**
     * Screen Y of the header's bottom edge, measured in setupActivityHeader. The sort bar's scroll
     * distance is computed from it.
     */
    private var headerBottomY = 0
    /**
     * Captured in bindSortFilter. It stays null until the sort section has been bound.
     */
    private var sortFilterLayout: SortAndFilterLayout? = null
    /**
     * Row of the last like tap. The collect observers read it to find which Box to update.
     */
    private var clickedPosition = 0
    /**
     * Both inner adapters are created once and reused on every rebind, so their data survives when
     * the outer rows are redrawn.
     */
    private val recommendAdapter = OuQiRecomdAdapter2()
    private val exchangeAdapter = ExchangeRecyAdapter()
    /**
     * Each index equals that entry's type id (0 to 3). updateItemData writes by index, so this
     * order must match the ids registered in the adapter's init block.
     */
    private val items = arrayListOf(
        WelfareViewItem(0, OuQiRecommendResponse(false)),
        WelfareViewItem(1, WelfareBannerRes()),
        WelfareViewItem(2, FilterConfig(null, null, 3, null)),
        WelfareViewItem(3, WelfareListResponse())
    )
    private val defaultParams = hashMapOf("isLuckySpecial" to "1", "sort" to "3")

    override fun getLayoutId(): Int = layoutId


    /**
     * getItemType returns type, which picks the layout. data is mutable so that updateItemData can
     * replace it in place.
     */
    data class WelfareViewItem(val type: Int, var data: Any) : MultiItemEntity {
        override fun getItemType(): Int {
            return type
        }
    }


    /**
     * The callbacks must be wired before loadData runs: pull-to-refresh reloads everything, and
     * load-more asks for the next goods page.
     */
    override fun initView(mViewBinding: LayoutEnergyActivityBinding) {
        mViewBinding.ivWelfareTips.setOnClickListener {
            RouterUtils.startActivity(requireContext(), getEnergyTips())
        }
        mViewBinding.welfareDetail.setOnClickListener {
            DIntent.showCostDetailActi(requireContext())
        }
        mViewBinding.welfareRefresh.setOnRefreshListener {
            loadData()
        }
        mViewBinding.welfareRefresh.setOnLoadMoreListener {
            requestShopList(true)
        }
        mViewBinding.welfareList.layoutManager = LinearLayoutManager(context)
        mViewBinding.welfareList.adapter =
            object : BaseMultiItemQuickAdapter<WelfareViewItem, BaseViewHolder>(items) {
                // These ids must match the type values in items, or a row gets no layout.
                init {
                    addItemType(0, R.layout.item_welfare_energy_list)
                    addItemType(1, R.layout.layout_welfare_banner)
                    addItemType(2, R.layout.item_welfare_sort_filter)
                    addItemType(3, R.layout.item_welfare_exchange_recy)
                }

                override fun convert(holder: BaseViewHolder, item: WelfareViewItem) {
                    when (item.type) {
                        0 -> {
                            bindEnergyList(holder, item)
                        }

                        1 -> {
                            bindBanner(holder, item)

                        }

                        2 -> {
                            bindSortFilter(holder, item)

                        }

                        3 -> {
                            bindExchangeList(holder, item)

                        }
                    }
                }

            }
        // Only the three counter views are restyled here.
        requireBinding().energyNumLayout.useGrayBg(true)
        requireBinding().cookieNumLayout.useGrayBg(true)
        requireBinding().coinNumLayout.useGrayBg(true)
        setupActivityHeader()
        loadData()
    }


    /**
     * For example, updateItemData(1, banners) stores the banners in items[1] and notifies position
     * 1. The adapter then calls convert, which runs bindBanner with the new data.
     */
    private fun updateItemData(posi: Int, data: Any) {
        items[posi].data = data
        requireBinding().welfareList.adapter?.notifyItemChanged(posi)
    }

    /**
     * Runs each time the fragment becomes visible again, so counts and favorites shown in both
     * inner lists are refreshed.
     */
    override fun onFragmentVisible() {
        super.onFragmentVisible()
        refreshYifanList()
        refreshShopLists()
    }

    /**
     *  刷新一番赏列表
     */
    private fun refreshYifanList() {
        // With nothing loaded, the first page is fetched. Otherwise only the ids of Box rows are
        // sent, so the title and bottom rows are skipped and the boxes are updated in place.
        if (recommendAdapter.data.isEmpty()) {
            requireViewModel().getYifanList(0, defaultParams)
        } else {
            val needBoxIds = arrayListOf<Long>()
            recommendAdapter.data.forEach { item ->
                if (item is Box) {
                    needBoxIds.add(item.id)
                }
            }
            requireViewModel().refreshYifanItems(needBoxIds)
        }
    }

    /**
     *  更新兑换列表
     */
    private fun refreshShopLists() {
        // The first load asks for page 0. Later calls re-request only the pages exchangeAdapter
        // reports as visible, each with the current sort and filter params.
        if (exchangeAdapter.data.isEmpty()) {
            requestShopList(false)
        } else {
            exchangeAdapter.getVisiblePagers().forEach {
                requireViewModel().refreshShopList(it.toInt(), buildRequestParams())
            }

        }
    }

    private var extraParams2:HashMap<String,Any>? = null
    /**
     * Sort params are added first and filter entries second, so a filter key overwrites a sort key
     * with the same name. For "to" and "from", the last two characters are cut off: a Double value
     * of 100.0 becomes "100.0" and then "100".
     */
    private fun buildRequestParams():HashMap<String,String>{
        var params = HashMap<String,String>()
        selectedSort?.params?.let {
            params.putAll(it)
        }
        extraParams2?.let {
            it.entries.forEach {entry->
                if(entry.key=="to" || entry.key=="from"){
                    val  value = entry.value.toString()
                    params[entry.key] = value.substring(0,value.length-2)
                }else{
                    params[entry.key] = entry.value.toString()
                }

            }
        }
        return params
    }
    /**
     * A fresh request resets page to 0. Load-more sends whatever page value the last response
     * left.
     */
    private fun requestShopList(isLoadMore: Boolean) {
        if (!isLoadMore) {
            page = 0
        }
        requireViewModel().getShopList(page, buildRequestParams())
    }


    /**
     * Recommendations and the banner are always fetched. Before any sort is chosen, the filter
     * config is fetched instead of the goods, and its observer picks a sort and requests page 0.
     * The cache key is passed only when the host is MainActivity.
     */
    fun loadData() {
        requireViewModel().getYifanList(0, defaultParams)
        requireViewModel().getWelfareBanner()
        if (selectedSort == null) {
            requireViewModel().getWelfareShopFilterConfig(if (activity is MainActivity) "cache_welfare_filter_config" else "")
        } else {
            requestShopList(false)
        }
    }

    override fun initData(mViewModel: WelfareViewModel) {
        mViewModel.yifanListRes.observe(this) {
            val data = it as OuQiRecommendResponse
            //更新
            updateItemData(0, data)
        }

        // Relies on clickedPosition, which was set by the like tap that started this request. The
        // matching Box is marked as a favorite and only that row is redrawn.
        mViewModel.addYifanCollect.observe(this) {
            val box = recommendAdapter.getItem(clickedPosition) as Box
            box.favorite()
            recommendAdapter.notifyItemChanged(clickedPosition)
        }
        mViewModel.deleteYifanCollect.observe(this) {
            val box = recommendAdapter.getItem(clickedPosition) as Box
            box.unFavorite()
            recommendAdapter.notifyItemChanged(clickedPosition)
        }
        // Only the returned boxes are updated inside recommendAdapter. The outer row is not
        // rebound.
        mViewModel.refreshYifanRes.observe(this) {
            val yiFanResponse = it as YiFanResponse
            recommendAdapter.updateBoxes(yiFanResponse.boxes)
        }
        requireViewModel().getWelfareShopFilterConfig(if (activity is MainActivity) "cache_welfare_filter_config" else "")
        // Every config that arrives gets a price filter added, fills slot 2, picks a sort and
        // reloads the goods from page 0.
        mViewModel.welfareShopConfig.observe(this) {
            val filterConfig = it as FilterConfig
            //此处添加价格过滤
            GlobalUtils.addOuqiPirceFilter(filterConfig,0,true)
            //更新
            updateItemData(2, filterConfig)
            // With sorts [A, B] where only B is checked, B is chosen. With none checked, A is
            // chosen. With no sort list at all, selectedSort stays null.
            selectedSort = filterConfig.sort?.firstOrNull { it.checked } ?: filterConfig.sort?.first()//首次初始化
            requestShopList(false)
        }
        // The first-page result and the load-more result share onReceiveList, which is told which
        // kind it got.
        mViewModel.shopListRes.observe(this) {
            val welfareListResponse = it as WelfareListResponse
            onReceiveList(false, welfareListResponse)
        }
        mViewModel.moreShopListRes.observe(this) {
            val welfareListResponse = it as WelfareListResponse
            onReceiveList(true, welfareListResponse)
        }
        // Refreshed pages replace the matching goods in exchangeAdapter without resetting the
        // list.
        mViewModel.refreshShopListRes.observe(this) {
            val welfareListResponse = it as WelfareListResponse
            exchangeAdapter.updateGoods(welfareListResponse.goods)
        }
        mViewModel.bannerRes.observe(this) {
            val banners = it as WelfareBannerRes
            updateItemData(1, banners)
        }
    }

    /**
     * A fresh load replaces the goods and sets page to 1. Load-more adds 1 to page even when the
     * result is empty. Trace: page 0 is requested, and its reply sets page to 1. Load-more then
     * asks for page 1, and its reply sets page to 2.
     */
    private fun onReceiveList(isLoadMore: Boolean, welfareListResponse: WelfareListResponse) {
        if (!isLoadMore) {
            requireBinding().welfareRefresh.finishRefresh()
            exchangeAdapter.setNewData(welfareListResponse.goods)
            page = 1
        } else {
            if (welfareListResponse.goods.isEmpty()) {
                requireBinding().welfareRefresh.finishLoadMoreWithNoMoreData()
            } else {
                requireBinding().welfareRefresh.finishLoadMore()
                exchangeAdapter.addData(welfareListResponse.goods)
            }
            page += 1
        }

    }

    /*Banner渲染*/
    private fun bindBanner(holder: BaseViewHolder, item: WelfareViewItem) {
        // The image is hidden when there are no middle banners. Otherwise it shows only the first
        // one, and tapping it routes to that banner's target.
        val luckDogImg = holder.getView<ImageView>(R.id.luckDogImg)
        item.data?.let {
            val banners = it as WelfareBannerRes
            if (banners.`middle`.isEmpty()) {
                luckDogImg.gone()
            } else {
                luckDogImg.visible()
                LoadImageUtils.loadImage(luckDogImg, banners.`middle`.first().image)
                luckDogImg.setOnClickListener { vw ->
                    RouterUtils.startActivity(vw.context, banners.`middle`.first().target_uri)
                }
            }
        }
    }

    /*ouqi能量值专场的渲染*/
    private fun bindEnergyList(holder: BaseViewHolder, item: WelfareViewItem) {
        // The shared adapter is attached again on each bind. Its rows are built as a title, at
        // most two entries and a bottom item. For example, five entries give four rows: the title,
        // entries 0 and 1, and the bottom item.
        val energyList = holder.getView<RecyclerView>(R.id.energyList)
        energyList.layoutManager = LinearLayoutManager(context)
        energyList.adapter = recommendAdapter
        val needData = arrayListOf<MultiItemEntity>()
        needData.add(BlockTitle("能量值专场"))
        item.data?.let { pld ->
            val data = pld as OuQiRecommendResponse
            val loadMoreList = data.createLoadMoreList()
            if (loadMoreList.size > 2) {
                needData.addAll(loadMoreList.subList(0, 2))
            } else {
                needData.addAll(loadMoreList)
            }
            needData.add(ItemLastBottomBean())
            recommendAdapter.setNewData(needData)
        }
    }

    /*列表渲染*/

    private fun bindExchangeList(holder: BaseViewHolder, item: WelfareViewItem) {
        val recyclerView = holder.getView<RecyclerView>(R.id.itemexchangeList)
        // The decoration count is used as a guard that lets setup run only once. Otherwise each
        // rebind would stack one more decoration.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
            exchangeAdapter.toBindRecycleView(recyclerView)
            // With change animations off, in-place updates from updateGoods redraw the cells
            // without an animation.
            recyclerView.itemAnimator?.changeDuration = 0
            (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            val decoration = GridItemDecoration.Builder(requireContext()).setHead(true)
                .size(DensityUtil.dip2px(context, 8f))
                .color(requireContext().resources.getColor(R.color.white)).setHor(false).build()
            recyclerView.addItemDecoration(decoration)
        }
    }

    /* 排序和筛选的渲染*/
    private fun bindSortFilter(holder: BaseViewHolder, item: WelfareViewItem) {
        // The view is kept in a field so that the scroll listener, the floating copy and the
        // popups can reach it.
        val sortFilterLayout = holder.getView<SortAndFilterLayout>(R.id.exchangeSort)
        sortFilterLayout.isAutoShowPop = false
        this.sortFilterLayout = sortFilterLayout
        // Before a popup opens, the list scrolls by the bar's screen Y minus headerBottomY plus
        // the bar's height. For example, with the bar at 900, the header bottom at 200 and a
        // height of 100, that is 800 px. The popup opens 300 ms later.
        sortFilterLayout.onShowBeforListener = {
            val pos = IntArray(2)
            this.sortFilterLayout!!.getLocationOnScreen(pos)
            requireBinding().welfareList.smoothScrollBy(
                0, pos[1] - headerBottomY + this.sortFilterLayout!!.height
            )
            this.sortFilterLayout!!.postDelayed({
                it.invoke()
                bindFloatTabBitmap()
            }, 300)
        }
        item.data?.let {
            val filterConfig = it as FilterConfig
            sortFilterLayout.setSortFilterData(filterConfig)
            // A new sort or filter is stored for buildRequestParams, the floating copy is redrawn,
            // and the goods reload from page 0.
            sortFilterLayout.sortListener = {
                selectedSort = it
                bindFloatTabBitmap()
                requestShopList(false)
            }
            sortFilterLayout.filterListener = {
                extraParams2 = it
                bindFloatTabBitmap()
                requestShopList(false)
            }
        }
    }

    /**
     * The check compares exact classes, so only EnergyActivity itself, and not a subclass, shows
     * the back button and the other title.
     */
    private fun setupActivityHeader() {
        activity?.let { act ->
            if (act.javaClass == EnergyActivity::class.java) {
                requireBinding().fleaBack.visible()
                requireBinding().fleaBack.setOnClickListener {
                    act.finish()
                }
                requireBinding().fleaTitle.visible()
                requireBinding().welfareTitle.invisible()
            }
        }
        // Only Box rows open a detail screen. Taps on the title and bottom rows do nothing.
        recommendAdapter.setOnItemClickListener { adapter, view, position ->
            adapter?.data?.get(position)?.let {
                (it as? Box)?.let {
                    DIntent.showYiFanDetailActivity(context, it.id)
                }
            }

        }
        recommendAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter?.data?.get(position)
            when (view?.id) {
                R.id.like_layout -> {
                    // The position is saved before the request, because the collect observers read
                    // it when the result arrives. The request sends the reverse of the current
                    // favorite flag.
                    clickedPosition = position
                    if (item is Box) {
                        requireViewModel().addOrDeleteYifanCollect(item.id, !item.`is_favorite`)
                    }
                }

                R.id.lookAllBg -> {
                    RouterUtils.startActivity(view.context, RouterUtils.ROUTER_ENERGY_LIST)
                }


            }
        }
        // Measured once the header has been laid out, so headerBottomY reflects its real position.
        val headerLine = requireBinding().headerLine
        headerLine.post {
            val location = IntArray(2)
            headerLine.getLocationOnScreen(location)
            headerBottomY = location[1] + headerLine.height
        }
        // The floating copy is only an image, so a tap's x position chooses the action: the right
        // half opens the filter popup and the left half opens the sort popup. Every touch event is
        // consumed.
        requireBinding().sortLayoutBitmap.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                val isRightSide =
                    event.x > SystemUtils.getScreenWidth(activity!!) / 2
                if (isRightSide) {
                    sortFilterLayout?.toShowFilterPop()
                } else {
                    sortFilterLayout?.toShowSortPop(v)
                }
                bindFloatTabBitmap()
            }
            true
        }

        // The first child of the top visible row is checked. If it is the sort bar, the copy is
        // hidden, goods are loaded and the list is scrolling down, then a snapshot is taken and
        // shown. Otherwise the copy is hidden once at least three rows are attached.
        requireBinding().welfareList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val childAt = requireBinding().welfareList.getChildAt(0)
                val targetView = (childAt as ViewGroup).getChildAt(0)
                if (targetView is SortAndFilterLayout && requireBinding().sortLayoutBitmap.isGone() && exchangeAdapter.data.isNotEmpty() && dy > 0) {
                    val bitMap = GlobalUtils.viewConversionBitmap(targetView)
                    requireBinding().sortLayoutBitmap.setImageBitmap(bitMap)
                    requireBinding().sortLayoutBitmap.visible()
                } else {
                    if (requireBinding().sortLayoutBitmap.isVisible() && requireBinding().welfareList.childCount>=3) {
                        requireBinding().sortLayoutBitmap.gone()
                    }
                }
            }

        })
        //脚布局 作为sort布局的占位符
        val footerHolder = TextView(context).apply {
            height = DensityUtil.dip2px(context, 50f)
        }
        exchangeAdapter.addFooterView(footerHolder)
    }

    /**
     * Does nothing while the copy is hidden. Otherwise it takes a new snapshot of the sort bar 350
     * ms later, so the copy shows the bar as it is at that moment, not as it was when this method
     * was called.
     */
    private fun bindFloatTabBitmap() {
        if (requireBinding().sortLayoutBitmap.isGone()) {
            return
        }
        requireBinding().sortLayoutBitmap.postDelayed({
            val bitMap = GlobalUtils.viewConversionBitmap(sortFilterLayout!!)
            requireBinding().sortLayoutBitmap.setImageBitmap(bitMap)
        }, 350)
    }
}
