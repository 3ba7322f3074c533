/*
 * Shows a bottom-anchored dialog for one cabinet item, the CabinetDetailProduct handed to show2,
 * and turns that item's flags into labels, one main commit button and a grid of action buttons.
 * initView reads the item once. It fills the texts and visibilities, picks the commit button's
 * mode and builds the action list with buildTabButtons. It then splits that list into rows of four
 * and posts layoutButtonRows so the container has been measured first. Clicks go through
 * handleTabClick, which either opens another screen or dialog and dismisses, or calls one of the
 * presenters created in initView. Presenter results come back through the view callbacks at the
 * bottom, which update the item's protect flag, open follow-up screens, or dismiss and ask
 * refreshListener to reload.
 */
package cc.topop.sellevan.ui.eggcabinet.view

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.CabinetTabButtonData
import cc.topop.sellevan.bean.local.enumtype.OqsCommonBtnType
import cc.topop.sellevan.bean.requestbean.CabinetSellProduct
import cc.topop.sellevan.bean.responsebean.CabinetDetail
import cc.topop.sellevan.bean.responsebean.CabinetDetailProduct
import cc.topop.sellevan.bean.responsebean.CabinetDetailProductResponse
import cc.topop.sellevan.bean.responsebean.CouponResponseBean
import cc.topop.sellevan.bean.responsebean.CouponValidList
import cc.topop.sellevan.bean.responsebean.EggCabinetProtectBean
import cc.topop.sellevan.bean.responsebean.BradeLiaMachine
import cc.topop.sellevan.bean.responsebean.LocalMachine
import cc.topop.sellevan.bean.responsebean.Machine
import cc.topop.sellevan.bean.responsebean.SwapDetailResponse
import cc.topop.sellevan.bean.responsebean.SwapMachineListResponse
import cc.topop.sellevan.bean.responsebean.SwapShopResponse
import cc.topop.sellevan.bean.responsebean.SwapUserResponse
import cc.topop.sellevan.bean.responsebean.Topic
import cc.topop.sellevan.common.ext.asActivity
import cc.topop.sellevan.common.ext.gachaRuncatching
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DlgFragmentBuilder
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.TimeUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.common.utils.sp.DialogShowOnceCacheUtils
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.base.view.fragment.core.BaseBottomDialogFragment
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment
import cc.topop.sellevan.ui.cabinetmvp.contract.CabinetDetailPresenter
import cc.topop.sellevan.ui.cabinetmvp.contract.CabinetDetailView
import cc.topop.sellevan.ui.mine.mecoupon.contract.CouponView
import cc.topop.sellevan.ui.cabinetmvp.contract.BradeLiaSwapListener
import cc.topop.sellevan.ui.cabinetmvp.contract.SwapCancelPresenter
import cc.topop.sellevan.ui.cabinetmvp.model.CabinetDetailModel
import cc.topop.sellevan.ui.cabinetmvp.model.EggCabinetModel
import cc.topop.sellevan.ui.cabinetmvp.model.SwapCancelModel
import cc.topop.sellevan.ui.cabinetmvp.presenter.CabinetDetailPresenterImpl
import cc.topop.sellevan.ui.cabinetmvp.presenter.EggCabinetPresenter
import cc.topop.sellevan.ui.cabinetmvp.presenter.SwapCancelPresenterImpl
import cc.topop.sellevan.ui.bradelia.contract.BradeLiaPresenter
import cc.topop.sellevan.ui.bradelia.contract.BradeLiaSwapView
import cc.topop.sellevan.ui.bradelia.model.BradeLiaModel
import cc.topop.sellevan.ui.bradelia.presenter.BradeLiaSwapPresenterImpl
import cc.topop.sellevan.ui.mine.mecoupon.contract.CouponListView
import cc.topop.sellevan.ui.mine.mecoupon.contract.CouponPresenter
import cc.topop.sellevan.ui.mine.mecoupon.model.CouponModel
import cc.topop.sellevan.ui.mine.mecoupon.presenter.CouponPresenterImpl
import cc.topop.sellevan.ui.machinebuy.view.OnCompleteBuyListener
import cc.topop.sellevan.ui.machinebuy.view.OnCabinetRefreshListener
import cc.topop.sellevan.ui.widget.AlertDialogFragment2
import cc.topop.sellevan.ui.widget.CabinetDialogBottomButtonView
import cc.topop.sellevan.ui.widget.GachaCatPawView
import cc.topop.sellevan.ui.widget.OqsCommonButtonView
import cc.topop.sellevan.ui.widget.ProtectButton
import cc.topop.sellevan.ui.widget.ProtectButtonListener
import cc.topop.sellevan.ui.widget.dialogfragment.CabinetSwapGuideDialogFragment
import cc.topop.sellevan.ui.widget.dialogfragment.CabinetSwapSelectDialogFragment

/**
 * Implements several presenter view contracts so that this one instance can be passed as the view
 * to all five presenters built in initView. Callbacks from those contracts that the dialog has no
 * use for are left empty or only call super.
 */
class CabinetDialogFragment : BaseDialogFragment(), CabinetDetailView, CouponListView, CouponView,
    BradeLiaSwapView, BradeLiaSwapListener {


    /**
     * Used only to toggle protection from the protect button. The outcome is applied in
     * onProtectStateChanged.
     */
    private lateinit var presenter: EggCabinetPresenter
    /**
     * Used only to load the cabinet detail for a state-4 item, and onCabinetDetailLoaded stores
     * the loaded detail in cabinetDetail.
     */
    private lateinit var cabinetDetailPresenter: CabinetDetailPresenter
    /**
     * Used only by onCouponClick to fetch the coupons that can be applied to the amount still due.
     */
    private lateinit var couponPresenter: CouponPresenter
    /**
     * Used only to cancel a consignment after the user confirms in showCancelConsignmentDialog.
     */
    private lateinit var bradeLiaPresenter: BradeLiaPresenter
    /**
     * Nullable and assigned in initView. While it is null, the cancel-swap button does nothing.
     */
    private var swapCancelPresenter: SwapCancelPresenter? = null
    /**
     * Stays null until onCabinetDetailLoaded runs, so onCouponClick is a no-op before that.
     */
    private var cabinetDetail: CabinetDetail? = null
    private var couponValidList: CouponValidList? = null
    /**
     * The item this dialog shows. show2 must set it before the dialog's view is created, because
     * initView reads it once. When it is null, initView skips all item-dependent setup.
     */
    private var cabinetProduct: CabinetDetailProduct? = null
    /**
     * Not used for layout. It is only echoed back unchanged in protectListener.onProtectChanged.
     */
    private var position = 0
    /**
     * True when the item's state is 4. That selects the "pay the balance" commit button and the
     * loading of the cabinet detail.
     */
    private var isStateFour = false
    private var dialogListener: CabinetDialogListener? = null
    private var refreshListener: OnCabinetRefreshListener? = null


    private var cabinetImage: ImageView? = null
    private var titleText: TextView? = null
    private var commitButton: OqsCommonButtonView? = null
    private var protectButton: ProtectButton? = null
    private var bottomLayout: LinearLayout? = null


    /**
     * Builds the action buttons in a fixed order: sell, consignment, swap actions, consignment
     * management, then one see-machine button. Example: an item that is not hidden, sellable,
     * unprotected, consignable and swappable, not selling, with source_type 1, gives sell,
     * consignment, exchange and see-machine. That is four buttons, so one row. An item that is
     * both swapping and selling gets sell, cancel swap, modify swap, cancel consignment, modify
     * price and see-machine, which makes a row of four and a row of two.
     */
    private fun buildTabButtons(): ArrayList<CabinetTabButtonData> {

        val btns = ArrayList<CabinetTabButtonData>()
        // With isHideActions set, sell, consignment and see-machine are left out. Only the swap
        // and consignment-management buttons can remain.
        if (!isHideActions) {
            // The sell button is enabled only when the item is sellable and not protected.
            if (cabinetProduct?.isSellable == true) {
                btns.add(
                    CabinetTabButtonData(
                        "去变卖",
                        R.mipmap.gacha_icon_cabinet_sell,
                        cabinetProduct?.isProtect != true,
                        CabinetTabButtonData.ID_SELL
                    )
                )
            } else {
                // A non-sellable item still shows the sell button, but always disabled.
                btns.add(
                    CabinetTabButtonData(
                        "去变卖",
                        R.mipmap.gacha_icon_cabinet_sell,
                        false,
                        CabinetTabButtonData.ID_SELL
                    )
                )
            }

            // Consignment is enabled only for an unprotected item, the same rule
            // updateProtectState applies later.
            if (isConsignable()) {
                btns.add(
                    CabinetTabButtonData(
                        "寄售",
                        R.mipmap.gacha_icon_cabinet_consignment,
                        cabinetProduct?.isProtect != true,
                        CabinetTabButtonData.ID_CONSIGNMENT
                    )
                )
            }

        }


        // Swappable is checked first, so an item flagged both swappable and swapping only gets the
        // plain exchange button.
        if (cabinetProduct?.isSwappable == true) {
            btns.add(
                CabinetTabButtonData(
                    "去交换",
                    R.mipmap.gacha_icon_cabinet_exchange,
                    cabinetProduct?.isProtect != true,
                    CabinetTabButtonData.ID_EXCHANGE
                )
            )

        } else if (cabinetProduct?.isSwapping == true) {
            btns.add(
                CabinetTabButtonData(
                    "取消交换",
                    R.mipmap.gacha_icon_cabinet_exchange_cacel,
                    cabinetProduct?.isProtect != true,
                    CabinetTabButtonData.ID_EXCHANGE_CANCEL
                )
            )
            // Modify-swap is built enabled even for a protected item, and updateProtectState never
            // changes it.
            btns.add(
                CabinetTabButtonData(
                    "修改交换",
                    R.mipmap.gacha_icon_cabinet_modify_price,
                    true,
                    CabinetTabButtonData.ID_MODIFY_SWAP_PRICE
                )
            )
        }
        //取消寄售改价
        if (cabinetProduct?.isSelling == true) {
            // Both consignment-management buttons are always enabled and are added even when
            // isHideActions is set.
            btns.add(
                CabinetTabButtonData(
                    "取消寄售",
                    R.mipmap.gacha_icon_cabinet_exchange_cacel,
                    true,
                    CabinetTabButtonData.ID_CANCEL_CONSIGNMENT
                )
            )
            btns.add(
                CabinetTabButtonData(
                    "修改价格",
                    R.mipmap.gacha_icon_cabinet_modify_price,
                    true,
                    CabinetTabButtonData.ID_MODIFY_CONSIGNMENT_PRICE
                )
            )
        }
        // All three labels share ID_SEE_MACHINE. handleTabClick decides the target again from
        // source_type, using its own groups: 1 or 2, 4 or 22, and 16.
        if (!isHideActions) {
            val sourceType = cabinetProduct?.source_type
            if (sourceType == 1) {
                btns.add(
                    CabinetTabButtonData(
                        "查看蛋机",
                        R.mipmap.gacha_icon_cabinet_see_machine,
                        true,
                        CabinetTabButtonData.ID_SEE_MACHINE
                    )
                )
            } else if (sourceType == 16) {
                btns.add(
                    CabinetTabButtonData(
                        "查看盒机",
                        R.mipmap.gacha_icon_cabinet_see_machine,
                        true,
                        CabinetTabButtonData.ID_SEE_MACHINE
                    )
                )
            } else {
                // Covers every other source_type, including 2, 4 and 22, which handleTabClick
                // still routes to a detail screen.
                btns.add(
                    CabinetTabButtonData(
                        "去购买",
                        R.mipmap.gacha_icon_cabinet_see_machine,
                        true,
                        CabinetTabButtonData.ID_SEE_MACHINE
                    )
                )
            }
        }
        return btns

    }

    private var clickableView: View? = null

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * Lays out the rows from initView's split, each with at most four buttons of equal width.
     * Example: a 1000 px container with dp_52 at 156 px keeps width 156 and gives interval (1000 -
     * 624) / 3 ≈ 125 px. A 300 px container shrinks each button to 75 px and the interval becomes
     * 0.
     */
    private fun layoutButtonRows(mBottoms: ArrayList<ArrayList<CabinetTabButtonData>>) {
        bottomLayout?.let { bottomLayout ->
            var width = this.resources.getDimension(R.dimen.dp_52)

            // Buttons shrink to a quarter of the container only when four default-width buttons
            // would not fit. A width of 0, meaning not yet measured, keeps the default width.
            if ((this.bottomLayout?.width ?: 0) < width * 4 && (this.bottomLayout?.width ?: 0) != 0) {
                width = (this.bottomLayout?.width ?: 0) / 4f
            }

            val interval =
                ((this.bottomLayout?.width ?: 0) - width * 4) / 3

            // Clears old rows so that a second call does not stack duplicate buttons.
            bottomLayout.removeAllViews()
            mBottoms.forEachIndexed { index, row ->
                val layout = LinearLayout(context)
                layout.orientation = LinearLayout.HORIZONTAL
                val layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                // The top margin separates rows, so the first row sits flush with the container.
                if (index != 0) {
                    layoutParams.topMargin =
                        this.resources.getDimension(R.dimen.gacha_interval_medium)
                            .toInt()
                }
                bottomLayout.addView(layout, layoutParams)
                row.forEachIndexed { idx, it ->
                    val cabinetBtnView =
                        CabinetDialogBottomButtonView(context!!, null)

                    val linearParam =
                        LinearLayout.LayoutParams(width.toInt(), LinearLayout.LayoutParams.WRAP_CONTENT)
                    linearParam.gravity = Gravity.CENTER
                    // The last button in a row gets no right margin, so four buttons plus three
                    // gaps add up to the container width.
                    if (idx != row.size - 1) {
                        linearParam.rightMargin = interval.toInt()
                    }
                    layout.addView(cabinetBtnView, linearParam)
                    cabinetBtnView.setData(it)
                    // The listener captures the tab data from build time. updateProtectState only
                    // swaps in a copy with a different enabled flag, so the id routed here stays
                    // the same.
                    cabinetBtnView.setOnClickListener { view ->
                        handleTabClick(
                            it,
                            view
                        )
                    }
                }
            }
        }
    }

    /**
     * Dispatches a tapped action by id. Navigation actions dismiss this dialog right away.
     * Cancel-swap and cancel-consignment keep it open and wait for a presenter call.
     */
    private fun handleTabClick(cabinetTab: CabinetTabButtonData, view: View) {
        when (cabinetTab.id) {
            CabinetTabButtonData.ID_SEE_MACHINE -> {
                val integer = cabinetProduct?.source_type
                // Types 1 and 2 both open the direct-buy screen. is_shop is true only for type 2.
                if (integer == 1 || integer == 2) {
                    cabinetProduct?.let { m ->
                        val machine = Machine()
                        machine.is_shop = (m.source_type == 2)
                        machine.id = m.source_id
                        DIntent.showSwitchTwistEggDirectBuyActivity(context, machine)
                    }
                } else if (integer == 4 || integer == 22) {
                    cabinetProduct?.let {

                        DIntent.showYiFanDetailActivity(context, it.source_id)
                    }
                } else if (integer == 16) {
                    cabinetProduct?.let {
                        DIntent.showMachineBoxActivity(context, it.source_id)
                    }
                }
                // Dismisses for every source_type, even one that matched none of the branches
                // above and opened nothing.
                dismissAllowingStateLoss()
            }
            CabinetTabButtonData.ID_EXCHANGE -> {
                // Shows the swap guide while isShowSwapGuide says it should appear. Otherwise it
                // goes straight to the swap selection sheet.
                if (DialogShowOnceCacheUtils.isShowSwapGuide()) {
                    (CabinetSwapGuideDialogFragment().setCabinetProduct(cabinetProduct) as CabinetSwapGuideDialogFragment).showCabinetSwapGuideDialogFragment(
                        activity as BaseActivity
                    )
                } else {
                   (
                        CabinetSwapSelectDialogFragment().setCabinetProduct(cabinetProduct) as BaseBottomDialogFragment).showBottomDialogFragment(
                        activity as BaseActivity
                    )
                }

                dismissAllowingStateLoss()
            }
            // This dialog stays open here. onBradeLiaSwapCancel dismisses it and refreshes the
            // list once the cancel call succeeds.
            CabinetTabButtonData.ID_EXCHANGE_CANCEL -> {
                cabinetProduct?.id?.let {
                    swapCancelPresenter?.cancelSwap(it)
                }

            }
            // Reuses the swap selection sheet with modification turned on, instead of a separate
            // screen.
            CabinetTabButtonData.ID_MODIFY_SWAP_PRICE -> {
                (
                    CabinetSwapSelectDialogFragment().setCabinetProduct(cabinetProduct)
                        .setModifySwapEnable(true) as BaseBottomDialogFragment).showBottomDialogFragment(
                    activity as BaseActivity
                )
                dismissAllowingStateLoss()
            }
            // Only opens a confirmation dialog. This dialog is not dismissed here.
            CabinetTabButtonData.ID_CANCEL_CONSIGNMENT -> {
                showCancelConsignmentDialog()
            }
            CabinetTabButtonData.ID_CONSIGNMENT -> {
                startConsignment()
            }
            CabinetTabButtonData.ID_MODIFY_CONSIGNMENT_PRICE -> {
                startModifyConsignmentPrice()
            }
            // The listener receives id 0 when no item is set.
            CabinetTabButtonData.ID_SELL -> {
                dialogListener?.onSell(cabinetProduct?.id ?: 0)
                dismissAllowingStateLoss()
            }
            CabinetTabButtonData.ID_REPICK -> {
                DIntent.showCabinetRepickActivity(context, cabinetProduct?.id)
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Needs cabinetDetail from onCabinetDetailLoaded. The coupon list then arrives in
     * onCouponValidLoaded, which opens the payment screen.
     */
    private fun onCouponClick(view: View) {
        cabinetDetail?.let {
            couponPresenter.loadValidCoupons(it.id)
        }
    }

    private fun onShipClick(view: View) {
        // Hands delivery to the listener with id 0 if no item is set, then closes.
        dialogListener?.onDeliver(cabinetProduct?.id ?: 0)
        dismissAllowingStateLoss()
    }


    private fun isConsignable(): Boolean {
        return cabinetProduct?.isConsignable ?: false
    }

    /**
     * A selling item that is also protected is not matched here, so initView's commit-button
     * choice falls through to the later branches.
     */
    private fun isSellingUnprotected(): Boolean {
        return cabinetProduct?.isSelling == true && cabinetProduct?.isProtect != true
    }

    /**
     * Syncs the protect button's lock icon and the action buttons with the item's current protect
     * and sellable flags. It also runs when no item is set, in which case both flags are false.
     */
    private fun initClick() {
        val protect = cabinetProduct?.isProtect == true
        updateProtectState(
            protect,
            cabinetProduct?.isSellable == true
        )
        clickableView?.setOnClickListener {

        }
    }

    /**
     * Walks every row of bottomLayout and rewrites the enabled flag of each action button from the
     * protect state, calling init() on it to redraw. Modify-price, modify-swap, cancel-consignment
     * and see-machine buttons are left as they were built.
     */
    private fun updateProtectState(protect: Boolean, sellable: Boolean) {

        protectButton?.setLockState(protect)

        gachaRuncatching {

            val childCount = bottomLayout?.childCount ?: 0
            for (i in 0..childCount) {
                val childAt = bottomLayout?.getChildAt(i)
                if (childAt is LinearLayout) {
                    val count = childAt.childCount
                    for (j in 0..count) {
                        val childAt = childAt.getChildAt(j)
                        if (childAt is CabinetDialogBottomButtonView) {
                            val tab = childAt.mCabinetTabButtonData
                            val id = tab?.id
                            if (!(id == CabinetTabButtonData.ID_MODIFY_CONSIGNMENT_PRICE || id == CabinetTabButtonData.ID_MODIFY_SWAP_PRICE || id == CabinetTabButtonData.ID_CANCEL_CONSIGNMENT || id == CabinetTabButtonData.ID_SEE_MACHINE)) {

                                // These actions are allowed only while the item is unprotected.
                                if (id == CabinetTabButtonData.ID_EXCHANGE || id == CabinetTabButtonData.ID_CONSIGNMENT || id == CabinetTabButtonData.ID_EXCHANGE_CANCEL || id == CabinetTabButtonData.ID_REPICK) {
                                    childAt.mCabinetTabButtonData = tab?.copy(enabled = !protect)
                                    childAt.init()
                                } else if (id == CabinetTabButtonData.ID_SELL) {
                                    childAt.mCabinetTabButtonData =
                                        tab?.copy(enabled = (!protect && sellable))
                                    childAt.init()
                                }
                            }
                        }
                    }
                }
            }

        }

    }


    /**
     * Asks for confirmation before cancelling the consignment. Only the confirm button calls
     * bradeLiaPresenter, and the cancel button does nothing.
     */
    private fun showCancelConsignmentDialog() {
        activity?.asActivity()?.let {
            AlertDialogFragment2()
                .setTitleTxt("取消寄售")
                .setCancelText("取消")
                .setConfirmText("确认")
                .setCenterMsg("确认取消寄售吗?")
                .setOnAlertBtnListener(object : DlgFragmentBuilder.OnAlertBtnClickListener {
                    override fun onConfirmBtnClick(alertDlg: BaseDialogFragment) {
                        ToastUtils.showShortToast("取消寄售")
                        cabinetProduct?.let {
                            bradeLiaPresenter.cancelConsignment(
                                it.id
                            )
                        }
                    }

                    override fun onCancelBtnClick(alertDlg: BaseDialogFragment) {

                    }

                })
                .showDialogFragment(it)
        }

    }

    /**
     * Blocks consignment for a protected item with a toast. Otherwise it closes this dialog and
     * opens the publish screen for the item.
     */
    private fun startConsignment() {
        if (cabinetProduct?.isProtect == true) {
            context?.let {
                ToastUtils.showShortToast("扭蛋已保护，寄售请先取消\"保护\"")
                // The return sits inside context?.let. With no context the protected branch simply
                // ends without a toast, and it still does not publish.
                return
            }

        } else {
            // id, image and title must be non-null here, or the !! operators throw.
            dismissAllowingStateLoss()
            DIntent.showSellPublishActivity(
                context,
                CabinetSellProduct(
                    id = cabinetProduct?.id!!,
                    cabinetProduct?.image!!,
                    cabinetProduct?.title!!
                ).also {
                    it.isSellable = cabinetProduct?.isSellable ?: false
                })
        }
    }

    /**
     * Opens the same publish screen in modify mode. There is no protect check, matching the
     * modify-price button, which is always built enabled.
     */
    private fun startModifyConsignmentPrice() {
        dismissAllowingStateLoss()
        DIntent.showSellPublishActivity(
            context,
            CabinetSellProduct(
                id = cabinetProduct?.id!!,
                cabinetProduct?.image!!,
                cabinetProduct?.title!!,
                modify = true
            ).also {
                it.isSellable = cabinetProduct?.isSellable ?: false
            })
    }


    private var consignmentPrice: TextView? = null
    private var consignmentPriceLabel: TextView? = null

    /**
     * These two views show either the consignment deal price or, after onCabinetDetailLoaded, the
     * amount still due.
     */
    fun getConsignmentPriceLabelView(): TextView? {
        return consignmentPriceLabel
    }

    fun getConsignmentPriceView(): TextView? {
        return consignmentPrice
    }

    /**
     * Reuses the consignment price views to show the outstanding amount. It forces them visible
     * and overwrites any deal price initView set. A missing payment_due shows as 0.
     */
    override fun onCabinetDetailLoaded(cabinetDetail: CabinetDetail) {
        this.cabinetDetail = cabinetDetail
        consignmentPriceLabel?.visibility = View.VISIBLE
        consignmentPrice?.visibility = View.VISIBLE
        consignmentPriceLabel?.text = "待补款"
        consignmentPrice?.text = this.resources.getString(R.string.gacha_money_label) + ConvertUtil.convertPrice(this.cabinetDetail?.payment_due ?: 0)
    }

    /**
     * Stores the coupons, opens the payment screen with the detail, the coupons and the item's
     * source_id (0 if missing), then closes this dialog.
     */
    override fun onCouponValidLoaded(couponValidList: CouponValidList) {
        this.couponValidList = couponValidList
        activity?.run {
            DIntent.showSupplementMoneyActivity(
                activity, cabinetDetail, this@CabinetDialogFragment.couponValidList,
                cabinetProduct?.source_id ?: 0
            )
        }
        dismissAllowingStateLoss()
    }

    /**
     * Lets the caller mirror a confirmed protect change, together with the position it passed to
     * setPosition.
     */
    interface ProtectListener {
        fun onProtectChanged(isProtect: Boolean, position: Int)
    }

    private var protectListener: ProtectListener? = null

    /**
     * The setters return this so they can be chained before show2.
     */
    fun setProtectListener(protectListener: ProtectListener): CabinetDialogFragment {
        this.protectListener = protectListener
        return this
    }

    fun setPosition(position: Int): CabinetDialogFragment {
        this.position = position
        return this
    }

    private var isHideActions = false

    /**
     * Must be set before the dialog is shown, because initView and buildTabButtons read it only
     * once.
     */
    fun setHideActions(hideActions: Boolean): CabinetDialogFragment {
        isHideActions = hideActions
        return this
    }

    fun setRefreshListener(refreshListener: OnCabinetRefreshListener): CabinetDialogFragment {
        this.refreshListener = refreshListener
        return this
    }

    fun setDialogListener(mCabinetDialogListener: CabinetDialogListener): CabinetDialogFragment {
        dialogListener = mCabinetDialogListener
        return this
    }

    /**
     * Creates every presenter with this dialog as the view, binds the views, and then fills them
     * from cabinetProduct. Nothing item-specific is drawn if show2 was not given a product.
     */
    @SuppressLint("SetTextI18n")
    override fun initView() {
        presenter = EggCabinetPresenter(
            this,
            EggCabinetModel()
        )
        cabinetDetailPresenter = CabinetDetailPresenterImpl(
            this,
            CabinetDetailModel()
        )
        couponPresenter = CouponPresenterImpl(
            this,
            CouponModel()
        )
        swapCancelPresenter = SwapCancelPresenterImpl(
            this,
            SwapCancelModel()
        )
        bradeLiaPresenter =
            BradeLiaSwapPresenterImpl(
                this,
                BradeLiaModel()
            )

        cabinetImage = mContentView.findViewById(R.id.iv_cabinet_info)
        titleText = mContentView.findViewById(R.id.tv_cabinet_title)
        commitButton = mContentView.findViewById(R.id.gbv_commit)
        protectButton = mContentView.findViewById(R.id.pb_protect)

        val closeImage = mContentView.findViewById<ImageView>(R.id.iv_close)
        closeImage?.setOnClickListener { onCloseClick(it) }

        bottomLayout = mContentView.findViewById(R.id.ll_bottom)
        val payMoneyLabel =
            mContentView.findViewById<TextView>(R.id.tv_pay_money_label)

        consignmentPrice =
            mContentView.findViewById(R.id.tv_consignment_price)
        consignmentPriceLabel =
            mContentView.findViewById(R.id.tv_consignment_price_label)

        val pawPriceLabel =
            mContentView.findViewById<TextView>(R.id.tv_paw_price_label)
        val pawPrice =
            mContentView.findViewById<GachaCatPawView>(R.id.tv_paw_price)
        val consignmentSoldOutLabel =
            mContentView.findViewById<TextView>(R.id.tv_consignment_sold_out_label)
        val consignmentSoldOut =
            mContentView.findViewById<TextView>(R.id.tv_consignment_sold_out)
        val keepLabel =
            mContentView.findViewById<TextView>(R.id.tv_keep_label)
        val keep =
            mContentView.findViewById<TextView>(R.id.tv_keep)

        // Sends the opposite of the item's stored isProtect rather than the lock argument. The
        // item is only updated later in onProtectStateChanged.
        protectButton?.setMOnProtectListener(object : ProtectButtonListener {
            override fun onProtectSuccess(lock: Boolean) {
                cabinetProduct?.let {
                    presenter.changeProtect(
                        it.id,
                        !(cabinetProduct?.isProtect == true),
                        0,
                        false
                    )
                }

            }
        })
        // Hiding actions also hides the protect toggle.
        if (isHideActions) {
            protectButton?.visibility = View.GONE
        } else {
            protectButton?.visibility = View.VISIBLE
        }
        cabinetProduct?.let {
            isStateFour = it.state == 4
            LoadImageUtils.loadImageCenterCrop(
                cabinetImage!!,
                cabinetProduct!!.image
            )
            this.titleText?.text = cabinetProduct!!.title

            run {
                // Yifan takes priority over luck. Only items that are neither show the money label
                // plus the converted payment cost, where a missing cost shows as 0.
                payMoneyLabel?.text =
                    (if (cabinetProduct?.isYifan == true) "欧气赏" else if (cabinetProduct?.isLuck == true)
                        "能量值专场"
                    else this.resources.getString(R.string.gacha_money_label) + " " + ConvertUtil.convertPrice(
                        cabinetProduct?.payment?.cost ?: 0
                    ))
            }

            // Deal price and expiry are shown only for selling items, and each pair of views is
            // hidden when its value is missing.
            if (cabinetProduct?.isSelling == true) {
                if (cabinetProduct?.deal_price != null) {
                    consignmentPrice?.visibility = View.VISIBLE
                    consignmentPriceLabel?.visibility = View.VISIBLE
                    consignmentPrice?.text = this.resources.getString(R.string.gacha_money_label) + " " +ConvertUtil.convertPrice(cabinetProduct?.deal_price ?: 0L)
                } else {
                    consignmentPrice?.visibility = View.GONE
                    consignmentPriceLabel?.visibility = View.GONE
                }
                if (cabinetProduct?.deal_expires != null) {
                    consignmentSoldOutLabel?.visibility = View.VISIBLE
                    consignmentSoldOut?.visibility = View.VISIBLE
                    // origion_state 2 shows the reserve label in place of a countdown to
                    // deal_expires.
                    if (cabinetProduct?.origion_state == 2) {
                        consignmentSoldOut?.text = "预定"
                    } else
                        consignmentSoldOut?.text =
                            TimeUtils.getGapTime(cabinetProduct?.deal_expires ?: 0)
                } else {
                    consignmentSoldOutLabel?.visibility = View.GONE
                    consignmentSoldOut?.visibility = View.GONE
                }
            } else {
                consignmentPrice?.visibility = View.GONE
                consignmentPriceLabel?.visibility = View.GONE
                consignmentSoldOutLabel?.visibility = View.GONE
                consignmentSoldOut?.visibility = View.GONE
            }
            pawPrice?.setData(cabinetProduct?.free_shipping_quantity)
            //预订
            if (cabinetProduct?.isReserve == true
                || (cabinetProduct?.isSelling == true && cabinetProduct?.origion_state == 2)
                || (cabinetProduct?.isSwapping == true && cabinetProduct?.origion_state == 2)
            ) {
                if (cabinetProduct?.source_type == 2) {
                    keep?.text = cabinetProduct?.predict_info ?: "预定"
                } else if (cabinetProduct?.source_type == 4) {
                    keep?.text = "欧气赏预定"
                } else {
                    keep?.text = "预定"
                }

            } else {
                // Otherwise the keep time is a countdown to expires, with 0 passed when it is
                // missing.
                keep?.text = TimeUtils.getGapTime(cabinetProduct?.expires ?: 0)
            }
            when {
                // Branches are checked in order and the first match wins: selling-unprotected,
                // swapping, reserve, waiting for payment, state 4, ready, otherwise a disabled
                // ship button. Example: a swapping item that is also ready still shows the
                // disabled swapping text.
                isSellingUnprotected() -> {
                    commitButton?.setUnable()
                    commitButton?.setText("寄售中")
                }
                cabinetProduct?.isSwapping == true -> {
                    commitButton?.setUnable()
                    commitButton?.setText("交换中")
                }
                cabinetProduct?.isReserve == true -> {
                    commitButton?.setUnable()
                    commitButton?.setText("等待转现")
                }
                cabinetProduct?.isWaitFillMoney == true -> {
                    commitButton?.setUnable()
                    commitButton?.setText("等待补款")
                }
                // Only this branch loads the cabinet detail. Tapping the button before the detail
                // arrives does nothing.
                isStateFour -> {
                    commitButton?.setCommonBtnType(OqsCommonBtnType.TYPE_YELLOW)
                    commitButton?.setText("立即补款")
                    cabinetDetailPresenter.loadCabinetDetail(cabinetProduct?.id ?: 0L)
                    commitButton?.setOnClickListener { onCouponClick(it) }
                }
                // Only a ready item gets an active ship button.
                cabinetProduct?.isReady == true -> {
                    commitButton?.setCommonBtnType(OqsCommonBtnType.TYPE_YELLOW)
                    commitButton?.setText("去发货")
                    commitButton?.setOnClickListener {
                        onShipClick(it)
                    }
                }
                else -> {
                    commitButton?.setUnable()
                    commitButton?.setText("去发货")
                }
            }
            val buildTabButtons = buildTabButtons()
            val mRows = ArrayList<ArrayList<CabinetTabButtonData>>()
            var currentRow = ArrayList<CabinetTabButtonData>()
            // Starts a new row whenever the current row holds a multiple of four. The initial
            // empty list is never added. Example: six buttons become one row of four and one row
            // of two.
            buildTabButtons.forEachIndexed { index, cabinetTabButtonData ->
                if (currentRow.size % 4 == 0) {
                    currentRow = ArrayList<CabinetTabButtonData>().also {
                        it.add(cabinetTabButtonData)
                        mRows.add(it)
                    }
                } else {
                    currentRow.add(cabinetTabButtonData)
                }
            }

            // Deferred with post so bottomLayout has a measured width when layoutButtonRows sizes
            // the buttons.
            bottomLayout?.post { layoutButtonRows(mRows) }
        }

        initClick()
    }

    /**
     * Drops the listener so a late protect callback cannot reach it after destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        protectListener = null
    }

    override fun getLayout(): Int {
        return R.layout.dialog_fragment_cabinet
    }



    override val isShowStatusBar: Boolean
        get() = false

    override fun statusBarColor(): Int {
        return R.color.bg_egg_cabinet_dlg
    }


    override fun onResume() {
        super.onResume()
    }

    /**
     * Sizes the dialog window to full width and content height, anchored at the bottom with the
     * bottom-dialog animation. It expects the dialog window to exist, or the !! throws.
     */
    override fun onStart() {
        super.onStart()
        val window =
            dialog?.window
        val windowParams =
            window!!.attributes
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes.windowAnimations = R.style.BottomDialogAnimation
        window.setGravity(Gravity.BOTTOM)
    }

    override fun onCouponSelected(
        responseBean: CouponResponseBean,
        isBig: Boolean,
        position: Int
    ) {
    }

    /**
     * Sets the item before calling show, so that initView can read it when the view is created.
     */
    fun show2(
        activity: BaseActivity,
        cabinetDetailProduct: CabinetDetailProduct?
    ) {
        val transaction = activity.supportFragmentManager
        cabinetProduct = cabinetDetailProduct
        show(transaction, "fragment_share_dialog")
    }

    override fun onTopicLoaded(topic: Topic?) {
    }

    /**
     * Stores the server's protect flag on the item, with null treated as false. It then refreshes
     * the lock icon and the buttons and tells protectListener along with the saved position.
     */
    override fun onProtectStateChanged(responseBean: EggCabinetProtectBean) {
        cabinetProduct?.isProtect = responseBean.isProtect ?: false
        updateProtectState(
            responseBean.isProtect == true,
            cabinetProduct?.isSellable ?: false
        )
        protectListener?.onProtectChanged(responseBean.isProtect ?: false, position)
    }

    override fun onGetCabinetItemDetailSuccess(
        mCabinetDetailProductResponse: CabinetDetailProductResponse,
        position: Int
    ) {

    }

    /**
     * Clears the error state, then shows a lock or unlock failure toast depending on which change
     * was attempted.
     */
    override fun onLockError(lock: Boolean) {
        super.showError("")
        if (lock) {
            ToastUtils.showShortToast(getString(R.string.lock_fail))
        } else {
            ToastUtils.showShortToast(getString(R.string.unlock_fail))
        }
    }

    override fun onLocalMachinesLoaded(mLocalMachines: MutableList<LocalMachine>?, isBox: Boolean) {

    }

    override fun onDataEmpty() {

    }

    /**
     * Dismisses first, then asks the owner to reload its list.
     */
    override fun onRefreshAndDismiss() {
        dismissAllowingStateLoss()
        refreshListener?.onRefresh()
    }

    fun setCompleteBuyListener(mOnCompleteBuyListener: OnCompleteBuyListener): CabinetDialogFragment {
        return this
    }

    override fun onBradeLiaSwapCabinetDetailSuccess(detailResponse: SwapDetailResponse?) {
        super.onBradeLiaSwapCabinetDetailSuccess(detailResponse)
    }

    override fun onBradeLiaSwapOutUserSuccess(swapUserResponse: SwapUserResponse?) {

        super.onBradeLiaSwapOutUserSuccess(swapUserResponse)
    }

    override fun onBradeLiaSwapOutCabinetSuccess(listResponse: SwapMachineListResponse?) {
        super.onBradeLiaSwapOutCabinetSuccess(listResponse)
    }

    override fun onBradeLiaSwapCabinetSuccess() {
        super.onBradeLiaSwapCabinetSuccess()
    }

    override fun onBradeLiaSwapTradingSuccess() {
        super.onBradeLiaSwapTradingSuccess()
    }

    override fun onGetSwapDataSuccess(
        listResponse: SwapMachineListResponse?,
        machine: BradeLiaMachine?,
        isMine: Boolean
    ) {
        super.onGetSwapDataSuccess(listResponse, machine, isMine)
    }

    override fun onBradeLiaSwapMachinesSuccess(mSwapShopResponse: SwapShopResponse?, isBox: Boolean) {
        super.onBradeLiaSwapMachinesSuccess(mSwapShopResponse, isBox)
    }

    override fun onBradeLiaSwapCancel() {
        super.onBradeLiaSwapCancel()
        dismissAllowingStateLoss()
        //刷新
        refreshListener?.onRefresh()
    }
}
