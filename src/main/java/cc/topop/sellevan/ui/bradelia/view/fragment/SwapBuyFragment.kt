/*
 * Shows a cabinet's items in a three-column grid in one of two modes: a post-sale buy list or a
 * swap list. The mode is held in swapType, set from outside or by the header tab strip.
 * requestData sends cabinetId and pageIndex to the buy presenter or the swap presenter according
 * to that mode. The presenters answer through showBradeLiaData, onGetSwapDataSuccess or
 * showOtherRecomd, and each of these fills the one shared adapter. setCabinetId, setSwapType and
 * setPageIndex take effect on the first load only if they are called before initContentView runs.
 */
package cc.topop.sellevan.ui.bradelia.view.fragment

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.ui.bradelia.model.BradeLiaBuyDataSource
import cc.topop.sellevan.ui.bradelia.presenter.BradeLiaBuyPresenterImpl
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.enumtype.PostSaleSwapType
import cc.topop.sellevan.bean.local.type.CommonRecyItemType
import cc.topop.sellevan.bean.requestbean.BradeLiaBuyRequest
import cc.topop.sellevan.bean.responsebean.BradeLiaLayoutType
import cc.topop.sellevan.bean.responsebean.BradeLiaMachine
import cc.topop.sellevan.bean.responsebean.BradeLiaMachineProduct
import cc.topop.sellevan.bean.responsebean.BradeLiaTitle
import cc.topop.sellevan.bean.responsebean.SwapMachineListResponse
import cc.topop.sellevan.bean.responsebean.SwapMachineProduct
import cc.topop.sellevan.bean.responsebean.SwapSwitchData
import cc.topop.sellevan.common.ext.getBradeLiaSellHelpContract
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.ui.base.view.fragment.core.BaseRecyFragment
import cc.topop.sellevan.ui.eggcabinet.presenter.BradeLiaSwapPresenterImpl
import cc.topop.sellevan.ui.bradelia.BradeLiaSwapSelectProductDialogFragment
import cc.topop.sellevan.ui.bradelia.adapter.BradeLiaTopicMachineAdapter2
import cc.topop.sellevan.ui.widget.EmptyFooterView
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.android.synthetic.main.fragment_swap_buy2.*
import cc.topop.sellevan.ui.eggcabinet.contract.BradeLiaSwapPresenter
import cc.topop.sellevan.ui.eggcabinet.contract.BradeLiaSwapView
import cc.topop.sellevan.ui.eggcabinet.model.EggCabinetDataSource
import cc.topop.sellevan.ui.bradelia.contract.BradeLiaBuyPresenter
import cc.topop.sellevan.ui.bradelia.contract.BradeLiaBuyView

class SwapBuyFragment : BaseRecyFragment(), BradeLiaBuyView,
    BradeLiaSwapView {
    /**
     * While this is null, requestData sends nothing, so the screen stays empty until setCabinetId
     * supplies an id.
     */
    private var cabinetId: Long? = null
    private lateinit var mPresenter: BradeLiaBuyPresenter
    private lateinit var mSwapPresenter: BradeLiaSwapPresenter
    private var swapType: PostSaleSwapType? = null
    /**
     * Only setPageIndex changes this. It goes unchanged to both presenters, and with 1 as the
     * fallback it sets the swap dialog's type.
     */
    private var pageIndex: Int? = 1
    /**
     * Two places write this: the adapter's switch callback and the swap presenter's isUserOn
     * reply. getSwapData reads it on every swap request.
     */
    private var swapSwitchOn: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_swap_buy2
    }

    override fun initContentView() {
        super.initContentView()
        // Both presenters must exist before requestData runs, because they are lateinit and
        // reading them earlier would throw.
        mPresenter = BradeLiaBuyPresenterImpl(this, BradeLiaBuyDataSource())
        mSwapPresenter = BradeLiaSwapPresenterImpl(this, EggCabinetDataSource())
        setupViews()
        // First load. It does nothing if cabinetId was never set.
        requestData(false)
    }

    private fun setupViews() {
        iv_back.setOnClickListener {
            AppActivityManager.getAppManager().finishActivity()
        }
        iv_swap_buy_cabinet.setOnClickListener {
            DIntent.showEggCabinetActivity(context)
        }
        iv_question.setOnClickListener {
            RouterUtils.startActivity(requireContext(), getBradeLiaSellHelpContract())
        }
        // The tab is selected before the default below is applied, so an unset type selects
        // position 0.
        head_view.mPagerSlidingTabStrip?.setSelectPos(swapType?.type ?: 0)
        head_view.mPagerSlidingTabStrip?.mOnTabClickListener = { position, _ ->
            onStripTabClick(position)
        }
        // Post-sale is the default mode, and load-more is enabled only in that mode.
        this.swapType = swapType ?: PostSaleSwapType.TYPE_POST_SALE
        refreshLayout2?.setEnableLoadMore(this.swapType == PostSaleSwapType.TYPE_POST_SALE)
    }


    private fun onStripTabClick(position: Int) {
        // Maps the tapped position back to a type and reloads the list for the new mode.
        swapType = PostSaleSwapType.buildType(position)
        refreshLayout2?.setEnableLoadMore(swapType == PostSaleSwapType.TYPE_POST_SALE)
        requestData(false)
    }

    // 赋值给 ui
    private fun bindHeadView(context: Context, machine: BradeLiaMachine?) {
        // The header receives machine as it is, including null.
        head_view.setData(machine)
    }

    override val recyclerView2: RecyclerView? get() {
        return rv_data
    }

    override val refreshLayout2: GachaSwipeRefreshLayout? get() {
        return swipe_refresh_layout
    }

    override fun setupRecyclerView() {
        // The decoration draws 6dp gaps in the page background colour. The footer is added only
        // while a context is attached.
        super.setupRecyclerView()
        context?.let {
            recyclerView2?.addItemDecoration(
                GridItemDecoration.Builder(it)
                    .color(it.resources.getColor(R.color.oqs_page_bg_color))
                    .size(DensityUtil.dip2px(it, 6f)).build()
            )
            (getRealAdapter() as BradeLiaTopicMachineAdapter2?)?.addFooterView(EmptyFooterView(it))
        }
    }

    override fun createAdapter(): BaseQuickAdapter<*, *> {
        val bradeLiaTopicMachineAdapter = BradeLiaTopicMachineAdapter2()
        // Flipping the swap switch stores the new state and reloads, so the request carries the
        // new value.
        bradeLiaTopicMachineAdapter.checkedChangeListener = { _, isNoProductSwapElg ->
            this.swapSwitchOn = isNoProductSwapElg
            requestData(false)
        }
        bradeLiaTopicMachineAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position)
            // A post-sale product opens the buy screen with its source id, source type and product
            // id. A swap product opens a bottom dialog instead.
            if (item is BradeLiaMachineProduct) {
                DIntent.showPostSaleBuyActivity(
                    context,
                    BradeLiaBuyRequest(item.source_id, item.source_type, item.product_id)
                )
            } else if (item is SwapMachineProduct) {
                val bradeLiaSwapSelectProductDialogFragment: BradeLiaSwapSelectProductDialogFragment =
                    BradeLiaSwapSelectProductDialogFragment().withSwapType(pageIndex ?: 1)
                // The listener keeps both the dialog and this fragment, so finishing the dialog
                // both closes it and reloads this list.
                bradeLiaSwapSelectProductDialogFragment.setOnDialogCompleteOptionListener(
                    SwapSelectCompleteListener(
                        dialog = bradeLiaSwapSelectProductDialogFragment,
                        swapBuyFragment = this
                    )
                )
                bradeLiaSwapSelectProductDialogFragment
                    .withSwapProduct(item)
                    .showBottomDialogFragment(activity)
            }
        }
        return bradeLiaTopicMachineAdapter
    }

    override fun getLayoutManager(): GridLayoutManager {
        // Three columns. Below, a span of 1 takes one third of a row and a span of 3 takes the
        // full row.
        return GridLayoutManager(context, 3)
    }

    override fun getSpanSizeLookup(): BaseQuickAdapter.SpanSizeLookup {
        return object : BaseQuickAdapter.SpanSizeLookup {
            override fun getSpanSize(gridLayoutManager: GridLayoutManager?, position: Int): Int {
                // When the adapter returns no item here, entryType is null, no check matches and
                // the else branch gives a full row.
                val entry:MultiItemEntity? = (getRealAdapter() as BradeLiaTopicMachineAdapter2?)?.getItem(position)
                val entryType: Int? = entry?.itemType
                val isEntryStatusItem =
                    entryType == BradeLiaLayoutType.TYPE_ITEM_RELATE ||
                            entryType == BradeLiaLayoutType.TYPE_ITEM_SWAP
                val isEntryGachaItem =
                    entryType == BradeLiaLayoutType.TYPE_ITEM_POST_SALE
                val isEntryTypeItem =
                        entryType ==
                    BradeLiaLayoutType.TYPE_ITEM_SWAP_HEAD ||      // 顶部 head
                entryType ==
                    BradeLiaLayoutType.TYPE_ITEM_TITLE             // 中间 title
                val isEntryEmptyItem = entryType == BradeLiaLayoutType.TYPE_EMPTY

                val isHomeFirstTopItem = entryType == CommonRecyItemType.TYPE_ITEM_FIRST_TOP2
                val isHomeEmptyItem = entryType == CommonRecyItemType.TYPE_ITEM_EMPTY
                val isHomeLastBottomItem = entryType == CommonRecyItemType.TYPE_ITEM_LAST_BOTTOM
                val isHomeVerGeItem = entryType == CommonRecyItemType.TYPE_ITEM_VER_GE
                // Branches are tested top to bottom, so if two constants share a value the earlier
                // branch decides. For example, a TYPE_ITEM_POST_SALE item gets span 1, giving
                // three per row, while a TYPE_ITEM_TITLE item gets span 3 and sits alone.
                val itemSpanSize = when {
                    isEntryStatusItem -> 1
                    isEntryGachaItem -> 1
                    isEntryTypeItem -> 3
                    isEntryEmptyItem -> 3
                    isHomeFirstTopItem -> 3
                    isHomeEmptyItem -> 1
                    isHomeLastBottomItem -> 3
                    isHomeVerGeItem -> 3
                    else -> {
                        // Returns straight from getSpanSize, so unknown types get a full row.
                        return 3
                    }
                }
                return itemSpanSize
            }
        }
    }

    override fun requestData(isLoadMore: Boolean) {
        if (cabinetId != null) {
            // Inside with, this is the cabinet id as a non-null Long. If swapType matches neither
            // mode, no request is made.
            with(cabinetId!!) {
                if (swapType == PostSaleSwapType.TYPE_POST_SALE) {
                    mPresenter.getBradeLiaBuyData(this, pageIndex, isLoadMore)
                } else if (swapType == PostSaleSwapType.TYPE_SWAP) {
                    // The swap request takes no isLoadMore flag, so it always passes the stored
                    // pageIndex and switch state.
                    mSwapPresenter.getSwapData(this,pageIndex,swapSwitchOn)
                }
            }
        }
    }

    override fun showBradeLiaData(
        postSaleDataList: List<MultiItemEntity>,
        otherRecomdDataList: List<MultiItemEntity>,
        machine: BradeLiaMachine?
    ) {
        context?.let {
            bindHeadView(it, machine)
            (getRealAdapter() as BradeLiaTopicMachineAdapter2?)?.let { adapter ->
                val list = mutableListOf<MultiItemEntity>()
                // Row order: post-sale items, then a title row with the see_other_gacha text, then
                // the recommendations. For example, 4 items and 2 recommendations give 7 rows.
                list.addAll(postSaleDataList)
                list.add(BradeLiaTitle(getString(R.string.see_other_gacha)))
                list.addAll(otherRecomdDataList)
                setListData(list, false)
            }
        }
    }

    // 赋值给 ui {item1,item2...}
    override fun onGetSwapDataSuccess(
        resBean: SwapMachineListResponse,
        machine: BradeLiaMachine?,
        isUserOn : Boolean
    ) {
        // Keeps the server's switch state so the next swap request sends it back.
        this.swapSwitchOn = isUserOn
        context?.let {
            bindHeadView(it, machine)
            (getRealAdapter() as BradeLiaTopicMachineAdapter2?)?.apply {
                // Swap mode is enabled on the adapter before the list is replaced.
                setSwapMode(true)
                // If products is null, the header is still updated but the list is left as it was.
                resBean.products?.let {
                    val list = mutableListOf<MultiItemEntity>()
                    list.addAll(it)
                    // The switch row goes in at index 0, so it is always first. For example, 5
                    // products give 6 rows with the switch on top.
                    list.add(0, SwapSwitchData(isUserOn))
                    setListData(list, false)
                }
            }
        }
    }

    override fun showOtherRecomd(otherRecomdList: List<MultiItemEntity>) {
        (getRealAdapter() as BradeLiaTopicMachineAdapter2?)?.let { adapter ->
            setListData(otherRecomdList, true, false)
        }
    }

    /**
     * Read by setupViews and requestData. A null value falls back to post-sale in setupViews.
     */
    fun setSwapType(swapType: PostSaleSwapType?) {
        this.swapType = swapType
    }

    /**
     * A null id stops requestData from sending anything.
     */
    fun setCabinetId(cabinetId: Long?) {
        this.cabinetId = cabinetId
    }

    /**
     * Passed unchanged to both presenters and to the swap dialog.
     */
    fun setPageIndex(pageIndex: Int?) {
        this.pageIndex = pageIndex
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
