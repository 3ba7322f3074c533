/*
 * Shows a screen for paying the remaining balance on a cabinet product and runs that payment. The
 * product comes from a JSON extra on the intent. Loading works as a chain of observers: product
 * detail, then the best coupon if coupons are allowed, then a settlement. The settlement result
 * sets the price shown and whether the pay button looks enabled. Choosing a coupon through
 * LiveEventBus stores a new couponId and settles again. The pay button checks the agreement and
 * payment type, then submits the payment, and a success closes the screen. The steps share
 * product, couponId and allowCoupon.
 */
package cc.topop.sellevan.ui.machinebuy.view

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.KeyEvent

import androidx.lifecycle.Observer

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.SelectCouponEvent
import cc.topop.sellevan.bean.local.SupplementMoneyBean
import cc.topop.sellevan.bean.local.enumtype.OqsCommonBtnType
import cc.topop.sellevan.bean.requestbean.MachineBuyCompleteRequest
import cc.topop.sellevan.bean.requestbean.SettlementRequest
import cc.topop.sellevan.bean.responsebean.CabinetDetailProduct
import cc.topop.sellevan.bean.responsebean.CouponCondition
import cc.topop.sellevan.bean.responsebean.CouponResponseBean
import cc.topop.sellevan.bean.responsebean.SettlementResponse
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.common.utils.Constants
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.databinding.ActivitySupplementMoneyBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.eggcabinet.view.fragment.EggCabinetViewModel
import cc.topop.sellevan.ui.main.model.PayViewModel
import cc.topop.sellevan.ui.pop.TipsPop
import cc.topop.sellevan.ui.widget.BuyAgreementView

import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

/**
 * The layout id comes in through the constructor, defaults to the supplement layout and is
 * returned by getLayoutId.
 */
@QAPMInstrumented
class SupplementMoneyActivity(private val layoutId: Int = R.layout.activity_supplement_money) :
    NewBaseVMActivity<EggCabinetViewModel, ActivitySupplementMoneyBinding>() {

    /**
     * Hides the coupon hint first so a hint from an earlier settlement does not stay visible.
     * getDeductDesc returns a pair: first is the selected-coupon text and second is the hint,
     * which shows only when it is not blank. The pay button looks enabled only for a positive
     * real_cost, so a zero or negative cost disables it.
     */
    private fun applySettlement(settlementResponse: SettlementResponse) {
        mBinding().tvMaxCoupon.gone()
        settlementResponse.couponDetail?.let { couponDetail: CouponResponseBean.CouponsBean ->
            val pair = couponDetail.getDeductDesc(couponDetail.getDeductPrice(settlementResponse.real_cost))
            mBinding().tvMaxCoupon.text = pair.second
            mBinding().tvMaxCoupon.visibleOrGone(!pair.second.isBlank())
            mBinding().tvSelectCoupon.text = pair.first
            mBinding().tvSelectCoupon.isSelected = true
        }
        mBinding().tvPrice.text = "¥" + ConvertUtil.convertPrice(settlementResponse.real_cost)
        mBinding().oqsButtonView.setEnable(settlementResponse.real_cost > 0L)
    }


    private fun bindClickListeners() {
        // Posts the coupon filter before opening the picker. The filter holds allowCoupon, the
        // amount still due and the product's source_id. The picker answers on
        // "select_coupon_result", which registerObserver handles.
        mBinding().tvCouponLabel.setOnClickListener {
            LiveEventBus.get<SelectCouponEvent>("select_coupon").post(
                SelectCouponEvent(
                    "shop", null, CouponCondition(
                        allowCoupon,
                        product?.payment?.payment_due,
                        product?.source_id,
                        2
                    )
                )
            )
            DIntent.showSelectCouponActivity(it.context)
        }
        // setEnable follows the checkbox state. The platform setEnabled(true) keeps the view
        // enabled, so the click listener below still runs and can show the agreement toast.
        mBinding().agreeView.lis = (object : BuyAgreementView.AgreementChangeLis {
            override fun onChange(isChecked: Boolean) {
                mBinding().oqsButtonView.setEnable(isChecked)
                mBinding().oqsButtonView.setEnabled(true)
            }
        })
        // Agreement is checked before payment type, so only the first missing item is reported.
        // The request carries the current couponId, where null means no coupon.
        mBinding().oqsButtonView.setOnClickListener {
            resetPayWarning()
            if (!mBinding().agreeView.isAgreement()) {
                ToastUtils.showCenter(it.context, "请阅读并勾选底部协议")
                return@setOnClickListener
            }

            val payType = mBinding().payItemList.checkedPayType
            if (payType == null) {
                ToastUtils.showCenter(it.context, "请选择支付方式")
                return@setOnClickListener
            }
            payViewModel.toSupplement(product!!.id, payType, MachineBuyCompleteRequest(couponId))
        }
    }

    /**
     * Parses the "Supplement" extra and keeps only its cabinet detail as product. bindContent,
     * requestSettlement and the detail request all skip their work while product is null.
     */
    fun readSupplementBean() {
        val supplementBean = Constants.GLOBAL_GSON.fromJson(intent.getStringExtra("Supplement"), SupplementMoneyBean::class.java)
        supplementBean.let { bean: SupplementMoneyBean ->
            this.product = bean.mCabinetDetail
        }
    }

    /**
     * Each amount falls back to 0 when payment or its field is missing. The pay description set
     * here is placeholder text, replaced when tipConfigRes arrives. The button starts looking
     * disabled but stays clickable.
     */
    private fun bindContent() {
        mBinding().agreeView.setMachineText()
        this.product?.let {
            mBinding().tvShouldPay.text = "${resources.getString(R.string.gacha_money_label)}${ConvertUtil.convertPrice(it.payment?.price ?: 0)}"
            mBinding().tvOrderPay.text = "${resources.getString(R.string.gacha_money_label)}${ConvertUtil.convertPrice(it.payment?.cost ?: 0)}"
            mBinding().tvNeedFillingPay.text = "${resources.getString(R.string.gacha_money_label)}${ConvertUtil.convertPrice(it.payment?.payment_due ?: 0)}"
            LoadImageUtils.loadImage(mBinding().ivCover, it.image)
            mBinding().shopNameDesc.text = it.title
        }
        mBinding().tvPayDesc.text = "补款提示"
        mBinding().tvPayDesc.movementMethod = LinkMovementMethod.getInstance()
        mBinding().oqsButtonView.setCommonBtnType(OqsCommonBtnType.TYPE_PINK)
        mBinding().oqsButtonView.setEnable(false)
        mBinding().oqsButtonView.setEnabled(true)
        bindClickListeners()
    }

    private var product: CabinetDetailProduct? = null
    /**
     * Runs after every coupon change and uses couponId as it stands at call time. It does nothing
     * while product is null.
     */
    fun requestSettlement() {
        product?.let {
            payViewModel.queryBuySettlement(
                it.id, SettlementRequest(
                    4, 1,
                    couponId
                )
            )
        }
    }

    /**
     * Null means no coupon is applied. It is set from the best coupon, from the picker result, or
     * cleared when the user declines a coupon.
     */
    private var couponId: Long? = null
    /**
     * This view model is built directly with the activity. All payment, settlement and tip
     * requests and results go through it.
     */
    private val payViewModel: PayViewModel = PayViewModel(this)

    override fun getLayoutId(): Int = layoutId

    override fun initView() {
        bindContent()
    }

    /**
     * 订阅数据注册
     */
    override fun registerObserver() {

        // The app config supplies the list of payment methods shown in payItemList.
        globalViewModel.apply {
            getAppConfig()
            configRes.observe(this@SupplementMoneyActivity, Observer {
                mBinding().payItemList.setYiFanList(it.commitOrderPayList)
            })
        }

        // Starts the loading chain. Without a product, none of the later requests are made.
        product?.let {
            mModel().getSupplementEggDetail(it.id)
        }
        // When coupons are not allowed, it goes straight to settlement without a coupon lookup.
        mModel().supplementCabinetDetail.observe(this, Observer {
            allowCoupon = it.allow_coupon
            if (it.allow_coupon) {
                mModel().getSupplementCoupon(it.id)
            } else {
                mBinding().tvSelectCoupon.text = "该商品不可使用优惠券"
                requestSettlement()
            }
        })
        // The best coupon is applied automatically. When there is none, couponId keeps its earlier
        // value. Settlement is requested in both cases.
        mModel().supplementCouponRes.observe(this, Observer {
            if (it.bestCoupon == null) {
                mBinding().tvSelectCoupon.text = "暂无可用"
            } else {
                couponId = it.bestCoupon?.id?.toLong()
            }
            requestSettlement()
        })
        payViewModel.settlementRes.observe(this, Observer {
            applySettlement(it!!)
        })
        // Clears the loading state and shows the failure message in a popup with only a close
        // button.
        payViewModel.buyFaileRes.observe(this, Observer {
            dismissLoading()
            TipsPop(this, "提示", it!!, confirmText = "关闭", cancelText = "").showOqsPop()
        })
        // A null coupon means the user chose not to use one, so the selection is cleared and the
        // label is marked unselected.
        LiveEventBus.get<SelectCouponEvent>("select_coupon_result").observe(this, Observer {
            if (it.coupon == null) {
                mBinding().tvSelectCoupon.text = "不使用优惠券"
                mBinding().tvSelectCoupon.isSelected = false
                couponId = null
            } else {
                couponId = it.coupon?.id?.toLong()
            }
            requestSettlement()
        })

        payViewModel.rechargeSuccessRes.observe(this, Observer {
            ToastUtils.showShortToast("补款成功")
            finish()
        })
        payViewModel.getAppTipsConfigs()
        payViewModel.tipConfigRes.observe(this, Observer {
            mBinding().tvPayDesc.text = it.shopBuyTip
            mBinding().tvPayDesc.movementMethod = LinkMovementMethod.getInstance()
        })
        // The event key adds this class's simple name to "BUY_AGAIN". Each event submits the
        // payment again with the current payment type and couponId.
        LiveEventBus.get<Boolean>("BUY_AGAIN" + SupplementMoneyActivity::class.java.simpleName).observe(
            this,
            Observer {
                payViewModel.toSupplement(
                    product!!.id, mBinding().payItemList.checkedPayType!!,
                    MachineBuyCompleteRequest(couponId)
                )
            }
        )
    }

    /**
     * 设置title属性
     */
    override fun titleInit() {
        // Reads the product before setting the title, so the screen setup that follows can use it.
        readSupplementBean()
        initTitle(
            title = "付款"
        )
    }


    /**
     * Stays true until the product detail reports allow_coupon. It is sent with the coupon
     * picker's filter.
     */
    private var allowCoupon: Boolean = true
    
    /**
     * Each lifecycle override brackets the super call with QAPM tracing. Begin markers come before
     * super and end markers after it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        QAPMTraceEngine.startTracing(SupplementMoneyActivity::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode:Int,event: KeyEvent?):Boolean{
        QAPMActionInstrumentation.onKeyDownAction(keyCode,SupplementMoneyActivity::class.java.name)
        return super.onKeyDown(keyCode,event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(SupplementMoneyActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(SupplementMoneyActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(SupplementMoneyActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    /**
     * Stop is reported to the state monitor before super, and no end marker follows.
     */
    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(SupplementMoneyActivity::class.java.name)
        super.onStop()
    }

}
