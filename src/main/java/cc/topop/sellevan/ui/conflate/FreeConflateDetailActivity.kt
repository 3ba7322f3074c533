/*
 * Shows the detail page of a free synthesis event, where the user picks items from their cabinet
 * to reach a target wish value and then synthesizes the target product. The view model loads a
 * `ConflateDetailRes`, and the observer copies it into the header views. The observer then calls
 * `updateProgress` to total the selected wishes and `applySort` to reorder the grid. Per-item
 * count popups change selections and call `updateProgress` again. `updateProgress` sets
 * `conflateTimes` and the button state, which the confirm popup and `toFreeConflate` use; success
 * or an overflow retry goes back through the view-model observers.
 */
package cc.topop.sellevan.ui.conflate

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.requestbean.ToConflateRequest
import cc.topop.sellevan.bean.responsebean.ConflateDetailRes
import cc.topop.sellevan.bean.responsebean.Product
import cc.topop.sellevan.bean.responsebean.ShareData
import cc.topop.sellevan.common.ext.getConflateTip
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.GachaSpannableStringBuilder
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.WeChatUtils
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.databinding.ConflateDetailHeaderBinding
import cc.topop.sellevan.databinding.ConflateSuccessLayoutBinding
import cc.topop.sellevan.databinding.ItemFreeConflateDetailRecycleHeaderBinding
import cc.topop.sellevan.databinding.LayoutFreeConflateConfirmBinding
import cc.topop.sellevan.databinding.LayoutFreeConflateDetailBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.pop.TipsPop
import cc.topop.sellevan.ui.widget.DefaultEmptyView
import cc.topop.sellevan.ui.widget.YifanImageWatcherDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.enums.PopupAnimation
import cc.topop.sellevan.account.UserSession
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * Every constructor parameter has a default, so Kotlin also emits the no-argument constructor the
 * platform needs to create the activity.
 */
class FreeConflateDetailActivity(private val layoutId: Int = R.layout.layout_free_conflate_detail) : NewBaseVMActivity<ConflateViewModel, LayoutFreeConflateDetailBinding>() {
    /**
     * Read from the "fusion_id" intent extra in titleInit and sent with every detail and synthesis
     * request; it falls back to 0 when the extra is missing.
     */
    private var fusionId: Int = 0
    private var shareData: ShareData? = null
    /**
     * Inflated in initView and used by applySort and the detail observer, so initView must run
     * before either of them touches the header.
     */
    private lateinit var mHeaderView: ItemFreeConflateDetailRecycleHeaderBinding
    /**
     * Latest response from the view model; null until the first load, and methods that depend on
     * it return early while it is null.
     */
    private var detailRes: ConflateDetailRes? = null
    /**
     * Total units selected across all items, recomputed by updateProgress and shown in the confirm
     * popup.
     */
    private var selectedCount: Int = 0
    /**
     * Whole percentage of the target wish cost that the selection covers; it can go far past 100.
     */
    private var progress: Int = 0
    private var curCountSort: Int = 0//0默认  1 倒序 2正序
    /**
     * Uses the same 0/1/2 encoding as curCountSort, where 1 sorts by wishes descending and 2
     * ascending.
     */
    private var curXinSort: Int = 0

    private val listAdapter: FreeConflateDetailListAdapter = FreeConflateDetailListAdapter()

    /**
     * Number of products one request will synthesize, equal to progress / 100 as set in
     * updateProgress.
     */
    private var conflateTimes: Int = 1

    private val mIconAllGray: Int = R.mipmap.icon_conflate_all_gray
    private val mIconUpRed: Int = R.mipmap.icon_conflate_up_red
    /**
     * Down arrow marks a descending column (state 1), the up arrow an ascending one (state 2), and
     * gray marks an inactive column.
     */
    private val mIconDownRed: Int = R.mipmap.icon_conflate_down_red

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
        mHeaderView = ItemFreeConflateDetailRecycleHeaderBinding.inflate(layoutInflater)
        mHeaderView.imgContent.setOnClickListener {
            onProductImageClick(it)
        }
        mHeaderView.tv3.setOnClickListener {
            onRuleClick(it)
        }
        mHeaderView.sortCount.setOnClickListener {
            onSortCountClick(it)
        }
        mHeaderView.sortXin.setOnClickListener {
            onSortXinClick(it)
        }
        // Initial order is wishes ascending (state 2) with the count column inactive; the first
        // load keeps this order because applySort is called with isref = true.
        mHeaderView.sortXin.setCompoundDrawablesWithIntrinsicBounds(
            0, 0,
            mIconUpRed, 0
        )
        curXinSort = 2
        mHeaderView.sortXin.isSelected = true
        mHeaderView.sortCount.setCompoundDrawablesWithIntrinsicBounds(
            0, 0,
            mIconAllGray, 0
        )
        curCountSort = 0
        mHeaderView.sortCount.isSelected = false
        listAdapter.addHeaderView(mHeaderView.root)
        val gridLayoutManager = GridLayoutManager(this, 3)
        listAdapter.run {
            // Because setHeaderAndEmpty is true, the header stays visible when there are no items,
            // and the empty view is pushed down by 60dp.
            setEmptyView(DefaultEmptyView(this@FreeConflateDetailActivity).setIvTopMar(DensityUtil.dip2px(this@FreeConflateDetailActivity,60f)))
            setHeaderAndEmpty(true)
        }
        mBinding().conflateDetailRecy.run {
            layoutManager = gridLayoutManager
            adapter = listAdapter
            addItemDecoration(
                GridItemDecoration.Builder(this@FreeConflateDetailActivity)
                    .size(DensityUtil.dip2px(this@FreeConflateDetailActivity, 12f))
                    .color(Color.TRANSPARENT)
                    .setHor(true)
                    .setBorder(false)
                    .build()
            )
        }
        listAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClicked(adapter, view, position)
        }
        listAdapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClicked(adapter, view, position)
        }
        // Only pull-to-refresh is enabled; the whole list comes from one detail request.
        mBinding().conflateDetailRefresh.setEnableLoadMore(false)
        mBinding().conflateDetailRefresh.setOnRefreshListener { onRefreshRequested(it) }

        mBinding().conflateBtn.setOnClickListener {
            onConflateClick(it)
        }
    }

    /**
     * Logged-out users are sent to login first. This check matters because updateProgress always
     * labels the button "立即合成" for them, so the text test alone would open the confirm popup.
     */
    private fun onConflateClick(it: View) {
        if (!UserSession.isLogin()) {
            DIntent.showGuideLoginActivity(this)
            return
        }
        // Branches on the label set by updateProgress. Only "立即合成" opens confirmation, and any
        // other label, such as not started or sold out, routes to the box screen instead.
        if (mBinding().conflateBtn.textView.text == "立即合成") {
            showConfirmPop()
        } else {
            RouterUtils.startActivity(this@FreeConflateDetailActivity, RouterUtils.ROUTER_BOX)
        }
    }

    private fun onProductImageClick(it: View) {
        // Does nothing until the detail has loaded; non-reserve products are labelled "现货" instead
        // of their predict info.
        detailRes?.let {
            val product = Product().apply {
                image = it.product_image
                name = it.product_name
                reserve = it.reserve
                predict_info = if (it.reserve) it.predictInfo else "现货"
                free_shipping_quantity = it.free_shipping_quantity
            }
            YifanImageWatcherDialog(this@FreeConflateDetailActivity)
                .setImgDatas(listOf(product), 0).showOqsPop()
        }
    }

    private fun onRuleClick(it: View) {
        // The note paragraph is repeated as the span target so that only that trailing paragraph
        // gets the red color and the 12dp size.
        val ruleText = GachaSpannableStringBuilder("在玩具柜中选择即将消耗的商品，心愿值总和达到目标商品的心愿值，即可合成目标商品；相同商品会优先消耗暂存期较短的。" +  "\n\n注：玩具柜可消耗商品的数量以页面实际显示为准，玩具柜内“不可合成”、“寄售中”、“保护中”、“待补尾款”等特殊状态的商品，不支持合成，则不显示在可消耗商品的序列中。")
            .setSpanAllIndexForColorSpan(resources.getColor(R.color.oqs_color_red),"注：玩具柜可消耗商品的数量以页面实际显示为准，玩具柜内“不可合成”、“寄售中”、“保护中”、“待补尾款”等特殊状态的商品，不支持合成，则不显示在可消耗商品的序列中。")
            .setSpanAllIndexForSizeSpan(DensityUtil.dip2px(this, 12f),"注：玩具柜可消耗商品的数量以页面实际显示为准，玩具柜内“不可合成”、“寄售中”、“保护中”、“待补尾款”等特殊状态的商品，不支持合成，则不显示在可消耗商品的序列中。")
            .build()
            TipsPop(this@FreeConflateDetailActivity, centerMsg = "", centerMsgBuilder = ruleText, cancelText = "").showOqsPop()
    }

    private fun onSortCountClick(it: View) {
        applySort(true)
    }

    /**
     * When isref is false, the clicked column's state cycles first. An inactive column (0) becomes
     * descending (1) and resets the other column to inactive. A descending column flips to
     * ascending (2), and an ascending one flips back to descending. The reload path passes isref =
     * true to keep the current order. The sort then replaces detail.items with a new list and
     * hands it to the adapter.
     */
    private fun applySort(sortByCount: Boolean, isref: Boolean = false) {
        val detail = detailRes ?: return
        if (isref.not()) {
            if (sortByCount) {
                when (curCountSort) {
                    0 -> {
                        mHeaderView.sortCount.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0,
                            mIconDownRed, 0
                        )
                        curCountSort = 1
                        mHeaderView.sortCount.isSelected = true
                        mHeaderView.sortXin.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0,
                            mIconAllGray, 0
                        )
                        curXinSort = 0
                        mHeaderView.sortXin.isSelected = false
                    }
                    2 -> {
                        mHeaderView.sortCount.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0,
                            mIconDownRed, 0
                        )
                        curCountSort = 1
                    }
                    else -> {
                        mHeaderView.sortCount.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0,
                            mIconUpRed, 0
                        )
                        curCountSort = 2
                    }
                }
            } else {
                when (curXinSort) {
                    0 -> {
                        mHeaderView.sortXin.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0,
                            mIconDownRed, 0
                        )
                        curXinSort = 1
                        mHeaderView.sortXin.isSelected = true
                        mHeaderView.sortCount.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0,
                            mIconAllGray, 0
                        )
                        curCountSort = 0
                        mHeaderView.sortCount.isSelected = false
                    }
                    2 -> {
                        mHeaderView.sortXin.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0,
                            mIconDownRed, 0
                        )
                        curXinSort = 1
                    }
                    else -> {
                        mHeaderView.sortXin.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0,
                            mIconUpRed, 0
                        )
                        curXinSort = 2
                    }
                }
            }
        }
        // The header's isSelected flag, not the state numbers, decides which column drives the
        // sort. Count order breaks ties by ascending wishes, and wish order breaks ties by
        // descending owner quantity. For example, in wishes ascending, items (wishes 2), (wishes
        // 5, owned 3) and (wishes 5, owned 1) come out in that order.
        if (mHeaderView.sortCount.isSelected) {
            if (curCountSort == 1) {
                detail.items.sortedWith(compareByDescending<ConflateDetailRes.ConflateDetailItem> { it.owner_quantity }.thenBy{ it.wishes })
                detail.items = detail.items.sortedWith(compareByDescending<ConflateDetailRes.ConflateDetailItem> { it.owner_quantity }.thenBy{ it.wishes }).toMutableList()
            } else {
                detail.items = detail.items.sortedWith(compareBy<ConflateDetailRes.ConflateDetailItem> { it.owner_quantity }.thenBy{ it.wishes }).toMutableList()
            }
        } else {
            if (curXinSort == 1) {
                detail.items = detail.items.sortedWith(compareByDescending<ConflateDetailRes.ConflateDetailItem> { it.wishes }.thenByDescending{ it.owner_quantity }).toMutableList()
            } else {
                detail.items = detail.items.sortedWith(compareBy<ConflateDetailRes.ConflateDetailItem> { it.wishes }.thenByDescending{ it.owner_quantity }).toMutableList()
            }
        }
        listAdapter.setNewData(detail.items)
    }

    private fun onSortXinClick(it: View) {
        applySort(false)
    }

    /**
     * Opens the same image viewer as the header, but also passes the product id.
     */
    private fun onItemClicked(adapter: BaseQuickAdapter<*, *>, it: View, pos: Int) {
        val item = listAdapter.data[pos]
        val product = Product().apply {
            image = item.product_image
            name = item.product_name
            reserve = item.reserve
            predict_info = if (item.reserve) item.predictInfo else "现货"
            free_shipping_quantity = item.free_shipping_quantity
            id = item.product_id
        }
        YifanImageWatcherDialog(this@FreeConflateDetailActivity)
                .setImgDatas(listOf(product), 0).showOqsPop()
    }

    /**
     * After the count popup fires its callback, every row is redrawn and the progress and
     * synthesis count are recomputed from the items' selected_count values.
     */
    private fun onItemChildClicked(adapter: BaseQuickAdapter<*, *>, it: View, pos: Int) {
        val item = listAdapter.data[pos]!!
        val dw = FreeConflateSelectCountPop(this@FreeConflateDetailActivity, item) {
            listAdapter.notifyDataSetChanged()
            updateProgress()
        }
        dw.showOqsPop(popupAnimation = PopupAnimation.ScaleAlphaFromCenter)
    }

    private fun onRefreshRequested(it: RefreshLayout) {
        mModel().getFreeConflateDetail(fusionId)
    }

    /**
     * Reloads on every resume, so changes made elsewhere, such as in the toy cabinet, show up when
     * the user returns.
     */
    override fun onResume() {
        super.onResume()
        mModel().getFreeConflateDetail(fusionId)
    }

    override fun registerObserver() {
        // Each delivery stops the refresh spinner, fills the header, sizes the progress bar to
        // wish_cost and recomputes progress. It then re-sorts the new items in the current order
        // without toggling it.
        mModel().conflateDetailRes.observe(this) {
            mBinding().conflateDetailRefresh.finishRefresh()
            detailRes = it
            LoadImageUtils.loadImage(mHeaderView.imgContent, it.product_image)

            mHeaderView.nameTv.text = it.product_name

            mHeaderView.gachaCatPawView.text = it.free_shipping_quantity.toString()

            mHeaderView.countTv.text =
                if (it.limit > 0) "剩余${it.quantity}件 限购${it.limit}件/人"
                else "剩余${it.quantity}件"

            // The mask shows when the event has not started or is sold out; "not started" takes
            // precedence in its text.
            mHeaderView.maskTv.visibleOrGone(!it.isStart || it.isSellOut)
            mHeaderView.maskTv.text = if (!it.isStart) "开始时间\n${it.startTime}" else if (it.isSellOut) "已售罄" else ""

            mHeaderView.xinTv.text = it.wish_cost.toString()

            mBinding().progressBar.max = it.wish_cost

            updateProgress()

            applySort(false, true)

            shareData = it.share_data
        }
        mModel().conflateRes.observe(this) {
            showSuccessPop()
        }
        // A tip containing "溢出" gets a confirm action that resubmits the same selection with the
        // last flag set to true. The selection is captured when the tip arrives, not when the user
        // confirms. Any other tip is shown with no action attached.
        mModel().continueConflate.observe(this) { tips ->
            if (tips.contains("溢出")) {
                val items = arrayListOf<ToConflateRequest.ConflateItem>()
                detailRes?.items?.forEach {
                    if (it.selected_count > 0) {
                        items.add(ToConflateRequest.ConflateItem(it.product_id, it.selected_count))
                    }
                }
                TipsPop(
                    this,
                    centerMsg = tips,
                    confirmLis = {
                        showLoading()
                        mModel().toFreeConflate(fusionId, conflateTimes, items, true)
                    }
                ).showOqsPop()
            } else {
                TipsPop(
                    this@FreeConflateDetailActivity,
                    centerMsg = tips,
                    cancelText = "",
                ).showOqsPop()
            }
        }
    }

    override fun titleInit() {
        val titleRoot = ConflateDetailHeaderBinding.inflate(layoutInflater)
        initTitle(title = "", customView = titleRoot.root)
        // Read here, so the detail requests sent later use the id passed in the intent.
        fusionId = this.intent.getIntExtra("fusion_id", 0)

        titleRoot.ivToysCabinet.setOnClickListener {
            onToysCabinetClick(it)
        }
        titleRoot.ivShare.setOnClickListener {
            onShareClick(it)
        }
        titleRoot.ivGuize.setOnClickListener {
            RouterUtils.startActivity(it.context, getConflateTip())
        }
    }

    private fun onToysCabinetClick(view: View) {
        DIntent.showEggCabinetActivity(this@FreeConflateDetailActivity)
    }

    private fun onShareClick(view: View) {
        // Does nothing until a detail response has supplied share data.
        shareData?.let { WeChatUtils.shareWechatMiniProject(this@FreeConflateDetailActivity, it) }
    }

    /**
     * Sums wishes × selected_count over the items. With wish_cost 300 and a selection of 4 × 50
     * plus 3 × 30, the total is 290, progress truncates to 96 and pCount is 0. A total of 650
     * gives 216% and pCount 2.
     */
    private fun updateProgress() {
        val detail = detailRes ?: return
        selectedCount = 0
        var cuXin = 0
        detail.items.forEach {
            if (it.selected_count > 0) {
                cuXin += it.wishes * it.selected_count
                selectedCount += it.selected_count
            }
        }

        progress = (cuXin.toFloat() / detail.wish_cost * 100).toInt()

        mBinding().progressTv.text = "${cuXin}/${detail.wish_cost}"

        mBinding().progressBar.progress = cuXin

        // Shrinks the percentage label once it reaches four or seven digits, so large overshoots
        // still fit.
        if (progress >= 1000000) {
            mBinding().progressPro.setTextSize(7.toFloat())
        } else if (progress >= 1000) {
            mBinding().progressPro.setTextSize(9.toFloat())
        } else {
            mBinding().progressPro.setTextSize(12.toFloat())
        }

        mBinding().progressPro.text = "${progress}%"
        mBinding().progressPro.isSelected = progress >= 100

        val pCount = progress/100
        
        // conflateTimes takes pCount as computed, including 0 and values of 10 or more; the 10+
        // branch only changes the tip text.
        conflateTimes = pCount

        if (pCount in 1..9)
            mBinding().progressTipTv.text =
                GachaSpannableStringBuilder("当前进度可一次合成${conflateTimes}个~")
                    .setSpanAllIndexForColorSpan(Color.parseColor("#FF5A5A"), conflateTimes.toString())
                    .build()
        else if (pCount >= 10) {
            mBinding().progressTipTv.text =
                GachaSpannableStringBuilder("单次最多合成10个，别加太多啦！")
                    .setSpanAllIndexForColorSpan(Color.parseColor("#FF5A5A"), 10.toString())
                    .build()
        }
        else
            mBinding().progressTipTv.text =
                GachaSpannableStringBuilder("每攒满100%即能合成一个，多攒多合。")
                    .setSpanAllIndexForColorSpan(Color.parseColor("#FF5A5A"), "100%")
                    .build()

        // The button is enabled only when the event has started, is not sold out and the selection
        // covers at least 100%.
        mBinding().conflateBtn.setEnable(!detail.isSellOut && detail.isStart && progress >= 100)
        if (!UserSession.isLogin()) {
            mBinding().conflateBtn.text = "立即合成"
        } else {
            if (!detail.isStart) {
                mBinding().conflateBtn.text = "暂未开始"
            } else {
                if (detail.isSellOut) {
                    mBinding().conflateBtn.text = "已售罄"
                } else {
                    mBinding().conflateBtn.text = "立即合成"
                }
            }
        }
    }

    /**
     * Reached only from the button, which updateProgress enables after a detail has loaded, so
     * detailRes is non-null here. The selection is rebuilt on confirm from items with
     * selected_count above zero, and the first request passes false as the last flag.
     */
    private fun showConfirmPop() {
        val vb = LayoutFreeConflateConfirmBinding.inflate(layoutInflater)
        LoadImageUtils.loadImage(vb.imgContent, detailRes!!.product_image)
        vb.tv3.text = conflateTimes.toString()
        val confirmText = GachaSpannableStringBuilder("确定消耗${selectedCount}个商品，合成${conflateTimes}个")
            .setSpanAllIndexForColorSpan(Color.parseColor("#FF5A5A"), selectedCount.toString())
            .setSpan(ForegroundColorSpan(Color.parseColor("#FF5A5A")), conflateTimes.toString(), false)
            .build()
            .append("【${detailRes!!.product_name}】吗？")
        vb.text1Desc.text = confirmText
        TipsPop(
            this@FreeConflateDetailActivity,
            title = "确认合成",
            centerMsg = "",
            confirmText = "立即合成",
            cancelText = "查看材料",
            confirmLis = {
                val items = arrayListOf<ToConflateRequest.ConflateItem>()
                detailRes?.items?.forEach {
                    if (it.selected_count > 0) {
                        items.add(ToConflateRequest.ConflateItem(it.product_id, it.selected_count))
                    }
                }
                showLoading()
                mModel().toFreeConflate(fusionId, conflateTimes, items, false)
            },
            centerView = vb.root
        ).showOqsPop()
    }

    /**
     * Requests a fresh detail first, so the page reloads behind the popup. The image and count
     * shown come from the values held before that reload.
     */
    private fun showSuccessPop() {
        mModel().getFreeConflateDetail(fusionId)
        val vb = ConflateSuccessLayoutBinding.inflate(layoutInflater)
        LoadImageUtils.loadImage(vb.imgContent, detailRes?.product_image)
        vb.countTv.text = "x$conflateTimes"
        TipsPop(
            this@FreeConflateDetailActivity,
            title = "恭喜获得",
            centerMsg = "",
            dismissTouchOut = false,
            confirmText = "去玩具柜",
            cancelText = "继续合成",
            confirmLis = {
                DIntent.showEggCabinetActivity(this@FreeConflateDetailActivity)
            },
            centerView = vb.root
        ).showOqsPop()
    }
}
