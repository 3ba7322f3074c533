/*
 * Shows a three-column grid of the user's cabinet toys and lets them pick toys to sell or to put
 * into an order, depending on the cabinet type passed in the intent. Paging is driven by the
 * view-model observers: each non-empty page is merged into mWholeEggDataList and the next page is
 * requested at once. The first empty page or an error ends the chain; the list is then sorted and
 * handed to the adapter. After any selection change, refreshUi recomputes the shared count and
 * total fields before the bottom bar, commit button and free-shipping panel redraw from them, and
 * subclasses supply the commit action.
 */
package cc.topop.sellevan.ui.buy.view

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.enumtype.CabinetType
import cc.topop.sellevan.bean.responsebean.EggCabinetResponseBean
import cc.topop.sellevan.bean.responsebean.EggCabinetResponseBean.ProductsBean
import cc.topop.sellevan.common.ext.filterRepeatCabinet
import cc.topop.sellevan.common.ext.getPostageRule
import cc.topop.sellevan.common.ext.setDynamicPrice
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.isVisible
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.GachaSpannableStringBuilder
import cc.topop.sellevan.common.utils.LabelClickableSpan
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.databinding.ActivityBaseBuyBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.eggcabinet.view.adapter.EggCabinetAdapter2
import cc.topop.sellevan.ui.eggcabinet.view.fragment.EggCabinetViewModel
import cc.topop.sellevan.ui.pop.TipsPop
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented

@QAPMInstrumented
abstract class BaseBuyActivity<T : EggCabinetViewModel, V : ActivityBaseBuyBinding> @JvmOverloads constructor(private val layoutId: Int = R.layout.activity_base_buy) :
    NewBaseVMActivity<T, V>(), View.OnClickListener {
    /**
     * True when every eligible item is checked; also true when there are no eligible items, so
     * readers must check mSellCount too.
     */
    protected var allSelect: Boolean = false
    /**
     * Sum of payment worth over checked eligible items, recomputed by checkProductState.
     */
    protected var mSellTotal: Int = 0
    /**
     * Number of checked eligible items; the commit button is enabled only when this is above zero.
     */
    protected var mSellCount: Int = 0
    protected var mDataType: CabinetType? = null
    /**
     * Set from the search extra in titleInit; chooses the search request over the plain list
     * request in loadData.
     */
    private var isSearch: Boolean = false
    private val sWholeEggAdapter: EggCabinetAdapter2 = EggCabinetAdapter2()
    protected var searchBeanStr: String = ""
    /**
     * Free-shipping threshold from app config; -1 means no config yet, which keeps the postage
     * panel hidden.
     */
    private var freeShippingQuantity = -1

    /**
     * Working list built across pages; reassigned on reload and after sorting, so a new instance
     * replaces it each time.
     */
    private var mWholeEggDataList: ArrayList<ProductsBean> = ArrayList()
    private fun initClick() {
        mBinding().iBottom.viewCheckMask.setOnClickListener(this)
        mBinding().iBottom.tvCommitButton.setOnClickListener { onOkClick() }
    }

    abstract fun onOkClick()

    /**
     * Collects the checked items from the adapter's current data, not from mWholeEggDataList, so
     * it reflects what was last passed to setNewData.
     */
    fun getSelectData(): ArrayList<ProductsBean> {
        val selectList = ArrayList<ProductsBean>()
        for (bean in sWholeEggAdapter.data) {
            if (bean is EggCabinetResponseBean.ProductsBean && bean.isChecked) {
                selectList.add(bean)
            }
        }
        return selectList
    }

    /**
     * 初始化RecyclerView
     */
    protected fun initRecyclerView() {
        mBinding().basebuyRefreshLayout.setEnableLoadMore(false)
        sWholeEggAdapter.cabinetType = mDataType
        // Blocked items show a tip popup with the reason instead of toggling. Types other than the
        // two handled ones toggle any item.
        sWholeEggAdapter.setOnItemClickListener { baseQuickAdapter, _, position ->
            val dataBean =
                baseQuickAdapter.data[position] as ProductsBean
            var errorMessage = ""
            if (mDataType === CabinetType.TYPE_DONT_WANT_BUY) {
                // 如果想要出售
                if (dataBean.isProtect) {
                    // 已保护的无法出售
                    errorMessage = resources.getString(R.string.already_protected_cannot_sale_tip)
                } else if (dataBean.isSellable == false) {
                    //判断是否可出售
                    errorMessage = resources.getString(R.string.egg_cannot_sale)
                } else {
                    toggleProductChecked(dataBean, position)
                }
            } else if (mDataType === CabinetType.TYPE_PLACE_ORDER) {
                // 如果想要下单
                if (dataBean.state == 2 || dataBean.state == 3) {
                    // 预定中 无法下单
                    errorMessage = resources.getString(R.string.egg_reserve_cannot_put_order)
                } else if (dataBean.state == 4) {
                    //待支付无法下单
                    errorMessage = resources.getString(R.string.cannot_place_order_bacause_not_pay)
                } else if (dataBean.state == 5) {
                    // 代表售卖状态
                    errorMessage = resources.getString(R.string.cannot_place_order_bacause_selling)
                } else if (dataBean.state == 7) {
                    // 代表交换状态
                    errorMessage = resources.getString(R.string.cannot_place_order_bacause_swapping)
                } else {
                    toggleProductChecked(dataBean, position)
                }
            } else {
                // 默认状态
                toggleProductChecked(dataBean, position)
            }
            // Only the blocked branches set a message, so a successful toggle shows no popup.
            if (!TextUtils.isEmpty(errorMessage)) {
                TipsPop(this, centerMsg = errorMessage, cancelText = "").showOqsPop()
            }
        }
        mBinding().recyData.setLayoutManager(GridLayoutManager(this, 3))
        mBinding().recyData.setAdapter(sWholeEggAdapter)
        mBinding().recyData.addItemDecoration(
            GridItemDecoration.Builder(this)
                .setHor(true).setHead(false).color(resources.getColor(R.color.oqs_page_bg_color))
                .size(resources.getDimension(R.dimen.dp_6).toInt()).build()
        )
        // Pull-to-refresh restarts from page 0 and clears the working list; load-more is off
        // because every page is fetched automatically.
        mBinding().basebuyRefreshLayout.setOnRefreshListener { loadData(false) }
    }

    /**
     * Order matters: checkProductState writes allSelect, mSellCount and mSellTotal, and the three
     * later calls only read them.
     */
    protected fun refreshUi() {
        checkProductState()
        updateSelectAllState()
        updateCommitButton()
        refreshSummary()
    }

    /**
     * 追加数据
     */
    private fun appendProducts(responseBean: EggCabinetResponseBean) {
        // mPager is advanced before the next request, so loadData(true) asks for the following
        // page. An empty page still increments it, but the chain stops there.
        mPager += 1
        if (responseBean.products.isNullOrEmpty()) {
            sortAndRefreshList()
        } else {
            // Duplicates already in the working list are filtered out before appending, so
            // overlapping pages do not add the same toy twice.
            val filterRepeatData =
                filterRepeatCabinet(mWholeEggDataList, responseBean.products)
            mWholeEggDataList.addAll(filterRepeatData)
            // Requests the next page right away, so a full load takes one request per page plus a
            // final empty one.
            loadData(true)
        }
    }

    override fun registerObserver() {
        // All four result streams feed the same append path, so list and search results page
        // identically.
        mModel().cabinetListRes.observe(this) {
            appendProducts(it!!)
        }
        mModel().moreCabinetListRes.observe(this) {
            appendProducts(it!!)
        }
        mModel().searchaCabinetListRes.observe(this) {
            appendProducts(it!!)
        }
        mModel().moreSearchCabinetListRes.observe(this) {
            appendProducts(it!!)
        }
        // On an error, whatever was loaded so far is still sorted and shown, and the refresh
        // spinner is stopped.
        mModel().cabinetListErrorRes.observe(this) { sortAndRefreshList() }

        // The config request runs only if mDataType is already TYPE_PLACE_ORDER here, so titleInit
        // has to set it first.
        if (CabinetType.TYPE_PLACE_ORDER == mDataType) {
            globalViewModel.getAppConfig()
        }
        globalViewModel.configRes.observe(this){
            this.freeShippingQuantity = it.free_shipping_quantity
            refreshSummary()
        }
    }

    private fun refreshSummary() {
        val selectedCountStr = mSellCount.toString()
        val totalSelectText = "已选择 $selectedCountStr 件玩具"
        val tvSelectCountStyle = SpannableStringBuilder(totalSelectText)
        // The first occurrence of the count string is coloured. For mSellCount 12 the text is "已选择
        // 12 件玩具", so the span covers indices 4 to 6.
        val startIndex = totalSelectText.indexOf(selectedCountStr)
        val endIndex = startIndex + selectedCountStr.length
        tvSelectCountStyle.setSpan(
            ForegroundColorSpan(Color.rgb(242, 119, 81)),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mBinding().tvAlreadySelect.setText(tvSelectCountStyle)
        if (CabinetType.TYPE_PLACE_ORDER == mDataType && freeShippingQuantity != -1) {
            mBinding().clPostageTipLayout.visible()
            // Sums each checked item's free_shipping_quantity, counting null as 0.
            val total = getSelectData().map { it.free_shipping_quantity ?: 0 }.sum()

            val required = freeShippingQuantity
            val remain = freeShippingQuantity - total
            // Example with a threshold of 10: selected quantities summing to 7 give remain 3, a
            // "还差3" prompt and progress 7. A sum of 12 gives remain -2, so the full branch runs,
            // progress is capped at 10 and the label reads "当前 : 12/10".
            if (remain > 0) {
                // 显示差的
                val countStr = remain.toString()
                val descString = "还差$countStr [<猫爪>] 就可以包邮啦~ 包邮规则>"
                mBinding().tvPostageDesc.text = GachaSpannableStringBuilder(descString)
                    .setSpan(
                        ForegroundColorSpan(resources.getColor(R.color.oqs_color_home_progress_pink)),
                        countStr
                    )
                    .setSpanAllIndexForClickSpan({
                        RouterUtils.startActivity(
                            this,
                            getPostageRule()
                        )
                    }, "包邮规则>")
                    .setSpan(
                        UnderlineSpan(),
                        "包邮规则>",
                    ).setSpan(
                        ForegroundColorSpan(resources.getColor(R.color.oqs_color_blue)),
                        "包邮规则>"
                    ).setSpanAllIndexForImageSpanCatPaw("[<猫爪>]")
                    .build()
                // LinkMovementMethod is needed for the clickable rule link to receive taps.
                mBinding().tvPostageDesc.movementMethod = LinkMovementMethod.getInstance()
                mBinding().mpvProgress.setData(total)
                mBinding().ivPostagePawButton.setImageResource(R.mipmap.gacha_icon_postage_paw_button_gray)
            } else {
                // 显示集满的
                val countStr = required.toString()
                val descString = "您已集满$countStr [<猫爪>] 本单可包邮 包邮规则>"
                mBinding().tvPostageDesc.text = GachaSpannableStringBuilder(descString)
                    .setSpan(
                        ForegroundColorSpan(resources.getColor(R.color.gacha_icon_cat_paw_pink)),
                        countStr
                    )
                    .setSpan(LabelClickableSpan({
                        RouterUtils.startActivity(
                            this,
                            getPostageRule()
                        )
                    }), "包邮规则>")
                    .setSpan(
                        UnderlineSpan(),
                        "包邮规则>",
                    ).setSpan(
                        ForegroundColorSpan(resources.getColor(R.color.oqs_color_blue)),
                        "包邮规则>"
                    )
                    .setSpanAllIndexForImageSpanCatPaw("[<猫爪>]")

                    .build()
                mBinding().tvPostageDesc.movementMethod = LinkMovementMethod.getInstance()

                mBinding().ivPostagePawButton.setImageResource(R.mipmap.gacha_icon_postage_paw_button)
                mBinding().mpvProgress.setData(freeShippingQuantity)
            }

            val totalStr = total.toString()

            // The total is coloured by matching its text, so the first occurrence of that number
            // in the label gets the span.
            mBinding().tvProgressDesc.text =
                GachaSpannableStringBuilder("当前 : $total/$required")
                    .setSpan(ForegroundColorSpan(resources.getColor(R.color.oqs_color_red)), totalStr)
                    .build()


        } else {
            mBinding().clPostageTipLayout.gone()
        }
    }

    /**
     * Eligibility differs by type. Selling needs unprotected, sellable items. Ordering excludes
     * items that are selling, reserved, awaiting payment or being swapped. For any other type
     * nothing is counted, so mSellCount is 0.
     */
    private fun checkProductState() {
        var isAllChecked = 0
        var totalBadge = 0
        var selectCount = 0
        if (mDataType === CabinetType.TYPE_DONT_WANT_BUY) {
            for (bean in mWholeEggDataList) {
                // Only eligible items count toward the totals; a checked item that is not eligible
                // is ignored.
                if (!bean.isProtect && bean.isSellable == true) {
                    selectCount++
                    if (bean.isChecked) {
                        isAllChecked++
                        totalBadge += bean.payment?.worth ?: 0
                    }
                }
            }
        } else if (mDataType === CabinetType.TYPE_PLACE_ORDER) {
            for (bean in mWholeEggDataList) {
                if (!bean.isSelling() && !bean.isReserve() && !bean.isNotFillingPay() && !bean.isSwapping()) {
                    selectCount++
                    if (bean.isChecked) {
                        isAllChecked++
                        totalBadge += bean.payment?.worth ?: 0
                    }
                }
            }
        }
        // With zero eligible items this compares 0 with 0 and sets allSelect true.
        allSelect = isAllChecked == selectCount
        mSellCount = isAllChecked
        mSellTotal = totalBadge
    }

    protected fun updateSelectAllState() {
        // The mSellCount check stops an empty or fully ineligible list from showing as all
        // selected.
        if (mSellCount != 0 && allSelect) {
            mBinding().iBottom.totalSelectHookView.setChecked(true)
            mBinding().iBottom.tvSelectAll.setTextColor(
                resources.getColor(
                    R.color.oqs_color_red
                )
            )
        } else {
            mBinding().iBottom.totalSelectHookView.setChecked(false)
            mBinding().iBottom.tvSelectAll.setTextColor(
                resources.getColor(
                    R.color.gacha_color_font_dark
                )
            )
        }
        // The price is written only while the total price view is visible.
        if (mBinding().iBottom.tvTotalPrice.isVisible()) {
            mBinding().iBottom.tvTotalPrice.setDynamicPrice(
                ConvertUtil.convertPrice(mSellTotal),
                mBinding().iBottom.tvTotalPrice
            )
        }
    }


    protected fun updateCommitButton() {
        if (CabinetType.TYPE_DONT_WANT_BUY == mDataType) {
            // 设置为玩具箱出售文本
            mBinding().iBottom.tvCommitButton.setText(getString(R.string.sell_out))
        } else {
            // 设置为直接购买文本
            mBinding().iBottom.tvCommitButton.setText(getString(R.string.confirm))
        }
        mBinding().iBottom.tvCommitButton.setEnable(mSellCount > 0)
    }

    private fun toggleProductChecked(
        dataBean: EggCabinetResponseBean.ProductsBean,
        position: Int
    ) {
        // These guards repeat the click handler's rules using the bean's status methods. Any item
        // that fails them is left unchanged and the UI is not refreshed.
        if (dataBean.isReserve() && CabinetType.TYPE_PLACE_ORDER == mDataType) {
            return
        }
        if (dataBean.isProtect && CabinetType.TYPE_DONT_WANT_BUY == mDataType) {
            return
        }
        if (dataBean.isSellable == false && CabinetType.TYPE_DONT_WANT_BUY == mDataType) {
            return
        }
        if (dataBean.isNotFillingPay() && CabinetType.TYPE_PLACE_ORDER == mDataType) {
            return
        }
        if (dataBean.isSelling() && CabinetType.TYPE_PLACE_ORDER == mDataType) {
            return
        }
        if (dataBean.isSwapping() && CabinetType.TYPE_PLACE_ORDER == mDataType) {
            return
        }
        dataBean.isChecked = !dataBean.isChecked
        // Only this cell is rebound, then totals and bars are recomputed from the working list.
        sWholeEggAdapter.notifyItemChanged(position)
        refreshUi()

    }

    /**
     * Removes items by id and then recomputes the selection totals.
     */
    protected fun removeProducts(removedIds: ArrayList<Long>) {
        removeProductsById(removedIds)
        refreshUi()
    }

    private fun removeProductsById(removedIds: ArrayList<Long>) {
        // 从列表中移除首个匹配id的玩具
        removedIds.forEach {
            // Only the first item with each id is removed; an id with no match gives null, and
            // removing null leaves the list unchanged.
            val item = mWholeEggDataList.firstOrNull { cItem ->
                cItem.id == it
            }
            mWholeEggDataList.remove(item)
        }

        // The whole adapter is rebound because removals can be scattered.
        sWholeEggAdapter.notifyDataSetChanged()
    }


    /**
     * Gives items a sort key and sorts ascending, so lower keys come first. When selling,
     * protected items get 9 and unsellable items get 10, which moves them to the end, while state
     * 2 or 3 gets 0. When ordering, state 4 gets 1. Other items keep their existing sortState.
     */
    private fun sortAndRefreshList() {
        mBinding().basebuyRefreshLayout.finishRefresh()
        if (CabinetType.TYPE_DONT_WANT_BUY == mDataType) {
            for (bean in mWholeEggDataList) {
                if (bean.isProtect) {
                    bean.sortState = 9
                } else if (bean.isSellable == false) {
                    bean.sortState = 10
                } else if (bean.state == 2 || bean.state == 3) {
                    bean.sortState = 0
                }
            }
        } else if (CabinetType.TYPE_PLACE_ORDER == mDataType) {
            for (bean in mWholeEggDataList) {
                if (bean.state == 4) {
                    bean.sortState = 1
                }
            }
        }
        // sortedWith is stable, so items with equal keys keep their load order.
        mWholeEggDataList = ArrayList(mWholeEggDataList.sortedWith(compareBy { it.sortState }))
        sWholeEggAdapter.setNewData(mWholeEggDataList)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * refreshUi runs first so the bottom bar shows zero counts before any data arrives;
     * loadData(false) then starts the page chain.
     */
    override fun initView() {
        refreshUi()
        initClick()
        initRecyclerView()
        loadData(false)
    }

    public override fun loadData(isMore: Boolean) {
        super.loadData(isMore)
        // A fresh load discards the working list and restarts at page 0. A load-more keeps both.
        if (!isMore) {
            mWholeEggDataList = ArrayList()
            mPager = 0
        }
        if (isSearch) {
            mModel().searchaEggCabinet(searchBeanStr, mPager)
        } else {
            // The plain list request is sent with an empty filter map.
            mModel().getCabinetList(mPager, HashMap())
        }
    }

    override fun onClick(v: View?) {
        QAPMActionInstrumentation.onClickEventEnter(v, this)
        // Select-all is a no-op when every item is blocked: all reserved when ordering, or all
        // protected when selling.
        if (null != v && v.id == R.id.view_check_mask) {
            if (CabinetType.TYPE_PLACE_ORDER == mDataType) {
                val filter = mWholeEggDataList.filter { it.isReserve() }
                // An empty list passes this check too, since 0 equals 0, so the click does
                // nothing.
                if (filter.size == mWholeEggDataList.size) {
                    QAPMActionInstrumentation.onClickEventExit()
                    return
                }
            }
            if (CabinetType.TYPE_DONT_WANT_BUY == mDataType) {
                val filter = mWholeEggDataList.filter { it.isProtect }
                if (filter.size == mWholeEggDataList.size) {
                    QAPMActionInstrumentation.onClickEventExit()
                    return
                }
            }
            // The hook view's selected flag picks the branch: if selected, every item is
            // unchecked, including ineligible ones; otherwise only eligible items are checked.
            if (mBinding().iBottom.totalSelectHookView.isSelected) {
                for (bean in mWholeEggDataList) {
                    bean.isChecked = false
                }
            } else {
                if (mDataType === CabinetType.TYPE_DONT_WANT_BUY) {
                    for (bean in mWholeEggDataList) {
                        if (!bean.isProtect && bean.isSellable == true) {
                            bean.isChecked = true
                        }
                    }
                } else if (mDataType === CabinetType.TYPE_PLACE_ORDER) {
                    for (bean in mWholeEggDataList) {
                        if (!bean.isSelling() && !bean.isReserve() && !bean.isNotFillingPay() && !bean.isSwapping()) {
                            bean.isChecked = true
                        }
                    }
                }
            }
            sWholeEggAdapter.notifyDataSetChanged()
            refreshUi()
        }

        // The exit call is made on every path, including the two early returns above.
        QAPMActionInstrumentation.onClickEventExit()

    }

    override fun titleInit() {
        // The cabinet type defaults to placing an order when the extra is missing.
        mDataType = CabinetType.buildType(
            intent.getIntExtra(
                "TYPE_GO_BUY",
                CabinetType.TYPE_PLACE_ORDER.type
            )
        )
        searchBeanStr = intent?.getStringExtra("EGG_CABINET_BEAN")?:""
        // A missing or blank search extra means plain listing mode.
        isSearch = !searchBeanStr.isBlank()
        initTitle(title = "玩具柜")
    }


}
