/*
 * Shows the products taken from a cabinet, lets the user pick a delivery address, and settles
 * postage with a free-shipping coupon, the balance or another pay type before placing the order.
 * initView reads the cabinet JSON saved in SPUtils, fills the list and requests order info. The
 * orderInfoRes observer hands the reply to bindOrderInfo, which stores postage, gold and coupons
 * and then asks for the app config. The configRes observer fills the pay list and the
 * free-shipping count, then redraws through updateViewState. The commit button shows a
 * confirmation built from that shared state, and every successful order path ends in
 * showOrderSuccess.
 */
package cc.topop.sellevan.ui.buy.view

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.enumtype.OrderStateType
import cc.topop.sellevan.bean.local.enumtype.PayType
import cc.topop.sellevan.bean.requestbean.CommitOrderRequestBean
import cc.topop.sellevan.bean.requestbean.OrderInfoNoAddressRequestBean
import cc.topop.sellevan.bean.requestbean.OrderInfoRequestBean
import cc.topop.sellevan.bean.responsebean.AddressesBean
import cc.topop.sellevan.bean.responsebean.EggCabinetResponseBean
import cc.topop.sellevan.bean.responsebean.OrderInfoResponseBean
import cc.topop.sellevan.common.ext.getPostageRule
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.common.utils.Constants
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.GachaSpannableStringBuilder
import cc.topop.sellevan.common.utils.LabelClickableSpan
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.SPUtils
import cc.topop.sellevan.common.utils.StringUtils
import cc.topop.sellevan.databinding.ActivityCommitOrderBinding
import cc.topop.sellevan.databinding.CommitOrderFooterView2Binding
import cc.topop.sellevan.databinding.CommitOrderHeaderviewBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.buy.view.adapter.CommitOrderAdapter
import cc.topop.sellevan.ui.eggcabinet.view.fragment.EggCabinetViewModel
import cc.topop.sellevan.ui.main.model.PayViewModel
import cc.topop.sellevan.ui.pop.TipsPop

import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

/**
 * layoutId has a default value, so Kotlin also generates the no-argument constructor that the
 * platform uses to create the activity.
 */
@QAPMInstrumented
class CommitOrderActivity(private val layoutId: Int = R.layout.activity_commit_order) :
    NewBaseVMActivity<EggCabinetViewModel, ActivityCommitOrderBinding>(),View.OnClickListener {

    /**
     * Holds the latest order-info reply and stays null until the first one arrives. canUseCoupon,
     * buildConfirmText and the confirm callback all read its coupons.
     */
    private var orderInfo: OrderInfoResponseBean? = null
    /**
     * Parsed in initView. If it stays null, the list is empty and collectProductIds returns an
     * empty list.
     */
    private var eggCabinet: EggCabinetResponseBean? = null
    /**
     * The user's balance from the order info. hasEnoughGold compares it with postage.
     */
    private var gold: Long = 0
    /**
     * Raw postage value that is passed to ConvertUtil.convertPrice for display. 0 means no
     * postage: bindOrderInfo then hides the coupon row and the pay list, and the commit path falls
     * back to balance.
     */
    private var postage = 0
    /**
     * Null until an address is chosen or returned by the server. It decides which order-info
     * request is sent and whether committing is allowed.
     */
    private var address: AddressesBean? = null
    /**
     * Taken from the app config and shown in the footer tip by buildPostageText.
     */
    private var freeShippingQuantity = 0
    /**
     * Bound in setupList; any code touching the header or footer must run after that call.
     */
    private lateinit var orderHeaderView: CommitOrderHeaderviewBinding
    private lateinit var orderFooterView:CommitOrderFooterView2Binding
    override fun getLayoutId() = layoutId
    /**
     * Set from either commit reply before showOrderSuccess puts it into the popup text.
     */
    private var orderId = 0L

    private val adapter = CommitOrderAdapter()

    private val payViewModel: PayViewModel = PayViewModel(this)


    override fun initView() {
        // A missing key reads as an empty string, and malformed JSON is caught by runCatching. In
        // both cases eggCabinet stays null instead of crashing the screen.
        kotlin.runCatching {
            eggCabinet = Constants.GLOBAL_GSON.fromJson(
                SPUtils.getInstance().getString("JUMP_KEY_COMMITORDER", ""),
                EggCabinetResponseBean::class.java
            )
        }
        // Commit stays disabled until bindOrderInfo receives the first order info.
        mBinding().tvCommitButton.setUnable()
        // setupList must come before initClick because initClick attaches listeners to
        // orderFooterView, which setupList binds.
        setupList()
        initClick()
        // At this point address is still null, so the first request is always the no-address
        // variant. bindOrderInfo then takes whatever address the reply carries.
        loadOrderInfo()
    }

    private fun setupList() {
        // The adapter's orderType is set to this string as it stands.
        adapter.orderType = "TYPE_COMMIT_ORDE"
        mBinding().recyData.layoutManager = LinearLayoutManager(this)
        mBinding().recyData.adapter = adapter
        // The header and footer are inflated without a parent and added to the adapter, so they
        // scroll together with the products.
        val headView = LayoutInflater.from(this).inflate(R.layout.commit_order_headerview,null)
        orderHeaderView = CommitOrderHeaderviewBinding.bind(headView)
        orderHeaderView.viewHeadAddress.setOnClickListener(this)
        orderHeaderView.conEditAddress.setOnClickListener(this)
        adapter.addHeaderView(headView)
        val footView = LayoutInflater.from(this).inflate(R.layout.commit_order_footer_view2,null)
        orderFooterView = CommitOrderFooterView2Binding.bind(footView)
        adapter.addFooterView(footView)
        adapter.setNewData(eggCabinet?.products)
    }

    /**
     * Reads the field once into addr so the null check and the id read see the same value. Both
     * request variants send the same product ids.
     */
    private fun loadOrderInfo() {
        val addr = address
        if (addr == null) {
            mModel().getOrderInfoNoAddress(OrderInfoNoAddressRequestBean(collectProductIds()))
        } else {
            mModel().getOrderInfo(OrderInfoRequestBean(addr.id, collectProductIds()))
        }
    }

    /**
     * Called from the address bus event. A null argument falls back to the no-address request.
     */
    fun onAddressChosen(addressBean: AddressesBean?) {
        address = addressBean
        loadOrderInfo()
    }

    private fun initClick(){
        mBinding().tvCommitButton.setOnClickListener(this)
        // Tapping the coupon row makes the coupon the only selection by clearing every pay type.
        // The pay-item listener below does the reverse, so the two stay mutually exclusive.
        orderFooterView.clPostageBg.setOnClickListener {
            orderFooterView.commitOrderPay.setAllNotChecked()
            orderFooterView.sckPostageSelcetCheckView.setChecked(true)
            updateViewState()
        }
        orderFooterView.commitOrderPay.setOnPayItemClick {
            orderFooterView.sckPostageSelcetCheckView.setChecked(false)
            updateViewState()
        }
    }

     /**
      * Redraws the postage summary from the checkbox, the footer tip and the two address-dependent
      * views. The LinkMovementMethod is needed for the clickable rules span in tvTip to receive
      * taps.
      */
     fun updateViewState() {
        updatePostageText(orderFooterView.sckPostageSelcetCheckView.isSelected)
        orderFooterView.tvTip.text = buildPostageText(this.postage, this.freeShippingQuantity)
        orderFooterView.tvTip.movementMethod = LinkMovementMethod.getInstance()
         mBinding().tvPostageShow.visibleOrGone(address != null)
         mBinding().emptyAddrTips.visibleOrGone(address == null)
    }

    /**
     * Besides greying the labels, this disables clPostageBg so its click listener cannot re-check
     * the coupon box while no coupon is usable.
     */
    private fun setPostageEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            orderFooterView.tvStampPostageLabel.setTextColor(this.resources.getColor(R.color.gacha_color_font_dark))
            orderFooterView.tvRemainStamp.setTextColor(this.resources.getColor(R.color.oqs_color_red))
            orderFooterView.tvStampPostageLabel.isEnabled = true
            orderFooterView.tvRemainStamp.isEnabled = true
            orderFooterView.clPostageBg.isEnabled = true
        } else {
            orderFooterView.tvStampPostageLabel.isEnabled = false
            orderFooterView.tvRemainStamp.isEnabled = false
            orderFooterView.clPostageBg.isEnabled = false
            orderFooterView.tvStampPostageLabel.setTextColor(this.resources.getColor(R.color.gacha_color_gray))
            orderFooterView.tvRemainStamp.setTextColor(this.resources.getColor(R.color.gacha_color_gray))
        }
    }

    /**
     * Keeps the product order and any duplicates, and returns an empty list when no cabinet was
     * loaded.
     */
    private fun collectProductIds(): ArrayList<Long> {
        val ids = ArrayList<Long>()
        eggCabinet?.products?.forEach { product -> ids.add(product.id) }
        return ids
    }

    private fun buildConfirmText(): SpannableStringBuilder {
        var couponId: Int? = null
        val coupons = orderInfo?.coupons
        // A coupon counts only when the box is checked, postage is non-zero and at least one
        // coupon exists. For example, with postage 0 canUseCoupon is false, so couponId stays
        // null.
        if (orderFooterView.sckPostageSelcetCheckView.isSelected && this.canUseCoupon() && coupons != null) {
            if (coupons.size != 0) {
                couponId = coupons.firstOrNull()?.id
            }
        }
        val title = this.resources.getString(R.string.commit_order_confirm)
        val address = this.address
        // Only reached from onClick after the address null check, so the address fields come from
        // a chosen address.
        val addrText = "收货地址：" + address?.province + address?.city + address?.district + address?.detail + "\n"
        val phone = address?.user_name + "\n手机号：" + address?.user_tel
        val payDesc: String?
        val money: String
        // Three outcomes: a coupon gives "包邮券" and 0; no coupon with postage 0 gives "免邮费" and 0;
        // otherwise it shows the converted postage and the checked pay type's description.
        if (couponId == null) {
            if (this.postage == 0) {
                payDesc = "免邮费"
                money = "0"
            } else {
                money = ConvertUtil.convertPrice(this.postage)
                payDesc = orderFooterView.commitOrderPay.checkedPayType?.payTypeDesc
            }
        } else {
            payDesc = "包邮券"
            money = "0"
        }
        val paymentText = "收货人：$phone\n${addrText}支付方式：$payDesc\n支付金额：${money}元"
        val message = "$title\n$paymentText"
        val sp = SpannableStringBuilder(message)
        // The title starts the message, so index is 0 and the red span covers exactly the title's
        // length.
        var index = message.indexOf(title)
        sp.setSpan(
            ForegroundColorSpan(this.resources.getColor(R.color.oqs_color_red)),
            index,
            title.length + index,
            SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // LeadingMarginSpan.Standard(0, px_69) leaves the first address line flush and indents the
        // wrapped lines.
        index = message.indexOf(addrText)
        sp.setSpan(
            LeadingMarginSpan.Standard(0, this.resources.getDimension(R.dimen.px_69).toInt()),
            index,
            addrText.length + index,
            SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE
        )
        return sp
    }

    /**
     * Every span targets a substring of shippingText. If a literal such as "包邮规则>" or "运费: "
     * changes, the matching argument in the span calls must change too, or that styling and the
     * rules link no longer apply. For example, freeShippingQuantity 5 puts "5" in the text, and
     * that is the substring coloured pink.
     */
    private fun buildPostageText(postage: Int, freeShippingQuantity: Int): SpannableStringBuilder {
        val postageText = ConvertUtil.convertPrice(postage) + "元  "
        val quantity = freeShippingQuantity.toString()
        val shippingText = "运费: $postageText" +
                " 单笔订单集满$quantity [<猫爪>] 即可包邮！包邮规则>"
        val span = GachaSpannableStringBuilder(shippingText)
            .setSpan(LabelClickableSpan {
                RouterUtils.startActivity(this@CommitOrderActivity, getPostageRule())
            }, "包邮规则>")
            .setSpan(
                ForegroundColorSpan(this.resources.getColor(R.color.oqs_color_blue)),
                "包邮规则>"
            )
            .setSpan(ForegroundColorSpan(this.resources.getColor(R.color.oqs_color_red)), postageText)
            .setSpan(ForegroundColorSpan(this.resources.getColor(R.color.gacha_color_font_dark)), "运费: ")
            .setSpanAllIndexForSizeSpan(this.resources.getDimension(R.dimen.gacha_font_title_1).toInt(), postageText)
            .setSpanAllIndexForBoldSpan(postageText)
            .setSpanAllIndexForSizeSpan(this.resources.getDimension(R.dimen.gacha_font_title_1).toInt(), "运费: ")
            .setSpanAllIndexForBoldSpan("运费: ")
            .setSpanAllIndexForBoldSpan("包邮规则>")
            .setSpanAllIndexForImageSpanCatPaw("[<猫爪>]")
            .setSpan(
                ForegroundColorSpan(this.resources.getColor(R.color.oqs_color_home_progress_pink)),
                quantity,
                false
            )
        return span.build()
    }

    /**
     * Both values come from the same order info. For example, gold 500 against postage 1000 gives
     * false.
     */
    private fun hasEnoughGold(): Boolean = gold >= postage

    /**
     * True only when there is at least one coupon and postage is non-zero. Postage of 0 never
     * needs a coupon.
     */
    private fun canUseCoupon(): Boolean {
        val coupons = orderInfo?.coupons
        return if (coupons?.isNotEmpty() == true && postage != 0
        ) {
            true
        } else false
    }

    /**
     * Broadcasts on the "COMMIT_CABINET_ORDER" key so observers registered on that key can react
     * to a placed order.
     */
    private fun postCommitEvent() {
        LiveEventBus.get<String>("COMMIT_CABINET_ORDER").post("COMMIT_CABINET_ORDER")
    }

    /**
     * The event is posted before the popup appears. The dismiss callback finishes the activity,
     * and the confirm button also opens the wait-to-ship order list.
     */
    private fun showOrderSuccess() {
        postCommitEvent()
        val tips =
            "您已成功下单，订单号：" + this.orderId + "，欧气赏\n将会尽快为您发货。"
        TipsPop(
            context = this,
            centerMsg = tips,
            confirmText = "查看订单",
            cancelText = "",
            confirmLis = {
                DIntent.showMineOrderActivity(this,OrderStateType.TYPE_WAIT_SHIP)
            }).showOqsPop(
            dismissCallback = {
                this.finish()
            })
    }

    /**
     * bindAddress runs first, and orderInfo and postage are assigned before canUseCoupon is called
     * below, because canUseCoupon reads both fields.
     */
    private fun bindOrderInfo(data: OrderInfoResponseBean) {
        this.bindAddress(data.address)
        this.orderInfo = data
        this.postage = data.postage
        this.gold = data.gold
        mBinding().tvCommitButton.setEnable(true)
        // With no postage there is nothing to pay, so the coupon is unchecked and both the coupon
        // row and the pay list are hidden.
        if (this.postage == 0) {
            orderFooterView.sckPostageSelcetCheckView.setChecked(false)
            orderFooterView.clPostageBg.gone()
            orderFooterView.commitOrderPay.gone()
        } else {
            orderFooterView.clPostageBg.visible()
            orderFooterView.commitOrderPay.visible()
            // Counts zero for both a null and an empty coupon list; the count is shown in
            // tvRemainStamp.
            val size = if (!data.coupons.isNullOrEmpty()) {
                data.coupons?.size ?: 0
            } else {
                0
            }
            orderFooterView.tvRemainStamp.text = "剩余包邮券${size}张"
            // Without a usable coupon, the box is unchecked and locked and the summary shows the
            // full postage. Otherwise the coupon is pre-selected.
            if (!canUseCoupon()) {
                orderFooterView.sckPostageSelcetCheckView.setChecked(false)
                orderFooterView.sckPostageSelcetCheckView.isEnabled = false
                setPostageEnabled(false)
                updatePostageText(false)
            } else {
                orderFooterView.sckPostageSelcetCheckView.isEnabled = true
                setPostageEnabled(true)
                orderFooterView.sckPostageSelcetCheckView.setChecked(true)
            }
        }
        // The config reply reaches the configRes observer, which fills the pay list and clears pay
        // selection when a coupon is usable. That is why this call comes after the coupon state is
        // set.
        globalViewModel.getAppConfig()
    }

    /**
     * Overwrites the address field with whatever the reply carries, including null. A null address
     * shows placeholder text and keeps commit blocked in onClick.
     */
    private fun bindAddress(address: AddressesBean?) {
        this.address = address
        if (address == null) {
            orderHeaderView.tvGetAddressPerson.text = resources.getString(R.string.tmp_no_address)
            orderHeaderView.tvPhoneNum.text = ""
            orderHeaderView.tvAddress.text = resources.getString(R.string.add_new_address_please)
        } else {
            orderHeaderView.tvGetAddressPerson.text = address.user_name
            orderHeaderView.tvPhoneNum.text = address.user_tel
            orderHeaderView.tvAddress.text = StringUtils.genStrByStringBuilder(
                "",
                address.province,
                address.city,
                address.district,
                "  " + address.detail
            )
        }
    }
    /**
     * Builds the short summary above the commit button. Without a coupon, products with
     * free_shipping_quantity 2 and 3 give count 5 and the text "已集5 [<猫爪>]，运费" followed by the
     * converted postage and "元". With a count of 0 the collected part is left out. With a coupon
     * the text becomes "已使用包邮券，运费0元".
     */
    private fun updatePostageText(isUseCoupon: Boolean) {
        var saleCount = "0"
        var msgText: String
        val postageText: String = if (isUseCoupon) {
            "0"
        } else {
            ConvertUtil.convertPrice(this.postage)
        }
        if (isUseCoupon) {
            msgText = "已使用包邮券，"
        } else {
            var count = 0
            eggCabinet?.products?.forEach { product ->
                product.free_shipping_quantity?.let { count += it.toInt() }
            }
            saleCount = "$count "
            msgText = if (count > 0) "已集$saleCount[<猫爪>]，" else ""
        }
        msgText += "运费" + postageText + "元"
        mBinding().tvPostageShow.text = GachaSpannableStringBuilder(msgText)
            .setSpanAllIndexForColorSpan(
                this.resources.getColor(R.color.oqs_color_home_progress_pink),
                saleCount
            )
            .setSpanAllIndexForImageSpanCatPaw("[<猫爪>]")
            .setSpan(
                ForegroundColorSpan(this.resources.getColor(R.color.oqs_color_red)),
                postageText,
                false
            ).build()

    }

    /**
     * The QAPM enter and exit calls bracket every branch of this handler.
     */
    override fun onClick(view: View?) {
        QAPMActionInstrumentation.onClickEventEnter(view,this)
        when(view?.id){
            R.id.con_edit_address,
            R.id.view_head_address -> {
                // Opens the address screen with the current id, or -1 when no address is set.
                DIntent.showMineAddressActivity(this,true, address?.id?.toInt() ?: -1)
            }
            R.id.tv_commit_button -> {
                // Without an address no request is sent; only a warning popup appears.
                if (address == null) {
                    val message = this.resources.getString(R.string.please_write_validate_address_info)
                    TipsPop(this, centerMsg = message, cancelText = "").showOqsPop()
                } else {
                    // The request is sent only from the confirmation popup's confirm callback.
                    val builder = buildConfirmText()
                    TipsPop(
                        this, centerMsg = "", centerMsgBuilder = builder,
                        confirmLis = {
                            var couponId: Int? = null
                            if (orderFooterView.sckPostageSelcetCheckView.isSelected) {
                                // The coupon path sends the first coupon's id, or null when there
                                // are none, with the balance flag set to false.
                                val coupons = this.orderInfo?.coupons
                                if (coupons != null) {
                                    val bean = coupons.firstOrNull()
                                    if (bean != null) {
                                        couponId = bean.id
                                    }
                                }
                                this.mModel().commitOrder(
                                    CommitOrderRequestBean(
                                        this.address!!.id,
                                        couponId, false, this.collectProductIds()
                                    )
                                )
                            } else {
                                // With postage 0 the order always goes through the balance.
                                // Otherwise it uses the checked pay type, defaulting to Balance
                                // when none is checked.
                                val payType = if (this.postage == 0) {
                                    PayType.Balance
                                } else {
                                    orderFooterView.commitOrderPay.checkedPayType ?: PayType.Balance
                                }
                                // An insufficient balance only offers recharge and sends nothing.
                                // For example, postage 1000 with gold 500 shows the prompt, while
                                // postage 0 always passes.
                                if (!hasEnoughGold() && payType == PayType.Balance) {
                                    TipsPop(this, centerMsg = this.resources.getString(R.string.balance_not_enough_go_pay), cancelText = "",
                                        confirmLis = { DIntent.showRechargeActivity(this) }
                                    ).showOqsPop()
                                } else {
                                    // A balance order is committed directly with the flag set to
                                    // true. Other pay types place an order whose reply feeds h5Pay
                                    // through commitPayOrderRes.
                                    if (payType == PayType.Balance) {
                                        this.mModel().commitOrder(
                                            CommitOrderRequestBean(this.address!!.id, null, true,
                                                this.collectProductIds()
                                            )
                                        )
                                    } else {
                                        this.mModel().commitPayPlaceOrder(
                                            CommitOrderRequestBean(
                                                this.address!!.id, null, false,
                                                this.collectProductIds(), payType.value
                                            )
                                        )
                                    }
                                }
                            }
                        }).showOqsPop()
                }
            }
        }
        QAPMActionInstrumentation.onClickEventExit()
    }

    override fun registerObserver() {
        // Each order-info reply re-binds the whole footer, including after an address change.
        mModel().orderInfoRes.observe(this) {
            bindOrderInfo(it)
        }
        globalViewModel.configRes.observe(this) {
            // The pay list is filled only when postage is due. If a coupon is usable, pay
            // selection is cleared so the pre-checked coupon remains the sole choice.
            if (postage != 0) {
                orderFooterView.commitOrderPay.setYiFanList(it.commitOrderPayList)
                if (canUseCoupon()) {
                    orderFooterView.commitOrderPay.setAllNotChecked()
                }
            }
            // Stored on every config reply, then updateViewState redraws the tip and the summary.
            freeShippingQuantity = it.free_shipping_quantity
            updateViewState()
        }
        mModel().commitPayOrderRes.observe(this) {
            // orderId is saved before payment starts so the success popup can show it.
            this.orderId = it.id
            payViewModel.h5Pay(it)
        }

        // A successful external payment ends in the same success flow as a direct commit.
        payViewModel.rechargeSuccessRes.observe(this) {
            showOrderSuccess()
        }

        payViewModel.buyFaileRes.observe(this) {
            // Failure messages starting with "加载中..." are ignored; any other message is shown in a
            // popup with a single close button.
            if (!it.startsWith("加载中...")) {
                TipsPop(
                    this, centerMsg = it,
                    confirmText = "关闭", cancelText = "",
                ).showOqsPop()
            }
        }
        mModel().commitOrderRes.observe(this) {
            orderId = it.id
            showOrderSuccess()
        }
        // Each address chosen on the address screen triggers a fresh order-info request.
        LiveEventBus.get<AddressesBean>("CHOOSE_ADDRESS_SUCCESS").observe(this) {
            onAddressChosen(it)
        }
    }

    override fun titleInit() {
        initTitle(title = "提交订单")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so the base class setup falls inside the measured
        // span.
        QAPMTraceEngine.startTracing(CommitOrderActivity::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(
            keyCode,
            CommitOrderActivity::class.java.name
        )
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(CommitOrderActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(CommitOrderActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance()
            .activityStarted(CommitOrderActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance()
            .activityStopped(CommitOrderActivity::class.java.name)
        super.onStop()
    }

}
