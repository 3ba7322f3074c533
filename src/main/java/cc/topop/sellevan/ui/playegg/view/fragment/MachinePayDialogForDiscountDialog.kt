/*
 * Shows a bottom-sheet dialog with two tabs: one for paying for a machine, one for cutting its
 * price. Callers configure it through chained setters, then call showDialog. initView wires the
 * tabs and opens the starting one. The cut-price tab asks a DiscountPresenter for a Discount, and
 * onDiscountReceived caches it. showDiscountState then picks the progress view or the complete
 * view. All three content panels share one slot, and showView keeps just one of them visible.
 */
package cc.topop.sellevan.ui.playegg.view.fragment

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.Discount
import cc.topop.sellevan.bean.local.MachinePayData
import cc.topop.sellevan.bean.responsebean.EggDetailResponseBean
import cc.topop.sellevan.common.ext.asActivity
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.FontUtils
import cc.topop.sellevan.common.utils.SystemBarUtils
import cc.topop.sellevan.common.utils.WeChatUtils
import cc.topop.sellevan.common.utils.drawable.SimpleDrawable
import cc.topop.sellevan.common.utils.mta.MtaShareTpye
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment
import cc.topop.sellevan.ui.playegg.view.widget.HelperDiscountComplete
import cc.topop.sellevan.ui.playegg.view.widget.HelperDiscountProgress
import cc.topop.sellevan.ui.playegg.view.widget.MachinePayView2
import cc.topop.sellevan.ui.widget.PagerSlidingTabStrip2
import java.lang.ref.WeakReference
import cc.topop.sellevan.ui.playegg.contract.DiscountPresenter
import cc.topop.sellevan.ui.playegg.contract.DiscountView
import cc.topop.sellevan.ui.playegg.model.DiscountModel
import cc.topop.sellevan.ui.playegg.presenter.DiscountPresenterImpl
import cc.topop.sellevan.ui.widget.TabItem
import cc.topop.sellevan.ui.playegg.view.widget.HelpDiscountListener
import cc.topop.sellevan.ui.playegg.view.widget.MachinePaySelectInfo
import cc.topop.sellevan.ui.playegg.view.widget.MachinePaySelectListener
import cc.topop.sellevan.ui.playegg.view.fragment.PlayConfirmListener

open class MachinePayDialogForDiscountDialog : BaseDialogFragment(), DiscountView {

    /**
     * Holds a copy of the caller's data whose fragment reference points back at this dialog
     * weakly, so the data does not keep the dialog alive.
     */
    private var payData: MachinePayData? = null
    private var listener: PlayConfirmListener? = null
    private var payView: MachinePayView2? = null

    private var progressView: HelperDiscountProgress? = null
    private var completeView: HelperDiscountComplete? = null


    private var eggDetail: EggDetailResponseBean? = null
    private var discount: Discount? = null
    /**
     * True until a Discount arrives and again after dismissAllowingStateLoss, so reopening the
     * cut-price tab fetches fresh data instead of reusing the cached discount.
     */
    private var needsRefresh: Boolean = true

    /**
     * Read only in initView, so it must be set before the view is built to choose the starting
     * tab.
     */
    private var selectDiscountTab = false

    /**
     * Set in onStart and read by adjustContentHeight; it stays 0 until onStart has run.
     */
    private var dialogHeight = 0

    fun setSelectDiscountTab(selectDiscountTab: Boolean): MachinePayDialogForDiscountDialog {
        this.selectDiscountTab = selectDiscountTab
        return this
    }

    fun setEggDetail(eggDetail: EggDetailResponseBean?): MachinePayDialogForDiscountDialog {
        this.eggDetail = eggDetail
        return this
    }

    fun setPayData(payData: MachinePayData): MachinePayDialogForDiscountDialog {
        // The copy leaves the caller's own MachinePayData object unchanged.
        this.payData = payData.copy(mFragmentWeakReference = WeakReference(this))
        return this
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Lets the pay view handle results from the coupon screen it may have launched.
        payView?.onCouponResult(requestCode, resultCode, data)
    }

    override fun initView() {
        // An empty click handler consumes taps on the content, so they do not fall through to
        // whatever is behind it.
        mContentView?.setOnClickListener { }
        mContentView.apply {
            val ivClose = findViewById<View>(R.id.iv_close)!!
            ivClose.setOnClickListener { onCloseClick(it) }

            payView = findViewById(R.id.layout_machime_pay)

            progressView = findViewById(R.id.layout_discount_progress)
            completeView = findViewById(R.id.layout_discount_commplete)



            // Posted so the close icon has been laid out and has a real height before the panels
            // are sized from it.
            ivClose?.post {
                adjustContentHeight(ivClose)
            }

            payView?.setBackground(R.color.gacha_interal_line)

            val tabStrip = findViewById<PagerSlidingTabStrip2<TabItem>>(R.id.tab_strip)!!
            val tabItems = mutableListOf<TabItem>()
            tabItems.add(TabItem("购买"))
            tabItems.add(TabItem("砍价"))
            tabStrip.setData(tabItems)

            tabStrip.setTabSelectedListener(object :
                PagerSlidingTabStrip2.OnTabSelectedListener<TabItem> {
                override fun onTabSelected(position: Int, data: TabItem?) {
                    // Positions follow the order in which tabItems were added; any other position
                    // does nothing.
                    when (position) {
                        0 -> onPurchaseTabSelected()
                        1 -> onDiscountTabSelected()
                    }
                }

                override fun onTabUnselected(position: Int, dat: TabItem?) {

                }

            })

            findViewById<TextView>(R.id.tv_discount_max)!!.apply {
                // A machine without a discount value shows a maximum of 0.
                val discountValue = eggDetail?.machine?.discount_value ?: 0
                text = "最高可优惠${ConvertUtil.convertPrice(discountValue)}元"

                typeface = FontUtils.getTypeFace(context)

                background = SimpleDrawable().setSolid(resources.getColor(R.color.gacha_color_red2))
                    .setCornerRadius(resources.getDimension(R.dimen.dp_20)).build()
            }


            // The tab is selected and its handler is also called directly, so the panel is shown
            // whether or not selectPosition triggers onTabSelected.
            if (selectDiscountTab) {
                tabStrip.selectPosition(1)
                onDiscountTabSelected()
            } else {
                tabStrip.selectPosition(0)
                onPurchaseTabSelected()
            }
        }
    }

    /**
     * With a listener set through setOnPlayConfirmBtnClickListener, onClose goes to
     * ConfirmListenerDelegate, which also dismisses.
     */
    private fun onCloseClick(closeView: View) {
        listener?.onClose()
        dismissAllowingStateLoss()
    }

    override fun dismiss() {
        // Only this path notifies mOnDismissListener here; dismissAllowingStateLoss does not call
        // it in this class.
        mOnDismissListener?.onDismiss()
        super.dismiss()
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        needsRefresh = true
    }

    /**
     * Subtracts the close icon's height and two dimension values from dialogHeight, and gives that
     * height to all three panels. For example, 900 − 80 − 2 − 20 leaves 798 px. The float result
     * is truncated by toInt.
     */
    private fun adjustContentHeight(closeView: View) {
        val contentHeight = dialogHeight - closeView.height - mContentView.resources.getDimension(
            R.dimen.line_border_y
        ) - resources.getDimension(R.dimen.px_20).toInt()



        payView?.layoutParams?.height = contentHeight.toInt()
        progressView?.layoutParams?.height = contentHeight.toInt()
        completeView?.layoutParams?.height = contentHeight.toInt()
    }

    /**
     * The presenter is created lazily on first use and kept for later requests.
     */
    private fun requestDiscount() {
        if (presenter == null) {
            presenter = DiscountPresenterImpl(this, DiscountModel())
        }

        // Without a machine id no request is sent, so needsRefresh and discount stay as they were.
        val eggId = eggDetail?.machine?.id ?: return
        presenter?.loadDiscount(eggId)
    }

    private fun onPurchaseTabSelected() {
        showPurchaseState()
    }

    private fun showPurchaseState() {
        showView(payView)

        payView?.setData(payData)
        // The listener is replaced on every switch to this tab, and each copy forwards the
        // selection together with this dialog.
        payView?.mListener = object : MachinePaySelectListener {

            override fun onPaySelected(mMachinePaySelectInfo: MachinePaySelectInfo) {
                listener?.onConfirmBtnClick(mMachinePaySelectInfo, this@MachinePayDialogForDiscountDialog)
            }
        }
    }


    /**
     * Fetches when a refresh is due or nothing is cached; otherwise it shows the cached discount
     * right away. While a fetch is pending, the visible panel is not changed.
     */
    private fun onDiscountTabSelected() {
        if (needsRefresh) {
            requestDiscount()
        } else {
            if (discount == null) {
                requestDiscount()
            } else {
                showDiscountState()
            }
        }
    }

    /**
     * Called by the presenter with the loaded discount; caching it here lets later tab switches
     * skip the network.
     */
    override fun onDiscountReceived(discount: Discount) {
        this.discount = discount
        this.needsRefresh = false
        showDiscountState()
    }

    private fun showDiscountState() {
        // The progress view is used while the price can still be cut, and the complete view once
        // the cut has reached its maximum.
        if (canCutPrice()) {
            showView(progressView)

            progressView?.bindDiscount(
                eggDetail?.machine?.price ?: 0,
                discount ?: Discount()
            )

            progressView?.mHelpDiscountListener = object : HelpDiscountListener {
                override fun onHelpClick() {
                    context?.asActivity()?.apply {
                        WeChatUtils.share(
                            this, MtaShareTpye.Discount,
                            this@MachinePayDialogForDiscountDialog.getString(R.string.cut_price_msg),
                            shareData = discount?.share_data, true
                        )
                    }
                    // The dialog closes after the share is started, which also marks the data for
                    // refresh.
                    dismissAllowingStateLoss()
                }
            }


        } else {
            showView(completeView)

            completeView?.apply {
                // The balance is truncated to an Int; with no pay data it is 0.
                val balance = payData?.mBalance?.toInt() ?: 0
                val needPrice = eggDetail?.machine?.price ?: 0
                // The amount left to pay is the price minus the maximum cut, floored at 0. A price
                // of 1000 with max 300 gives 700; with max 1200 it gives 0.
                val packageCost = (eggDetail?.machine?.price ?: 0).let {
                    if (it > (discount?.max ?: 0)) {
                        it - (discount?.max ?: 0)
                    } else {
                        0
                    }
                }
                bindPrice(balance, needPrice, packageCost, discount?.id)

                mListener = object : MachinePaySelectListener {
                    override fun onPaySelected(mMachinePaySelectInfo: MachinePaySelectInfo) {
                        listener?.onConfirmBtnClick(mMachinePaySelectInfo, this@MachinePayDialogForDiscountDialog)
                    }
                }
            }

        }
    }

    private fun showView(view: View?) {
        // INVISIBLE rather than GONE keeps every panel's space in the layout. Passing null leaves
        // all three hidden.
        completeView?.visibility = View.INVISIBLE
        progressView?.visibility = View.INVISIBLE
        payView?.visibility = View.INVISIBLE

        view?.visibility = View.VISIBLE
    }


    override fun isShowStatusBar(): Boolean
        = false

    override fun onStart() {
        super.onStart()

        val window = dialog?.window
        val params = window?.attributes

        params?.width = ViewGroup.LayoutParams.MATCH_PARENT



        // The window height is the sum of three dimension resources. The navigation bar height is
        // added on top so the content is not covered by it.
        dialogHeight =
            resources.getDimension(R.dimen.dp_200).toInt() + resources.getDimension(R.dimen.px_237)
                .toInt() + resources.getDimension(R.dimen.px_20).toInt()
        params?.height = dialogHeight + SystemBarUtils.getNavigationBarHeight(context)

        window?.apply {
            setAttributes(params)
        }
        // The animation style and the bottom gravity are applied after the size attributes.
        params?.windowAnimations = R.style.BottomDialog
        window?.setGravity(Gravity.BOTTOM)

    }

    open fun showDialog(activity: BaseActivity): MachinePayDialogForDiscountDialog {
        val fm = activity.supportFragmentManager
        // Always uses the same tag, so a caller can look up the shown dialog in the activity's
        // fragment manager.
        show(fm, "fragment_play_egg_dlg_fragment")
        return this
    }


    fun setOnPlayConfirmBtnClickListener(onPlayConfirmListener: PlayConfirmListener): MachinePayDialogForDiscountDialog {
        // Wraps the caller's listener, so close events dismiss this dialog while confirm clicks
        // are passed through.
        listener = ConfirmListenerDelegate(onPlayConfirmListener, this)
        return this
    }

    private var presenter: DiscountPresenter? = null

    fun getDiscount(): Discount? {
        return discount
    }

    /**
     * A missing discount gives 0 < 0, which is false, so the complete view is shown. For example,
     * now 150 and max 300 gives true.
     */
    private fun canCutPrice():Boolean{
        val now = discount?.now ?: 0
        val max = discount?.max ?: 0
        return now < max
    }

    override fun getLayout(): Int {
        return R.layout.item_machine_pay_dialog_for_discount
    }

    /**
     * onClose dismisses the dialog itself rather than forwarding to the wrapped listener; only
     * onConfirmBtnClick reaches it.
     */
    class ConfirmListenerDelegate(val listener: PlayConfirmListener,val dialog: MachinePayDialogForDiscountDialog) :PlayConfirmListener{
        override fun onClose()  {
            dialog.dismissAllowingStateLoss()
        }

        override fun onConfirmBtnClick(mMachinePaySelectInfo: MachinePaySelectInfo, mDialog: BaseDialogFragment) {
            listener.onConfirmBtnClick(mMachinePaySelectInfo, mDialog)
        }
    }

    /**
     * Returns the wrapping delegate, not the listener originally passed in.
     */
    fun getListener(): PlayConfirmListener? {
        return listener
    }

}
