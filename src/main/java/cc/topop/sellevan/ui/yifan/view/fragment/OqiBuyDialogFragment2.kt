/*
 * Shows a purchase confirmation dialog for a draw and reports the buyer's choices through
 * buyCallback. The host assigns the public properties and setters before the view is built, and
 * initView reads them to lay out the limit tip, pay options, agreement state and an initial best
 * coupon. A coupon picked later in MeCouponSelectActivity comes back through onActivityResult.
 * Both coupon paths fill couponId, couponDeductPrice and couponText and then call
 * refreshPriceViews. On every resume, two coroutines on lifecycleScope fetch membership benefits
 * and tips config, which update isVip, seeMoreUrl and the deposit tip text.
 */
package cc.topop.sellevan.ui.yifan.view.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.MachinePayData
import cc.topop.sellevan.bean.local.PayItemBean
import cc.topop.sellevan.bean.local.enumtype.OqiDetailLotteryType
import cc.topop.sellevan.bean.local.enumtype.PayType
import cc.topop.sellevan.bean.responsebean.CouponResponseBean
import cc.topop.sellevan.bean.responsebean.OuCardResponse
import cc.topop.sellevan.bean.responsebean.TipsConfigsResponse
import cc.topop.sellevan.common.ext.viewExt.fbi
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.common.ext.viewExt.visibleOrInvisible
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.DlgFragmentBuilder
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.SPUtils
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.TimeUtils
import cc.topop.sellevan.common.utils.TipsConfigsManager
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.common.utils.WeChatUtils
import cc.topop.sellevan.data.http.getOuCardAsync
import cc.topop.sellevan.data.http.getTipsConfigsAsync
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment
import cc.topop.sellevan.ui.bradelia.fleamarketwidget.paylayout.PayLayout
import cc.topop.sellevan.ui.mine.mecoupon.view.MeCouponSelectActivity
import cc.topop.sellevan.ui.widget.AlertDialogFragment2
import cc.topop.sellevan.ui.widget.BuyAgreementView
import cc.topop.sellevan.ui.widget.OqsCommitButtonView
import kotlinx.android.synthetic.main.dialog_frag_oqi_buy.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import java.util.ArrayList
import kotlin.Pair

/**
 * Host-set values must be assigned before initView runs, because initView reads them once; later,
 * only refreshPriceViews rereads the balances and the usage flags, and it runs only when a coupon
 * result arrives.
 */
class OqiBuyDialogFragment2 : BaseDialogFragment() {
    /**
     * Serves as the base price in three places: the money total when neither energy nor cookie is
     * used, the amount a coupon deducts from, and the price put into the coupon selector's
     * condition.
     */
    var energyBalance = 0
    /**
     * Shown minus the same coupon deduction whenever usesCookie is set.
     */
    var cookieBalance = 0
        set(value) {
            field = value
        }
    /**
     * When non-null, the mini-program entry is shown and opens this path; when null, the entry is
     * hidden.
     */
    var miniProgramPath: String? = null
    private var payLayout: PayLayout? = null
    var payData: MachinePayData? = null
    /**
     * A null value means no coupon deduction applies; every total treats it as 0.
     */
    private var couponDeductPrice: Long? = null
    private var couponText: String? = null
    /**
     * Passed to buyCallback as -1 when no coupon is applied.
     */
    private var couponId: Int? = null
    /**
     * Receives the lottery type, the pay type selected in payLayout (null if the layout is
     * missing) and the coupon id or -1.
     */
    var buyCallback: ((OqiDetailLotteryType, PayType?, Int) -> Unit)? = null
    /**
     * Together with usesCookie, picks which total views refreshPriceViews fills; when both are
     * false, the coupon rows are shown and the price is a money amount.
     */
    var usesEnergy = false
        set(value) {
            field = value
        }

    var usesCookie: Boolean = false
        set(value) {
            field = value
        }


    /**
     * Forwarded to payLayout.setPayItems in initView, so setPayDiscountEnabled must be called
     * first.
     */
    private var payDiscountEnabled: Boolean = false
    /**
     * When true and isVip is false, the buy click shows the exclusive dialog instead of buying.
     */
    var vipExclusive: Boolean = false
    /**
     * Set only by the benefits response in onResume; until that arrives, the user counts as
     * non-VIP.
     */
    private var isVip: Boolean = false

    /**
     * Time of the last accepted buy tap, used for the 3-second repeat guard.
     */
    private var lastBuyClickTime = 0L

    override fun getLayout(): Int {
        return R.layout.dialog_frag_oqi_buy

    }

    override fun initView() {
        // A limitCount of -1 means no limit, so the tip becomes invisible but keeps its layout
        // space.
        mContentView.findViewById<TextView>(R.id.xiangouTiptv)!!.apply {
            text = "(限购${limitCount}次)"
            visibleOrInvisible(limitCount != -1)
        }
        mContentView.fbi<View>(R.id.con_oqi_buy_root_container).setOnClickListener {
            dismissAllowingStateLoss()
        }
        // Consumes taps on the dialog body so they do not fall through to the root container,
        // which would dismiss the dialog.
        mContentView.fbi<View>(R.id.oqs_buy_content).setOnClickListener { }
        mContentView.fbi<View>(R.id.iv_close).setOnClickListener {
            dismissAllowingStateLoss()
        }
        mContentView.fbi<TextView>(R.id.tv_multi_play_count).apply {
            // A drawCount of 0 shows the take-all label; for example, 3 shows "3次".
            text = if (drawCount == 0) "全收" else "${drawCount}次"
            setTextColor(resources.getColor(R.color.gacha_color_red2))
        }

        payLayout = mContentView.fbi(R.id.pay_layout)

        // The first argument is true for every lottery type except TYPE_1.
        payLayout?.setPayItems(
            lotteryType != OqiDetailLotteryType.TYPE_1,
            usesEnergy,
            usesCookie,
            payDiscountEnabled,
            payItems
        )

        mContentView.fbi<OqsCommitButtonView>(R.id.oqs_commit).apply {
            setText("立即购买")
            // Agreement is stored per day under today's time string plus "yifanAgree". The
            // previous day's key is removed first, and today's key defaults to false, so the user
            // must tick the agreement again each day.
            setEnable(SPUtils.getInstance().apply {
                removeKey(TimeUtils.getBeforeDayTime() + "yifanAgree")
            }.getBoolean(TimeUtils.getTodayTime() + "yifanAgree", false))
            // Keeps the button clickable whatever setEnable did, so an unticked tap still reaches
            // the handler and shows the agreement toast.
            isEnabled = true
            setOnClickListener {
                if (!mContentView.fbi<BuyAgreementView>(R.id.yifanAgree).isAgreement()) {
                    ToastUtils.showCenter(it.context, "请阅读并勾选底部协议")
                    return@setOnClickListener
                }
                // Taps within 3000 ms of the last accepted tap are ignored. The timestamp is
                // recorded only after the VIP check passes but before the WeChat check, so a tap
                // rejected for missing WeChat still blocks the next 3 seconds.
                if (System.currentTimeMillis() - lastBuyClickTime < 3000) {
                    return@setOnClickListener
                }
                if (vipExclusive && !isVip) {
                    showVipExclusiveDialog()
                    return@setOnClickListener
                }
                lastBuyClickTime = System.currentTimeMillis()

                // Only WeChat payment requires the app to be installed; other pay types go
                // straight through.
                if (payLayout?.mSelectPayType == PayType.Wechat) {
                    if (!WeChatUtils.isWeChatAppInstalled(this@OqiBuyDialogFragment2.context)) {
                        ToastUtils.showCenter(requireContext(), "请先安装微信！")
                        return@setOnClickListener
                    }
                }
                // The order is: dismiss, save today's agreement, then hand off to buyCallback.
                dismissAllowingStateLoss()
                SPUtils.getInstance().putBoolean(TimeUtils.getTodayTime() + "yifanAgree", true)
                buyCallback?.invoke(lotteryType, payLayout?.mSelectPayType, couponId ?: -1)
            }
        }
        mContentView.fbi<BuyAgreementView>(R.id.yifanAgree).apply {
            // Ticking or unticking the agreement restyles the commit button but leaves it
            // clickable.
            lis = (object : BuyAgreementView.AgreementChangeLis {
                override fun onChange(isAgreement: Boolean) {
                    mContentView.fbi<OqsCommitButtonView>(R.id.oqs_commit).apply {
                        this.setEnable(isAgreement)
                        isEnabled = true
                    }
                }
            })
        }

        // The buy tip is shown for every lottery type except TYPE_1.
        mContentView.fbi<TextView>(R.id.tv_oqs_buy_tip)
            .visibleOrGone(lotteryType != OqiDetailLotteryType.TYPE_1)

        val layoutWechatPayToMini = mContentView.findViewById<View>(R.id.layout_wechat_pay_to_mini)
        miniProgramPath?.let { uri ->
            layoutWechatPayToMini?.visibility = View.VISIBLE
            layoutWechatPayToMini?.setOnClickListener {
                WeChatUtils.jumpMinProgrom(context, uri)
            }
        } ?: run {
            layoutWechatPayToMini?.visibility = View.GONE
        }

        mContentView.fbi<TextView>(R.id.itemDescriptionDesc).run {
            // The deposit tip is built from the cached tips config, with a variant chosen by
            // lotteryType.num == 1. LinkMovementMethod makes clickable spans inside it respond to
            // taps. onResume rewrites this text once fresh config arrives.
            text = TipsConfigsManager.tipsResponse.getIChiBanBuyDepositTip(requireContext(), lotteryType.num == 1)
            movementMethod = LinkMovementMethod.getInstance()
        }

        mContentView.fbi<BuyAgreementView>(R.id.yifanAgree).setYifanText()
        // Restores today's stored agreement state into the checkbox view.
        SPUtils.getInstance().run {
            mContentView.fbi<BuyAgreementView>(R.id.yifanAgree)
                .setArgeement(getBoolean(TimeUtils.getTodayTime() + "yifanAgree", false))
        }
        // Opens the coupon selector only when payData allows coupons, passing the coupon condition
        // with its price replaced by energyBalance. The request is started on the host activity
        // with MeCouponSelectActivity.requestCode.
        tv_coupon_price.setOnClickListener {
            if (payData?.allowCouponType?.isAllowUseCoupon() == true) {
                val intent = Intent(requireContext(), MeCouponSelectActivity::class.java)
                intent.putExtra(
                    MeCouponSelectActivity.keyCondition,
                    payData?.couponCondition?.copy(price = energyBalance)
                )
                intent.putExtra(MeCouponSelectActivity.keyFromYifan, true)
                activity?.startActivityForResult(intent, MeCouponSelectActivity.requestCode)
            }
        }

        // Picks the best valid coupon for lotteryType.num and computes its deduction against
        // energyBalance. From the description pair, the first part becomes couponText and the
        // second fills tv_max_coupon, which is hidden when blank.
        payData?.let {
            val bean = it.mCouponValidList?.getBestCoupon(lotteryType.num)
            couponId = bean?.id
            couponDeductPrice = bean?.getDeductPrice(energyBalance.toLong())
            val couponDesc: Pair<String, String>? =
                bean?.getDeductDesc(couponDeductPrice ?: 0L)
            couponText = couponDesc?.first
            tv_max_coupon.apply {
                visibleOrGone(!couponDesc?.second.isNullOrBlank())
                text = couponDesc?.second
            }
        }
        refreshPriceViews()
        // The coupon rows only make sense for money payment, so they are hidden whenever energy or
        // cookie is used.
        tv_select_coupon.visibleOrGone(!usesEnergy && !usesCookie)
        tv_coupon_price.visibleOrGone(!usesEnergy && !usesCookie)
    }

    /**
     * Redraws the coupon label and the total price from the current coupon fields, balances and
     * usage flags; it is called after initView picks a coupon and after a coupon result arrives.
     */
    private fun refreshPriceViews() {
        if (payData?.allowCouponType?.isAllowUseCoupon() == true) { //可用券
            // With coupons allowed but no deduction, the label is gray and falls back to the
            // no-coupon-available text when couponText is blank.
            if (couponDeductPrice == null) {
                tv_coupon_price?.setTextColor(resources.getColor(R.color.gacha_color_gray))
                tv_coupon_price?.text =
                    if (couponText.isNullOrBlank()) "暂无可用" else couponText
            } else {
                tv_coupon_price?.setTextColor(resources.getColor(R.color.oqs_color_red))
                tv_coupon_price?.text = couponText
            }
        } else { //不可用券
            tv_coupon_price?.text =
                resources.getString(R.string.cannot_use_coupon)
        }

        val drawableSize = DensityUtil.dip2px(context, 22f)
        if (!usesEnergy && !usesCookie) {
            // For example, energyBalance 5000 and couponDeductPrice 1000 give moneyPrice 4000,
            // which is formatted by ConvertUtil and passed as moneyPrice > 0 to setPayGray.
            val moneyPrice = energyBalance - (couponDeductPrice ?: 0L)
            payLayout?.setPayGray(moneyPrice > 0)
            val sb = StringBuilder()
            sb.append("${resources.getString(R.string.gacha_money_label)} ${ConvertUtil.convertPrice(moneyPrice)}")
            mContentView.fbi<TextView>(R.id.tv_total_price).text = sb.toString()
        } else {
            // When both are used, the energy total gets a trailing "+" and the cookie total
            // follows it. Both subtract the same coupon deduction, and both show 22 dp icons.
            if (usesEnergy && usesCookie) {
                mContentView.fbi<TextView>(R.id.tv_total_energy).apply {
                    val icoEnergy = context.getDrawable(R.mipmap.oqs_icon_energy)
                    icoEnergy?.setBounds(0, 0, drawableSize, drawableSize)
                    setCompoundDrawables(icoEnergy, null, null, null)
                    text = "${ConvertUtil.convertPrice(energyBalance - (couponDeductPrice ?: 0L))}+"
                }

                mContentView.fbi<TextView>(R.id.tv_total_cookie).apply {
                    val icoCookie = context.getDrawable(R.mipmap.oqs_icon_cookie)
                    icoCookie?.setBounds(0, 0, drawableSize, drawableSize)
                    setCompoundDrawables(icoCookie, null, null, null)
                    text = ConvertUtil.convertPrice(cookieBalance - (couponDeductPrice ?: 0L)).toString()
                }

            } else {
                // When only one flag is set, only that total view is filled.
                if (usesEnergy) {
                    mContentView.fbi<TextView>(R.id.tv_total_energy).apply {
                        val icoEnergy = context.getDrawable(R.mipmap.oqs_icon_energy)
                        icoEnergy?.setBounds(0, 0, drawableSize, drawableSize)
                        setCompoundDrawables(icoEnergy, null, null, null)
                        text = ConvertUtil.convertPrice(energyBalance - (couponDeductPrice ?: 0L)).toString()
                    }
                } else {
                    mContentView.fbi<TextView>(R.id.tv_total_cookie).apply {
                        val icoCookie = context.getDrawable(R.mipmap.oqs_icon_cookie)
                        icoCookie?.setBounds(0, 0, drawableSize, drawableSize)
                        setCompoundDrawables(icoCookie, null, null, null)
                        text = ConvertUtil.convertPrice(cookieBalance - (couponDeductPrice ?: 0L)).toString()
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the coupon selector with RESULT_OK are handled; a cancelled selection
        // leaves the current coupon unchanged.
        if (MeCouponSelectActivity.requestCode == requestCode && resultCode == Activity.RESULT_OK) {
            val beanData = data?.getSerializableExtra(MeCouponSelectActivity.keyResult)
            // A missing or wrongly typed extra gives a null bean. That clears the deduction and
            // the id, so buyCallback gets -1, and the label is set to the no-coupon text.
            val bean = beanData as? CouponResponseBean.CouponsBean

            couponDeductPrice = bean?.getDeductPrice(energyBalance.toLong())
            couponId = bean?.id
            val couponDesc: Pair<String, String>? =
                bean?.getDeductDesc(couponDeductPrice ?: 0L)
            couponText = couponDesc?.first
            if (bean == null) {
                couponText = "不使用"
            }
            tv_max_coupon.apply {
                visibleOrGone(!couponDesc?.second.isNullOrBlank())
                text = couponDesc?.second
            }
            refreshPriceViews()
        }
    }

    override fun onResume() {
        super.onResume()
        // Wraps the deferred benefits request in a flow that awaits it on the IO dispatcher.
        // onResume runs on every resume, including the return from the coupon selector, so the
        // request repeats each time.
        flow<OuCardResponse> {
            flowOf(getOuCardAsync(lifecycleScope))
                .collect {
                    emit(it.await())
                }
        }.flowOn(Dispatchers.IO)
            .run {
                lifecycleScope.launch {
                    // Start and end are only logged. catch logs any failure and emits nothing, so
                    // a failed request leaves isVip and seeMoreUrl as they were.
                    flowOn(Dispatchers.IO).onStart {
                        TLog.e("OqsApiservice", "请求开始")
                    }.onCompletion {
                        TLog.e("OqsApiservice", "请求结束")
                    }.flowOn(Dispatchers.Main)
                        .catch { t -> TLog.e("OqsApiservice", "请求异常+${t.message}") }
                        .collect(object : FlowCollector<OuCardResponse> {
                            override suspend fun emit(value: OuCardResponse) {
                                val response = value
                                // These values drive the buy-click VIP check and the target of the
                                // exclusive dialog's confirm button.
                                isVip = response.benefits.is_vip
                                seeMoreUrl = response.benefits.see_more
                                // For an exclusive session and a non-VIP user, the tip is
                                // underlined across its whole text and opens see_more when tapped;
                                // in every other case the tip is hidden.
                                if (vipExclusive && !response.benefits.is_vip) {
                                    tv_vip_tips.visible()
                                    val spannableString = SpannableString(tv_vip_tips.text)
                                    spannableString.setSpan(
                                        UnderlineSpan(),
                                        0,
                                        tv_vip_tips.text.toString().length,
                                        0
                                    )
                                    tv_vip_tips.text = spannableString
                                    tv_vip_tips.setOnClickListener {
                                        RouterUtils.startActivity(requireContext(), response.benefits.see_more)
                                    }
                                } else {
                                    tv_vip_tips.gone()
                                }
                            }
                        })
                }
            }

        // Fetches tips config the same way, to refresh the deposit tip.
        flow<TipsConfigsResponse> {
            flowOf(getTipsConfigsAsync(lifecycleScope))
                .collect {
                    emit(it.await())
                }
        }.flowOn(Dispatchers.IO)
            .run {
                lifecycleScope.launch {
                    flowOn(Dispatchers.IO).onStart {
                        TLog.e("OqsApiservice", "请求开始")
                    }.onCompletion {
                        TLog.e("OqsApiservice", "请求结束")
                    }.flowOn(Dispatchers.Main)
                        .catch { t -> TLog.e("OqsApiservice", "请求异常+${t.message}") }
                        .collect(object :FlowCollector<TipsConfigsResponse>{
                            override suspend fun emit(value: TipsConfigsResponse) {
                                val view = mContentView.fbi<TextView>(R.id.itemDescriptionDesc)
                                // A null tips field is ignored. Otherwise it replaces the shared
                                // TipsConfigsManager.tipsResponse, so later readers see the fresh
                                // config, and the deposit tip is rebuilt from it.
                                value.tips?.let {
                                    TipsConfigsManager.tipsResponse = it
                                    view.run {
                                        text = TipsConfigsManager.tipsResponse.getIChiBanBuyDepositTip(this@OqiBuyDialogFragment2.requireContext(), lotteryType.num == 1)
                                        movementMethod = LinkMovementMethod.getInstance()
                                    }
                                }
                            }
                        })
                }
            }
    }

    /**
     * Does nothing when the fragment has no activity, and the activity is cast to BaseActivity to
     * show the dialog. Confirm opens seeMoreUrl, which stays "" until the benefits response sets
     * it.
     */
    private fun showVipExclusiveDialog() {
        activity?.let {
            AlertDialogFragment2()
                .setCancelText("再想想")
                .setConfirmText("开通权益")
                .setTitleTxt("提示")
                .setCenterMsg("本场为已开通欧神卡用户的专属场次，\n点击下方“开通权益”了解欧神卡专属福利。")
                .setOnAlertBtnListener(object : DlgFragmentBuilder.OnAlertBtnClickListener {
                    override fun onCancelBtnClick(alertDlg: BaseDialogFragment) {
                        alertDlg.dismissAllowingStateLoss()
                    }

                    override fun onConfirmBtnClick(alertDlg: BaseDialogFragment) {
                        RouterUtils.startActivity(requireContext(), seeMoreUrl)
                        alertDlg.dismissAllowingStateLoss()
                    }
                })
                .showDialogFragment(it as BaseActivity)
        }
    }

    /**
     * Number of draws shown in the count label; 0 selects the take-all label.
     */
    var drawCount = 0
        set(value) {
            field = value
        }
    /**
     * Defaults to None. It decides the pay-item mode, the buy tip, the deposit tip variant and the
     * coupon choice, and it is passed back through buyCallback.
     */
    var lotteryType: OqiDetailLotteryType = OqiDetailLotteryType.None
        set(value) {
            field = value
        }

    /**
     * Pay options handed to payLayout.setPayItems in initView.
     */
    var payItems = ArrayList<PayItemBean>()
                                                                                                                                                                                                               set(value) {
                                                                                                                                                                                                                   field = value
                                                                                                                                                                                                               }

    /**
     * -1 means no purchase limit and hides the limit tip.
     */
    private var limitCount = -1
    var seeMoreUrl = ""
    /**
     * Must be called before initView, which is the only place that reads limitCount.
     */
    fun setLimitCount(limitCount: Int) {
        this.limitCount = limitCount
    }

    fun setPayDiscountEnabled(payDiscountEnabled: Boolean) {
        this.payDiscountEnabled = payDiscountEnabled
    }
}
