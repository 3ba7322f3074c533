/*
 * Shows a set of payment-method rows and keeps one highlighted as the current choice, which
 * getSelectPayType returns. Which rows are visible comes from supportChannles, filled either by
 * the asynchronous PayConfigManager lookup started in init or by setPayType. After either,
 * selectThirdPay restores the choice last saved in PaySelectStore, or falls back to the first
 * supported channel. Every row click clears all highlights, marks its own row and saves the new
 * type, so the stored choice follows the user. The balance row's amount is filled separately from
 * BalanceLoader.
 */
package cc.topop.sellevan.ui.widget.pay

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.enumtype.PayType
import cc.topop.sellevan.common.ext.asActivity
import cc.topop.sellevan.common.ext.viewExt.bold
import cc.topop.sellevan.common.ext.viewExt.unbold
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.WeChatUtils
import cc.topop.sellevan.common.utils.payconfig.PayConfigManager
import cc.topop.sellevan.common.utils.payconfig.PayConfigType

import kotlinx.android.synthetic.main.item_pay_select_for_bg_style.view.*
import kotlinx.android.synthetic.main.layout_pay_wechat_mini_style_bg.view.*

import cc.topop.sellevan.common.utils.payconfig.BalanceLoader
import cc.topop.sellevan.common.utils.payconfig.PaySelectStore

/**
 * Requires an AttributeSet, so it is built from XML, where the PaySelectBgStyleView styleable
 * attribute picks the PayConfigType.
 */
class PaySelectBgStyleView(context: Context,attributeSet: AttributeSet): FrameLayout(context, attributeSet) {

    /**
     * Starts as Balance and also seeds supportChannles, since that list's initializer reads this
     * value before any channel is known.
     */
    var type: PayType = PayType.Balance
    // 是否初始化了支付通道
    var isInitPayConfig= false
    // 支付类型
    lateinit var  mConfigType : PayConfigType



    // 支持的支付渠道
    var supportChannles = arrayListOf(type)

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet,R.styleable.PaySelectBgStyleView)
        // Reads the first attribute of the styleable as an int, with 0 when it is absent, and maps
        // it through PayConfigType.build.
        val configTypeStr = typedArray?.getInt(0,0) ?: 0
        mConfigType = PayConfigType.build(configTypeStr)
        typedArray?.recycle()
        // Inflation must come before the click wiring, because synthetic properties such as
        // cl_balance look up children of this view.
        inflate(context,R.layout.item_pay_select_for_bg_style,this)
        // Every row handler uses the same order: clear all rows, highlight this one, set type,
        // then persist it so a later selectThirdPay picks it again.
        cl_balance.setOnClickListener {
            setAllUnCheck()
            cl_balance.setBackgroundResource(R.drawable.gacha_shap_payment_select)
            iv_balance_select_right.visibility = View.VISIBLE
            tv_pay_balance.bold()
            type = PayType.Balance
            PaySelectStore.savePayType(context,type)

        }
        cl_ali.setOnClickListener {
            setAllUnCheck()
            cl_ali.setBackgroundResource(R.drawable.gacha_shap_payment_select)
            iv_ali_select_right.visibility = View.VISIBLE
            tv_pay_ali.bold()
            type = PayType.Alibaba
            PaySelectStore.savePayType(context,type)
        }
        cl_alihb.setOnClickListener {
            setAllUnCheck()
            cl_alihb.setBackgroundResource(R.drawable.gacha_shap_payment_select)
            iv_alihb_select_right.visibility = View.VISIBLE
            tv_pay_alihb.bold()
            type = PayType.Alibaba_hb
            PaySelectStore.savePayType(context,type)

        }
        cl_wechat.setOnClickListener {
            setAllUnCheck()
            cl_wechat.setBackgroundResource(R.drawable.gacha_shap_payment_select)
            iv_wechat_select_right.visibility = View.VISIBLE
            tv_pay_wechat.bold()
            type = PayType.Wechat
            PaySelectStore.savePayType(context,type)
        }
        cl_unionpay.setOnClickListener {
            setAllUnCheck()
            cl_unionpay.setBackgroundResource(R.drawable.gacha_shap_payment_select)
            iv_unionpay_select_right.visibility = View.VISIBLE
            tv_pay_unionpay.bold()
            type = PayType.UnionPay
            PaySelectStore.savePayType(context,type)
        }
        cl_unalipay.setOnClickListener {
            setAllUnCheck()
            cl_unalipay.setBackgroundResource(R.drawable.gacha_shap_payment_select)
            iv_unaliay_select_right.visibility = View.VISIBLE
            tv_pay_unalipay.bold()
            type = PayType.UnaliPay
            PaySelectStore.savePayType(context,type)
        }
        // The balance amount loads on its own, independent of the channel lookup below.
        setDefaultPrice(context)

        // The lookup runs only when the context resolves to an activity; otherwise rows keep their
        // inflated visibility until setPayType is called.
        context.asActivity()?.let {
            PayConfigManager()
                .setPayConfigType(mConfigType)
                .getPaySupportChannel(it){
                    // Skipped once setPayType has run, so channels given by the caller are not
                    // overwritten by a lookup result that arrives later.
                    if (!isInitPayConfig) {
                        val channels = ArrayList<PayType>()
                        // Names are mapped with buildPayTypeWithName here, while setPayType maps
                        // its strings with buildPayType.
                        it.forEach { item ->
                            channels.add(PayType.buildPayTypeWithName(item.payName))
                        }
                        setItemStatus(channels)
                    }
                }
        }

    }



    /**
     * Highlights one row without clearing the others, so callers run setAllUnCheck first; any type
     * not listed, Balance included, falls to the balance row.
     */
    private  fun selectType(type: PayType) {
        when(type){
            PayType.Alibaba -> {
                cl_ali.setBackgroundResource(R.drawable.gacha_shap_payment_select)
                iv_ali_select_right.visibility = View.VISIBLE
                tv_pay_ali.bold()
            }
            PayType.Alibaba_hb -> {
                cl_alihb.setBackgroundResource(R.drawable.gacha_shap_payment_select)
                iv_alihb_select_right.visibility = View.VISIBLE
                tv_pay_alihb.bold()
            }
            PayType.Wechat -> {
                cl_wechat.setBackgroundResource(R.drawable.gacha_shap_payment_select)
                iv_wechat_select_right.visibility = View.VISIBLE
                tv_pay_wechat.bold()
            }
            PayType.UnionPay -> {
                cl_unionpay.setBackgroundResource(R.drawable.gacha_shap_payment_select)
                iv_unionpay_select_right.visibility = View.VISIBLE
                tv_pay_unionpay.bold()
            }
            PayType.UnaliPay ->{
                cl_unalipay.setBackgroundResource(R.drawable.gacha_shap_payment_select)
                // This branch shows iv_unaliay_select_right, as does the UnaliPay click handler.
                iv_unaliay_select_right.visibility = View.VISIBLE
                tv_pay_unalipay.bold()
            }
            else -> {
                cl_balance.setBackgroundResource(R.drawable.gacha_shap_payment_select)
                iv_balance_select_right.visibility = View.VISIBLE
                tv_pay_balance.bold()
            }
        }
    }

    /**
     * Puts all six rows back to the unselected background, hidden tick and normal text weight.
     */
    private fun setAllUnCheck() {
        cl_balance.setBackgroundResource(R.drawable.gacha_shap_payment_unselected)
        cl_ali.setBackgroundResource(R.drawable.gacha_shap_payment_unselected)
        cl_alihb.setBackgroundResource(R.drawable.gacha_shap_payment_unselected)
        cl_wechat.setBackgroundResource(R.drawable.gacha_shap_payment_unselected)
        cl_unionpay.setBackgroundResource(R.drawable.gacha_shap_payment_unselected)
        cl_unalipay.setBackgroundResource(R.drawable.gacha_shap_payment_unselected)

        iv_balance_select_right.visibility = View.GONE
        iv_ali_select_right.visibility  = View.GONE
        iv_alihb_select_right.visibility  = View.GONE
        iv_wechat_select_right.visibility  = View.GONE
        iv_unionpay_select_right.visibility  = View.GONE
        iv_unaliay_select_right.visibility  = View.GONE

        tv_pay_balance.unbold()
        tv_pay_wechat.unbold()
        tv_pay_ali.unbold()
        tv_pay_alihb.unbold()
        tv_pay_unionpay.unbold()
        tv_pay_unalipay.unbold()
    }

    private fun setCurViewBold() {

    }

    /**
     * Converts the balance's cent value with ConvertUtil.convertPrice for display; the lambda
     * hands the received balance back as its result.
     */
    private fun setDefaultPrice(context: Context?) {
        context?.asActivity()?.let {
            BalanceLoader.loadBalance(it) {balance ->
                TLog.d("TAG", "currentThead" + Thread.currentThread().name)
                setPrice(ConvertUtil.convertPrice(balance.cent))
                return@loadBalance balance

            }
        }
    }

    fun setPrice(price: String) {
        // Inserts the price into the direct_buy_pay_text_price string resource.
        tv_balance.text = resources.getString(R.string.direct_buy_pay_text_price, price)
    }

    /**
     * A non-null goodID shows the WeChat mini-program row and makes its click call
     * WeChatUtils.jumpMinProgrom with that id; null hides the row. The ?. calls do nothing if
     * cl_wechat_pay_to_mini is null.
     */
    fun setMiniPayListener (goodID: String?) {
        goodID?.let {
            cl_wechat_pay_to_mini?.visibility = View.VISIBLE
            cl_wechat_pay_to_mini?.setOnClickListener {
                WeChatUtils.jumpMinProgrom(context,goodID)
            }
        }
        goodID ?: kotlin.run {
            cl_wechat_pay_to_mini?.visibility = View.GONE
        }
    }

    /**
     * Appends without clearing, so on the lookup path the initial Balance entry stays and its row
     * remains visible; for example, a lookup returning Wechat and Alibaba gives [Balance, Wechat,
     * Alibaba] and shows three rows. Rows are then shown or hidden by membership, and the
     * selection is restored.
     */
    private fun setItemStatus(payChannelsList: List<PayType>) {
        payChannelsList?.forEach {
            it?.let {
                supportChannles.add(it)
            }
        }
        setShowOrGonePayStatus(cl_wechat,supportChannles.contains(PayType.Wechat))
        setShowOrGonePayStatus(cl_balance,supportChannles.contains(PayType.Balance))
        setShowOrGonePayStatus(cl_ali,supportChannles.contains(PayType.Alibaba))
        setShowOrGonePayStatus(cl_alihb,supportChannles.contains(PayType.Alibaba_hb))
        setShowOrGonePayStatus(cl_unionpay,supportChannles.contains(PayType.UnionPay))
        setShowOrGonePayStatus(cl_unalipay,supportChannles.contains(PayType.UnaliPay))
        TLog.d("pay_channel",payChannelsList.toString())
        selectThirdPay()
    }

    /**
     * Uses GONE rather than INVISIBLE, so hidden rows take no space in the layout.
     */
    private fun setShowOrGonePayStatus(view: ConstraintLayout,status :Boolean) {
        if (status) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    // 获取所选支付类型
    fun getSelectPayType(): PayType {
        // Holds whatever the last click, selectThirdPay or the Balance default set.
        return this.type
    }

    /**
     * Example: with Wechat stored and channels [Alibaba, UnionPay], Wechat is not supported, so
     * Alibaba, the first entry, becomes type. An empty list falls back to Balance even when its
     * row is hidden. The fallback is not written to PaySelectStore.
     */
    fun selectThirdPay() {
        setAllUnCheck()
        type =  PaySelectStore.loadPayType(context)
        if (supportChannles.contains(type)) {
            selectType(type)
        } else {
            if (supportChannles.size > 0) {
                type = supportChannles[0]
            } else {
                type = PayType.Balance
            }
            selectType(type)
        }
    }

    /**
     * Strings that buildPayType maps to null are dropped. Clearing first means only the given
     * channels are shown, Balance included only if it is listed; setting isInitPayConfig
     * afterwards makes any later lookup result be ignored.
     */
    fun setPayType(payChannels: List<String>) {
       val payTypes = arrayListOf<PayType>()
        payChannels.forEach {
            PayType.buildPayType(it)?.let { type -> payTypes.add(type) }
        }
        supportChannles.clear()
        setItemStatus(payTypes)
        isInitPayConfig = true
    }

}
