/*
 * Shows a bottom-sheet payment dialog for a machine box purchase. It is built from a
 * MachinePayDataForBox and a commit listener that are passed through chained setters before the
 * dialog is shown. When its views are set up, it wires the close, coupon and pay controls and
 * passes pay channels, balance and mini-pay target to the PaySelectBgStyleView. It then picks a
 * recommended coupon for a count of 1 and draws the price rows. mCouponId and mDeduct are shared
 * state: the best-coupon lookup fills them, a result from the coupon picker replaces them, and the
 * pay click reads them.
 */
package cc.topop.sellevan.ui.machinebox

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.TextAppearanceSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.CouponResponseBean
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.SystemBarUtils
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.TipsConfigsManager
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment
import cc.topop.sellevan.ui.machinebox.view.MachinePayDataForBox
import cc.topop.sellevan.ui.mine.mecoupon.view.MeCouponSelectActivity
import cc.topop.sellevan.ui.widget.GachaButtonView
import cc.topop.sellevan.ui.widget.pay.PaySelectBgStyleView

class MachineBoxPayDialogFragment : BaseDialogFragment() {
    /**
     * Sum of the three dimension resources read in onStart; the navigation bar height is added
     * only to the window height, not stored here.
     */
    private var windowHeight = 0

    private var mUnitView: TextView? = null

    private var mCouponStatusView: TextView? = null
    private var mTotalView: TextView? = null

    /**
     * Deduction of the chosen coupon, in the same integer units as unitPrice; null means no coupon
     * is applied, which refreshPriceViews shows as a gray prompt instead of a red discount.
     */
    private var mDeduct: Int? = null

    /**
     * Id of the chosen coupon, sent to the commit listener as a Long; stays null while no coupon
     * is chosen.
     */
    private var mCouponId: Int? = null
    /**
     * Must be set before the view is created, because initView reads it once to fill the dialog.
     */
    private var mPayData: MachinePayDataForBox? = null
    private var commitListener: MachineBoxPayCommitListener? = null

    override fun getLayout(): Int {
        return R.layout.dialog_fragment_machine_box_pay
    }

    override fun isShowStatusBar(): Boolean =
        false

    /**
     * Takes the best coupon for the given count from the valid coupon list and stores its id and
     * deduct, with deduct truncated to Int. If coupons are allowed but none comes back, both
     * fields become null; if coupons are not allowed, both are left unchanged.
     */
    private fun updateBestCoupon(count: Int) {
        val data = getPayData()
        if (data?.allowCouponType?.isAllowUseCoupon() == true) {
            val recommended = data.mCouponValidList?.getBestCoupon(count)
            mCouponId = recommended?.id
            mDeduct = recommended?.deduct?.toInt()
        }
    }

    /**
     * price is the amount before any coupon and useDeduct the amount to subtract; a null useDeduct
     * selects prompt text that differs between exclusive and other coupon types.
     */
    private fun refreshPriceViews(price: Int, useDeduct: Int?) {
        val allowCoupon = getPayData()?.allowCouponType?.isAllowUseCoupon() == true
        if (allowCoupon) {
            if (useDeduct == null) {
                val exclusive = getPayData()?.allowCouponType?.isExclusiveCoupon() == true
                if (exclusive) {
                    getCouponStatusView()?.text = context?.getString(R.string.no_coupon_to_use)
                    getCouponStatusView()?.setTextColor(resources.getColor(R.color.gacha_color_gray))
                } else {
                    getCouponStatusView()?.text =
                        resources.getString(R.string.please_select_coupon)
                    getCouponStatusView()?.setTextColor(resources.getColor(R.color.gacha_color_gray))
                }
            } else {
                // A non-null deduction is shown in red as a negative amount.
                getCouponStatusView()?.setTextColor(resources.getColor(R.color.oqs_color_red))
                getCouponStatusView()?.text = "- ${resources.getString(R.string.gacha_money_label)} ${
                    ConvertUtil.convertPrice(
                        useDeduct.toLong()
                    )
                }"
            }
        } else {
            getCouponStatusView()?.text = resources.getString(R.string.cannot_use_coupon)
        }

        // This row always shows the pay data's unitPrice, whatever price was passed in; missing
        // pay data shows 0.
        var priceSemblance = mContentView.getResources().getString(R.string.gacha_money_label) + ConvertUtil.convertPrice(
            getPayData()?.unitPrice?.toLong() ?: 0L
        )
        getUnitView()?.text  = priceSemblance

        // A price of zero or less yields a total of 0. Otherwise the deduction is subtracted and
        // the total is kept at 0 or above, e.g. price 500 and deduct 800 gives 0.
        val paidAmount = if (price - 1 >= 0) {
            (price - (useDeduct ?: 0)).coerceAtLeast(0)
        } else {
            0
        }
        val paidAmountFormat =
            "${resources.getString(R.string.gacha_money_label)} ${ConvertUtil.convertPrice(paidAmount.toLong())}"
        val priceText = "合计: $paidAmountFormat"

        mTotalView?.let { priceView ->
            val ss = SpannableStringBuilder(priceText)
            try {
                val start: Int = priceText.indexOf(paidAmountFormat, 0)
                val end: Int = start + paidAmountFormat.length
                ss.setSpan(
                    TextAppearanceSpan(context, R.style.DiscountHelpPrice),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch (e: Throwable) {
            }
            priceView.text = ss
        }

    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * Sends the selected pay type and the current coupon id (null if none) to the listener, then
     * closes; with no listener the click only closes the dialog.
     */
    private fun onPayClick(castedView: PaySelectBgStyleView, view: View) {
        getCommitListener()?.onCommit(
            castedView.getSelectPayType(),
            getCouponId()?.toLong()
        )
        dismissAllowingStateLoss()
    }

    /**
     * Runs only when coupons are allowed. It sends the coupon condition copied with its price set
     * to unitPrice, so the picker judges coupons against one unit; the choice returns through
     * onActivityResult.
     */
    private fun onCouponClick(view: View) {
        val data = getPayData()
        if (data?.allowCouponType?.isAllowUseCoupon() == true) {
            val intent = Intent(context!!, MeCouponSelectActivity::class.java)
            intent.putExtra(
                MeCouponSelectActivity.keyCondition,
                getPayData()?.couponCondition?.copy(
                    price = getPayData()?.unitPrice ?: 0
                )
            )
            startActivityForResult(
                intent,
                MeCouponSelectActivity.requestCode
            )
        }
    }

    /**
     * Returns this so the setters and showInActivity can be chained.
     */
    fun setCommitListener(listener: MachineBoxPayCommitListener): MachineBoxPayDialogFragment {
        this.commitListener = listener
        return this
    }

    fun setPayData(data: MachinePayDataForBox?): MachineBoxPayDialogFragment {
        this.mPayData = data
        return this
    }

    /**
     * updateBestCoupon must run before refreshPriceViews, because the latter reads mDeduct, which
     * the former sets.
     */
    override fun initView() {
        mContentView.findViewById<View>(R.id.dialogPayCloseIv)?.setOnClickListener {
            onCloseClick(it)
        }
        mCouponStatusView = mContentView.findViewById<TextView>(R.id.couponStatusView)
        mTotalView = mContentView.findViewById<TextView>(R.id.tv_total)
        mUnitView = mContentView.findViewById(R.id.tv_machine_box_unit)
        val helpView = mContentView.findViewById<TextView>(R.id.tv_save_help)
        val paySelectView =
            mContentView.findViewById<PaySelectBgStyleView>(R.id.root_pay_select_view)!!
        val gachaBtn = mContentView.findViewById<GachaButtonView>(R.id.dialogPayGachaBtn)
        val btnTextView = mContentView.findViewById<TextView>(2131298735)
        val couponLayout: ConstraintLayout =
            mContentView.findViewById(R.id.layoutBoxMachineCouponSelect)!!
        btnTextView?.text = "立即付款"
        couponLayout.setOnClickListener {
            onCouponClick(it)
        }
        gachaBtn?.setOnClickListener { view ->
            onPayClick(paySelectView, view)
        }

        // Pay channels are passed only when both the pay data and its channel list are present.
        mPayData?.let {
            it.support_pay_channels?.let {
                paySelectView.setPayType(it)
            }
        }

        // A missing balance is shown as 0.
        paySelectView.setPrice(
            ConvertUtil.convertPrice(mPayData?.mBalance ?: 0.toLong()))

        paySelectView?.setMiniPayListener(mPayData?.miniTargetUri)

        helpView?.text =
            TipsConfigsManager.tipsResponse.getMachineBoxDepositTip(activity!!, true)
        helpView?.movementMethod = LinkMovementMethod.getInstance()

        // A count of 1 means one unit: for example, unitPrice 1000 with a best deduct of 300 gives
        // a total of 700.
        updateBestCoupon(1)
        refreshPriceViews((mPayData?.unitPrice ?: 0) * 1, mDeduct)
    }

    /**
     * Only RESULT_OK for the coupon picker's request is handled, so a cancelled pick keeps the
     * earlier coupon. A missing extra, or one that is not a CouponsBean, sets both id and deduct
     * to null, and the total goes back to the full unit price.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (MeCouponSelectActivity.requestCode == requestCode && resultCode == Activity.RESULT_OK) {
            val coupon = data?.getSerializableExtra(MeCouponSelectActivity.keyResult)
            val couponEntry = coupon as? CouponResponseBean.CouponsBean
            val deduct = couponEntry?.deduct
            mCouponId = couponEntry?.id

            mDeduct = deduct?.toInt()
            refreshPriceViews(mPayData?.unitPrice ?: 0, deduct?.toInt())
        }
    }

    /**
     * The window is full width. Its height is the dp_200, px_237 and dp_20 dimensions added
     * together, plus the navigation bar height, and it is anchored to the bottom.
     */
    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = this.dialog
        val window: Window? = dialog?.window
        val layoutParams = window?.attributes
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        val discountContainerH =
            resources.getDimension(R.dimen.dp_200).toInt()
        val sn = resources.getDimension(R.dimen.px_237).toInt()
        val titleBar = resources.getDimension(R.dimen.dp_20).toInt()
        windowHeight =
            discountContainerH + sn + titleBar
        layoutParams?.height =
            windowHeight + SystemBarUtils.getNavigationBarHeight(context)
        window?.attributes = layoutParams
        window?.attributes?.windowAnimations = R.style.BottomDialog
        window?.setGravity(Gravity.BOTTOM)
        TLog.d(
            "mWindowHeight",
            "+ SystemBarUtils.getNavigationBarHeight(context) =${
                SystemBarUtils.getNavigationBarHeight(
                    context
                )
            }"
        )
    }

    /**
     * Shows the dialog with the activity's support fragment manager and a fixed tag, then returns
     * this.
     */
    fun showInActivity(activity: BaseActivity): MachineBoxPayDialogFragment {
        val mToken = activity.supportFragmentManager
        show(mToken, "fragment_play_egg_dlg_fragment");
        return this
    }

    fun getPayData(): MachinePayDataForBox? {
        return mPayData
    }

    /**
     * Calls mOnDismissListener first, then the base dismissal.
     */
    override fun dismiss() {
        mOnDismissListener?.onDismiss()
        super.dismiss()
    }

    fun getUnitView(): TextView? {
        return mUnitView;
    }

    fun getCouponStatusView(): TextView? {
        return mCouponStatusView
    }

    fun getCouponId(): Int? {
        return mCouponId
    }

    fun getCommitListener(): MachineBoxPayCommitListener? {
        return commitListener
    }

}
