/*
 * Shows a bottom-sheet payment dialog: it lists payment methods, lets the user pick one, and
 * starts either a VIP order or a balance top-up through a RechargePresenter, then reports the
 * outcome to a PayListener. Callers set the items, amount, VIP flag, mini-program URI and listener
 * with the chained setters before showDialogFragment, because initView reads those fields when the
 * view is built. The chosen method lives both in each PayItemBean's paySelected flag and in
 * mRechargeType. The presenter answers through the PayView callbacks. For the union/ali route, the
 * pending trade number is kept in checkOrderNo so that onResume can re-check it when the user
 * comes back from the external payment app.
 */
package cc.topop.sellevan.ui.widget.dialogfragment

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.PayItemBean
import cc.topop.sellevan.bean.local.enumtype.PayType
import cc.topop.sellevan.bean.responsebean.FloatIcon
import cc.topop.sellevan.bean.responsebean.PayConfigResponse
import cc.topop.sellevan.bean.responsebean.PlaceOrderResponse
import cc.topop.sellevan.common.ext.viewExt.fbi
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.common.utils.WeChatUtils
import cc.topop.sellevan.common.utils.statistics.UMengStatistics
import cc.topop.sellevan.data.http.checkOrderAsync
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment
import cc.topop.sellevan.ui.recharge.model.RechargeModel
import cc.topop.sellevan.ui.widget.OqsCommonButtonView
import cc.topop.sellevan.ui.widget.SelectCheckView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import cc.topop.sellevan.ui.recharge.contract.PayView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import com.sellevan.third_pay.unionpay.UnionPayUtils
import cc.topop.sellevan.ui.recharge.presenter.RechargePresenter
import cc.topop.sellevan.account.UserManager

class PayDialogFragment :
    BaseDialogFragment(),
    PayView {
    /**
     * When non-blank, initView adds a list footer that opens this WeChat mini-program target.
     */
    var targetUri: String? = null
    var mPayListener: PayListener? = null
    internal lateinit var mPresenter: RechargePresenter
    /**
     * Starts as the default type, is replaced in initView by the pre-selected item's type, and is
     * updated on every row tap; the pay button reads it to choose order type and channel.
     */
    var mRechargeType: PayType = PayType.getDefaultPayType()
    /**
     * The same list instance is handed to the adapter, so the click handler's changes to
     * paySelected show up in the rows after notifyItemChanged.
     */
    var payitems: ArrayList<PayItemBean> = arrayListOf()
    var isPayVip = true
    /**
     * Logged as amount / 100 with integer division, so 1999 is logged as 19.
     */
    var amount: Long = 0
    /**
     * Holds the trade number of a union/ali payment still in progress; blank means none. It is set
     * in toUnionAliPay and cleared in onUnionAliPayStatus.
     */
    private var checkOrderNo = ""
    override fun getLayout(): Int {
        return R.layout.frgment_dialog_pay
    }

    override fun setWindowStyle(dialog: Dialog) {
        super.setWindowStyle(dialog)
        dialog.window?.attributes?.windowAnimations = R.style.BottomDialogAnimation
        dialog.window?.setGravity(Gravity.BOTTOM)
    }

    override fun initView() {
        // The presenter is created here, so presenter calls and dismissAllowingStateLoss, which
        // detaches it, depend on initView having run.
        mPresenter = RechargePresenter(this, RechargeModel())
        mContentView.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // The empty listener makes the panel clickable, so taps inside it are consumed and never
        // reach the outer dismiss listener.
        mContentView.findViewById<View>(R.id.payContent)!!.setOnClickListener {
        }
        val closeView = mContentView.findViewById<ImageView>(R.id.iv_pay_close)
        closeView?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        val payButton = mContentView.findViewById<OqsCommonButtonView>(R.id.tv_pay)!!
        val curPayBeanOrNull = payitems.firstOrNull { it.paySelected }
        // Precondition: a non-empty list must contain an item with paySelected set, or the !! on
        // the next line throws.
        if (payitems.isNotEmpty()) {
            mRechargeType = PayType.buildPayTypeWithName(curPayBeanOrNull!!.payName)
        }
        val payRecyclerView = mContentView.fbi<RecyclerView>(R.id.payRecyView)
        payRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        payRecyclerView.adapter =
            object : BaseQuickAdapter<PayItemBean, BaseViewHolder>(
                R.layout.item_pay_layout_recy,
                payitems,
            ) {
                init {
                    // Clears the old selection and refreshes both rows. Example: row 0 selected,
                    // tap row 2, so row 0 becomes false and row 2 true. Tapping the already
                    // selected row clears it and then sets it again, so it stays selected.
                    setOnItemClickListener { adapter, view, position ->
                        val curPayBeanOrNull = payitems.firstOrNull { it.paySelected }
                        if (curPayBeanOrNull != null) {
                            curPayBeanOrNull.paySelected = false
                            adapter.notifyItemChanged(payitems.indexOf(curPayBeanOrNull))
                        }
                        payitems[position].paySelected = true
                        mRechargeType = PayType.buildPayTypeWithName(payitems[position].payName)
                        adapter.notifyItemChanged(position)
                    }
                    if (!targetUri.isNullOrBlank()) {
                        val inflate =
                            layoutInflater.inflate(R.layout.layout_wechat_mini_pay, null)
                        inflate.setOnClickListener {
                            WeChatUtils.jumpMinProgrom(context, targetUri!!)
                        }
                        addFooterView(inflate)
                    }
                }

                // Binds the icon, the name and the check state from the item on each rebind, so a
                // row reflects paySelected only after it is notified.
                override fun convert(
                    helper: BaseViewHolder,
                    item: PayItemBean,
                ) {
                    helper.getView<ImageView>(R.id.payIcon).setImageResource(item.payIcon)
                    helper.getView<TextView>(R.id.payName).text = item.payName
                    helper.getView<SelectCheckView>(R.id.paySelectView)
                        .setChecked(item.paySelected)
                }
            }
        // Checks run in order: login first, then a WeChat install check only for the WeChat type,
        // then a VIP or top-up order.
        payButton.setOnClickListener {
            if (!UserManager.isLogin()) {
                DIntent.showGuideLoginActivity(activity)
                return@setOnClickListener
            }
            if (mRechargeType == PayType.Wechat) {
                if (!WeChatUtils.isWeChatAppInstalled(context)) {
                    ToastUtils.showCenter(requireContext(), "请先安装微信！")
                    return@setOnClickListener
                }
            }
            if (isPayVip) {
                TLog.d("pay", "充值vip 金额" + amount / 100)
                mPresenter.placeVipOrder(mRechargeType)
            } else {
                TLog.d("pay", "充值欧币 金额" + amount / 100)
                // Maps the selected type to the channel string for placeOrder; any type not listed
                // keeps the "alipay" fallback.
                var channel = "alipay"
                when (mRechargeType) {
                    PayType.Alibaba_hb -> {
                        channel = "alipay-hb"
                    }

                    PayType.Wechat -> {
                        channel = "wx"
                    }
                    PayType.UnaliPay -> {
                        channel = "unalipay"
                    }
                    PayType.UnionPay -> {
                        channel = "unionpay"
                    }
                    else -> {
                    }
                }
                mPresenter.placeOrder(amount, mRechargeType, channel)
            }
        }
    }

    /**
     * Shows the success toast, then checks the order with checkOrderAsync. Whether the check emits
     * or throws, it records the deposit, reports success to the listener and dismisses, so a
     * failed check is still reported as a successful payment.
     */
    override fun onPaySuccess(
        rechargeType: PayType,
        balance: Long,
        placeOrderCent: Long,
        orderNo: String,
    ) {
        // Runs in the host activity's lifecycleScope rather than the dialog's, so the work is tied
        // to the activity.
        activity?.let { hostActivity ->
            hostActivity.lifecycleScope.launch {
                try {
                    // Reading resources throws when the fragment is detached; the surrounding try
                    // absorbs that.
                    val showSuccess = resources.getString(R.string.pay_success)
                    ToastUtils.showShortToast(showSuccess)
                    // checkOrderAsync is called here, before collection, with the outer coroutine
                    // as its scope; the transform only awaits the Deferred it returns, on the IO
                    // dispatcher.
                    val request = flowOf(checkOrderAsync(this, orderNo))
                        .transform { emit(it.await()) }
                        .flowOn(Dispatchers.IO)
                    hostActivity.lifecycleScope.launch {
                        request.flowOn(Dispatchers.IO)
                            .onStart {
                                TLog.e("OqsApiservice", "请求开始")
                            }
                            .onCompletion {
                                TLog.e("OqsApiservice", "请求结束")
                            }.flowOn(Dispatchers.Main).catch {
                                TLog.e("OqsApiservice", "请求异常+${it.message}")
                                UMengStatistics.instance.eventDeposit(hostActivity, placeOrderCent)
                                mPayListener?.onPayState(true, balance, placeOrderCent, false)
                                dismissAllowingStateLoss()
                            }.collect {
                                UMengStatistics.instance.eventDeposit(hostActivity, placeOrderCent)
                                mPayListener?.onPayState(true, balance, placeOrderCent, false)
                                dismissAllowingStateLoss()
                            }
                    }
                } catch (ex: Throwable) {
                }
            }
        }
    }

    /**
     * Reports success with isVip true, marks the cached user's vip_card as VIP through a copy (a
     * null vip_card stays null), logs the VIP purchase and closes.
     */
    override fun onPayVipSuccess(
        rechargeType: PayType,
        balance: Long,
    ) {
        ToastUtils.showShortToast(resources.getString(R.string.buy_success))
        mPayListener?.onPayState(true, balance, null, true)
        UserManager.getUser()?.apply {
            vip_card = UserManager.getUser()?.vip_card?.copy(isVip = true)
        }
        context?.let { UMengStatistics.instance.eventBuyVip(it) }
        dismissAllowingStateLoss()
    }

    /**
     * Each dismissal through this path also detaches the presenter, so callbacks that arrive later
     * are not delivered to this dialog.
     */
    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        mPresenter.detachView()
    }

    /**
     * Reports failure with null balance, cents and VIP flag, then closes; errMsg is not shown.
     */
    override fun showPayError(
        rechargeType: PayType,
        errMsg: String,
    ) {
        mPayListener?.onPayState(false, null, null, null)
        dismissAllowingStateLoss()
    }

    override fun showConfigInfo(mPayConfigResponse: PayConfigResponse) {
    }

    /**
     * When the user returns from the external payment app with an order still pending, the
     * presenter is asked for that order's status.
     */
    override fun onResume() {
        super.onResume()
        if (checkOrderNo.isNotBlank()) {
            mPresenter.checkOrderStatus(checkOrderNo)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setFloatIcon(icon: FloatIcon?) {
    }

    fun setTargetMiniUri(targeturi: String?): PayDialogFragment {
        this.targetUri = targeturi
        return this
    }

    /**
     * Stores the trade number before launching the union pay SDK, so onResume can check it
     * afterwards.
     */
    override fun toUnionAliPay(placeOrderBean: PlaceOrderResponse) {
        checkOrderNo = placeOrderBean.trade_no
        UnionPayUtils.pay(requireContext(), placeOrderBean.ordreInfo)
    }

    /**
     * Clears the pending order first so onResume does not check it again. On success, amount is
     * passed as both the balance and the order cents.
     */
    override fun onUnionAliPayStatus(
        isSuccess: Boolean,
        orderNo: String,
    ) {
        checkOrderNo = ""
        if (isSuccess) {
            onPaySuccess(PayType.UnionPay, amount, amount, orderNo)
        }
    }

    /**
     * Setters return this for chaining and must be called before the dialog is shown, because
     * initView reads these fields.
     */
    fun setIsPayVip(isPayvip: Boolean): PayDialogFragment {
        this.isPayVip = isPayvip
        return this
    }

    fun setOnPayListener(payListener: PayListener): PayDialogFragment {
        mPayListener = payListener
        return this
    }

    fun setPayItems(items: ArrayList<PayItemBean>): PayDialogFragment {
        payitems = items
        return this
    }

    fun amountTo(amount: Long): PayDialogFragment {
        this.amount = amount
        return this
    }

    /**
     * With a null activity nothing is shown and the same instance is returned. The class name is
     * used as the fragment tag.
     */
    override fun showDialogFragment(activity: FragmentActivity?): PayDialogFragment {
        val fragmentManager = activity?.supportFragmentManager ?: return this
        this.show(
            fragmentManager,
            PayDialogFragment::class.java.name,
        )
        return this
    }

    /**
     * balance, placeOrderCent and isVip are null on failure. isVip is true after a VIP purchase
     * and false after a top-up.
     */
    interface PayListener {
        fun onPayState(
            isSuccess: Boolean,
            balance: Long?,
            placeOrderCent: Long? = null,
            isVip: Boolean? = null,
        )
    }
}
