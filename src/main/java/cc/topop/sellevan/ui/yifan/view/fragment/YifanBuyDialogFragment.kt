/*
 * Bottom-anchored purchase confirmation: it shows the total price, the count, a deposit tip and an
 * optional mini-program link, and on confirm passes payType and the payment method chosen in
 * PayLayout to PayConfirmListener. price, count, payType and uri are only read in initView, so
 * they must hold their values before the view is built. onStart fixes the window to full width and
 * a set height.
 */
package cc.topop.sellevan.ui.yifan.view.fragment

import android.text.method.LinkMovementMethod
import android.text.style.TextAppearanceSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.GachaSpannableStringBuilder
import cc.topop.sellevan.common.utils.TipsConfigsManager
import cc.topop.sellevan.common.utils.WeChatUtils
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment
import cc.topop.sellevan.ui.bradelia.fleamarketwidget.paylayout.PayLayout

class YifanBuyDialogFragment : BaseDialogFragment() {
    private var payLayout: PayLayout? = null

    private var price = 0

    private var count = 0

    private var payType = 0

    private var height = 0

    private var uri: String? = null

    private var listener: PayConfirmListener? = null

    override fun getLayout() = R.layout.fragment_dialog_yifan_buy

    override fun initView() {
        val ivClose = mContentView!!.findViewById<View>(R.id.iv_close)
        payLayout = mContentView!!.findViewById(R.id.pay_layout)
        val tvMoney = mContentView!!.findViewById<TextView>(R.id.tv_money)
        val tvCount = mContentView!!.findViewById<TextView>(R.id.tv_count)
        val tvSign = mContentView!!.findViewById<TextView>(R.id.tv_sign)
        val tvPayTip = mContentView!!.findViewById<TextView>(R.id.tv_pay_tip)
        val tvDeposit = mContentView!!.findViewById<TextView>(R.id.tv_deposit)
        val root = mContentView!!.findViewById<ConstraintLayout>(R.id.root_jump)
        // A non-null uri shows the jump row, which opens that WeChat mini program; null hides the
        // row.
        uri?.let { uri ->
            root?.visibility = View.VISIBLE
            root?.setOnClickListener {
                WeChatUtils.jumpMinProgrom(context, uri)
            }
        } ?: let {
            root?.visibility = View.GONE
        }
        tvSign?.text = "立即购买"
        ivClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // The title is the currency label, a space and the converted price; only this part of
        // content gets the DiscountHelpPrice span.
        val title = resources.getString(R.string.gacha_money_label) + " " + ConvertUtil.convertPrice(price)
        val content = "合计: $title"
        val builder = GachaSpannableStringBuilder(content)
            .setSpan(TextAppearanceSpan(context, R.style.DiscountHelpPrice), title)
        tvMoney?.text = builder.build()
        // A single purchase hides the pay tip; any other count, 0 included, shows it.
        if (count == 1) {
            tvPayTip?.visibility = View.GONE
        } else {
            tvPayTip?.visibility = View.VISIBLE
        }
        context?.let {
            tvDeposit?.text = TipsConfigsManager.tipsResponse.getIChiBanBuyDepositTip(it, count == 1)
            tvDeposit?.movementMethod = LinkMovementMethod.getInstance()
        }
        // Count 0 reads as 全收; otherwise, e.g. 3 shows 3次.
        if (count == 0) {
            tvCount?.text = "全收"
        } else {
            tvCount?.text = "${count}次"
        }

        tvSign?.setOnClickListener {
            // Dismisses first, then reports; the second argument is null if the pay layout was not
            // found.
            dismissAllowingStateLoss()
            listener?.onPayConfirm(payType, payLayout?.mSelectPayType)
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog?.window
        val params = window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Each dimension is truncated to int before adding, so the height can lose up to one pixel
        // from each part.
        height = resources.getDimension(R.dimen.dp_200).toInt() + resources.getDimension(R.dimen.px_237).toInt()
        params?.height = height
        window?.attributes = params
        window?.attributes?.windowAnimations = R.style.BottomDialog
        window?.setGravity(Gravity.BOTTOM)
    }

    override fun isShowStatusBar() = false

    fun getListener() = listener

    fun setListener(listener: PayConfirmListener?) {
        this.listener = listener
    }

    fun getPayLayout() = payLayout

    fun getCount() = count

    fun getPayType() = payType
}
