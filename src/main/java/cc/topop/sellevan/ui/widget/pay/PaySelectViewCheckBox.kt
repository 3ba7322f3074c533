/*
 * A payment-method picker that shows one row per payment type, checks one row when the user taps
 * it, and reports and saves that choice. Which rows are visible comes from a list of supported
 * channels, filled either by setPayType or, if that has not run yet, by the asynchronous
 * PayConfigManager lookup started in the constructor. Both paths end in setItemStatus, which sets
 * row visibility and dividers and then restores the saved choice through selectThirdPay.
 * supportChannles and isInitConfig are the state shared between these steps, and the balance row
 * also shows an amount loaded through BalanceLoader.
 */
package cc.topop.sellevan.ui.widget.pay

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.PayItemBean
import cc.topop.sellevan.bean.local.enumtype.PayType
import cc.topop.sellevan.common.ext.asActivity
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.common.utils.payconfig.PayConfigManager
import cc.topop.sellevan.common.utils.payconfig.PayConfigType
import cc.topop.sellevan.ui.widget.SelectCheckView
import cc.topop.sellevan.common.utils.payconfig.BalanceLoader
import cc.topop.sellevan.common.utils.payconfig.PaySelectStore

class PaySelectViewCheckBox : FrameLayout {
    /**
     * Checks the row matching payType without clearing the others, so callers run setAllUnCheck
     * first; any type not listed in the arms falls back to the balance row.
     */
    private fun selectPayType(payType: PayType) {
        when (payType) {
            PayType.Wechat -> findViewById<SelectCheckView>(R.id.scv_pay_wechat)!!.isChecked =
                true
            PayType.Alibaba -> findViewById<SelectCheckView>(R.id.scv_pay_ali)!!.isChecked =
                true

            PayType.UnionPay -> findViewById<SelectCheckView>(R.id.scv_pay_unionpay)!!.isChecked =
                true

            PayType.Balance -> findViewById<SelectCheckView>(R.id.scv_pay_balance)!!.isChecked =
                true

            PayType.UnaliPay -> findViewById<SelectCheckView>(R.id.scv_pay_unali)!!.isChecked =
                true

            else -> findViewById<SelectCheckView>(R.id.scv_pay_balance)!!.isChecked = true
        }
    }

    /**
     * Called only from the row click listeners, so programmatic selection through selectThirdPay,
     * selectBalancePay or setGrayStatus does not notify it.
     */
    var mOnItemCheckListener: OnItemCheckListener? = null


    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        val attributes =
            context.obtainStyledAttributes(attributeSet, R.styleable.PaySelectViewCheckBox)
        // Reads the first attribute of the PaySelectViewCheckBox styleable, using 0 when the XML
        // omits it; mConfigType must be set here because the channel lookup below reads it.
        mConfigType = PayConfigType.build(attributes.getInt(0, 0))
        attributes.recycle()
        LinearLayout.inflate(context, R.layout.item_pay_select, this)
        // Balance starts checked so a selection exists before the channel list arrives.
        findViewById<SelectCheckView>(R.id.scv_pay_balance)!!.isChecked = true
        findViewById<SelectCheckView>(R.id.scv_pay_ali)!!.isChecked = false
        findViewById<SelectCheckView>(R.id.scv_pay_wechat)!!.isChecked = false
        findViewById<SelectCheckView>(R.id.scv_pay_unionpay)!!.isChecked = false
        findViewById<SelectCheckView>(R.id.scv_pay_unali)!!.isChecked = false
        // Every row listener follows the same order: clear all, check its own box, notify the
        // listener, then persist the type so selectThirdPay can restore it later.
        findViewById<ConstraintLayout>(R.id.cl_balance)!!.setOnClickListener {
            setAllUnCheck()
            findViewById<SelectCheckView>(R.id.scv_pay_balance)!!.isChecked = true
            mOnItemCheckListener?.onItemCheck(PayType.Balance)
            PaySelectStore.saveSelectType(context, PayType.Balance)
        }
        findViewById<ConstraintLayout>(R.id.cl_ali)!!.setOnClickListener {
            setAllUnCheck()
            findViewById<SelectCheckView>(R.id.scv_pay_ali)!!.isChecked = true
            mOnItemCheckListener?.onItemCheck(PayType.Alibaba)
            PaySelectStore.saveSelectType(context, PayType.Alibaba)
        }
        findViewById<ConstraintLayout>(R.id.cl_wechat)!!.setOnClickListener {
            setAllUnCheck()
            findViewById<SelectCheckView>(R.id.scv_pay_wechat)!!.isChecked = true
            mOnItemCheckListener?.onItemCheck((PayType.Wechat))
            PaySelectStore.saveSelectType(context, PayType.Wechat)
        }
        findViewById<ConstraintLayout>(R.id.cl_unionpay)!!.setOnClickListener {
            setAllUnCheck()
            findViewById<SelectCheckView>(R.id.scv_pay_unionpay)!!.isChecked = true
            mOnItemCheckListener?.onItemCheck((PayType.UnionPay))
            PaySelectStore.saveSelectType(context, PayType.UnionPay)
        }
        findViewById<ConstraintLayout>(R.id.cl_unalipay)!!.setOnClickListener {
            setAllUnCheck()
            findViewById<SelectCheckView>(R.id.scv_pay_unali)!!.isChecked = true
            mOnItemCheckListener?.onItemCheck(PayType.UnaliPay)
            PaySelectStore.saveSelectType(context, PayType.UnaliPay)
        }
        // Fills the balance amount independently of the channel lookup below.
        setDefaultPrice(context)
        // Runs only when the context resolves to an activity; otherwise no channel list is fetched
        // and the rows keep their inflated visibility.
        context.asActivity()?.apply {
            val paymentConfigManager = PayConfigManager()
            paymentConfigManager.setPayConfigType(mConfigType)
                .getPaySupportChannel(this) { payChannels: List<PayItemBean> ->

                    if (!isInitConfig) {
                        // Skipped once setPayType has set isInitConfig, so an explicit list is not
                        // overwritten by a late callback. This path does not clear
                        // supportChannles, so the names are appended after the initial Balance
                        // entry.
                        val listPayTypes = arrayListOf<PayType>()
                        payChannels.forEach {
                            listPayTypes.add(PayType.buildPayTypeWithName(it.payName))
                        }
                        setItemStatus(listPayTypes)
                    }
                }
        }
    }


    private fun setDefaultPrice(context: Context?) {
        context?.asActivity()?.apply {
            // The callback converts the amount in cents to text and writes it into the balance row
            // through setPrice.
            BalanceLoader.loadBalance(this) {
                TLog.d("TAG", "currentThead" + Thread.currentThread().name)
                setPrice(ConvertUtil.convertPrice(it.cent))
                it
            }
        }
    }

    /**
     * Appends each non-null type to supportChannles, shows only rows whose type is in the list,
     * hides the divider under the last entry, then reselects via selectThirdPay. Order matters:
     * the last element picks the divider and the first is the fallback selection.
     */
    private fun setItemStatus(
        payChannels: List<PayType?>
    ) {
        payChannels?.let {
            it.forEach {
                it?.let {
                    supportChannles.add(it)
                }
            }
        }
        // A row is visible exactly when its type appears anywhere in supportChannles; duplicates
        // have no extra effect.
        val weChatItem: ConstraintLayout = findViewById<ConstraintLayout>(R.id.cl_wechat)!!

        setShowOrGonePayStatus(weChatItem, supportChannles.contains(PayType.Wechat))

        val balanceItem: ConstraintLayout = findViewById<ConstraintLayout>(R.id.cl_balance)!!
        setShowOrGonePayStatus(
            balanceItem, supportChannles.contains(
                PayType.Balance
            )
        )
        val aliItem: ConstraintLayout = findViewById<ConstraintLayout>(R.id.cl_ali)!!
        setShowOrGonePayStatus(aliItem, supportChannles.contains(PayType.Alibaba))

        val unionPayItem: ConstraintLayout = findViewById<ConstraintLayout>(R.id.cl_unionpay)!!
        setShowOrGonePayStatus(unionPayItem, supportChannles.contains(PayType.UnionPay))

        val unAliPayItem: ConstraintLayout = findViewById<ConstraintLayout>(R.id.cl_unalipay)!!
        setShowOrGonePayStatus(unAliPayItem, supportChannles.contains(PayType.UnaliPay))

        // Hide the divider line below the last supported channel
        if (supportChannles.isNotEmpty()) {
            // Uses the last appended type, not the last visible row in layout order. Example:
            // [Balance, Alibaba, Wechat] hides v_wechat_line; when the last type is UnaliPay, the
            // else arm leaves every divider shown.
            when (supportChannles[supportChannles.size - 1]) {
                PayType.Wechat -> {
                    findViewById<View>(R.id.v_wechat_line)!!.gone()
                }
                PayType.Balance -> {
                    findViewById<View>(R.id.v_balance_line)!!.gone()
                }
                PayType.Alibaba -> {
                    findViewById<View>(R.id.v_cli_line)!!.gone()
                }
                PayType.UnionPay -> {
                    findViewById<View>(R.id.v_unionpay_line)!!.gone()
                }
                else -> {

                }
            }
        }

        // Done last so the restored selection falls on a row that is now visible.
        selectThirdPay()
    }

    private fun setShowOrGonePayStatus(item: ConstraintLayout, isExist: Boolean) {
        if (isExist) {
            item.visibility = View.VISIBLE
        } else {
            item.visibility = GONE
        }
    }

    /**
     * Set only by setPayType, and checked only in the constructor's channel callback.
     */
    var isInitConfig = false


    /**
     * Starts with Balance, so the constructor path keeps the balance row even when the fetched
     * list lacks it; setPayType clears it first.
     */
    var supportChannles= arrayListOf<PayType>(PayType.Balance)
    lateinit var mConfigType: PayConfigType


    /**
     * Only enables or disables the balance row's click and recolors its two texts; the check state
     * is left unchanged.
     */
    fun enAbleBalance(enable: Boolean) {
        if (enable) {
            findViewById<ConstraintLayout>(R.id.cl_balance)!!.isEnabled = true
            findViewById<TextView>(R.id.tv_pay_balance)!!
                .setTextColor(resources.getColor(R.color.gacha_color_font_dark))
            findViewById<TextView>(R.id.tv_balance)!!
                .setTextColor(resources.getColor(R.color.gacha_color_font_dark))
        } else {
            findViewById<ConstraintLayout>(R.id.cl_balance)!!.isEnabled = false
            findViewById<TextView>(R.id.tv_pay_balance)!!
                .setTextColor(resources.getColor(R.color.gacha_color_gray))
            findViewById<TextView>(R.id.tv_balance)!!
                .setTextColor(resources.getColor(R.color.gacha_color_gray))
        }
    }

    /**
     * Checks balance without calling the listener or saving the choice.
     */
    fun selectBalancePay() {
        setAllUnCheck()
        findViewById<SelectCheckView>(R.id.scv_pay_balance)!!.isChecked = true
    }


    /**
     * Picks the saved type if it is supported, else the first supported type, else balance.
     * Example: saved UnionPay with supportChannles [Balance, Alibaba] selects Balance.
     */
    fun selectThirdPay() {
        setAllUnCheck()
        val payType = PaySelectStore.getSelectType(context)
        if (supportChannles.contains(payType)) {
            selectPayType(payType = payType)
        } else {
            if (supportChannles.size > 0) {
                selectPayType(supportChannles[0])
            } else {
                findViewById<SelectCheckView>(R.id.scv_pay_balance)!!.isChecked = true
            }
        }
    }


    /**
     * Reads isSelected rather than isChecked, testing rows in a fixed order (balance, ali, wechat,
     * unionpay, unali); the first match wins and Balance is returned when none match.
     */
    fun getSelectPayType(): PayType {

        return if (findViewById<SelectCheckView>(R.id.scv_pay_balance)!!.isSelected) {
            PayType.Balance
        } else if (findViewById<SelectCheckView>(R.id.scv_pay_ali)!!.isSelected) {
            PayType.Alibaba
        } else if (findViewById<SelectCheckView>(R.id.scv_pay_wechat)!!.isSelected) {
            PayType.Wechat
        } else if (findViewById<SelectCheckView>(R.id.scv_pay_unionpay)!!.isSelected) {
            PayType.UnionPay
        } else if (findViewById<SelectCheckView>(R.id.scv_pay_unali)!!.isSelected) {
            PayType.UnaliPay
        } else {
            PayType.Balance
        }

    }


    /**
     * Clears all five boxes and leaves nothing checked until a caller checks one.
     */
    fun setAllUnCheck() {
        findViewById<SelectCheckView>(R.id.scv_pay_balance)!!.isChecked = false
        findViewById<SelectCheckView>(R.id.scv_pay_ali)!!.isChecked = false
        findViewById<SelectCheckView>(R.id.scv_pay_wechat)!!.isChecked = false
        findViewById<SelectCheckView>(R.id.scv_pay_unionpay)!!.isChecked = false
        findViewById<SelectCheckView>(R.id.scv_pay_unali)!!.isChecked = false
    }


    /**
     * Always resets the choice to balance; success then enables or disables the four other rows
     * and swaps the ali and unionpay icons and the ali label color between normal and gray
     * variants.
     */
    fun setGrayStatus(success: Boolean) {
        setAllUnCheck()
        findViewById<SelectCheckView>(R.id.scv_pay_balance)!!.isChecked = true
        findViewById<ConstraintLayout>(R.id.cl_wechat)!!.isEnabled = success
        findViewById<ConstraintLayout>(R.id.cl_ali)!!.isEnabled = success
        findViewById<ConstraintLayout>(R.id.cl_unionpay)!!.isEnabled = success
        findViewById<ConstraintLayout>(R.id.cl_unalipay)!!.isEnabled = success
        if (success) {
            findViewById<ImageView>(R.id.iv_ali)!!
                .setImageResource(R.mipmap.gacha_icon_pay_ali)
            findViewById<ImageView>(R.id.iv_pay_unionpay)!!
                .setImageResource(R.mipmap.gacha_icon_pay_unionpay)
            findViewById<TextView>(R.id.tv_pay_ali)!!.setTextColor(Color.parseColor("#333333"))
        } else {
            findViewById<ImageView>(R.id.iv_ali)!!
                .setImageResource(R.mipmap.gacha_icon_pay_ali_gray)
            findViewById<ImageView>(R.id.iv_pay_unionpay)!!
                .setImageResource(R.mipmap.gacha_icon_pay_unionpay_gray)
            findViewById<TextView>(R.id.tv_pay_ali)!!.setTextColor(Color.parseColor("#AAAAAA"))
        }
    }

    /**
     * Names that buildPayType cannot map are dropped. The list is cleared, so only the given
     * channels are shown, and isInitConfig then blocks the constructor's fetched list from
     * replacing them.
     */
    fun setPayType(payChannels: List<String>) {

        val listPayType = arrayListOf<PayType>()
        payChannels.forEach {
            PayType.buildPayType(it)?.let { type -> listPayType.add(type) }
        }
        supportChannles.clear()
        setItemStatus(
            listPayType
        )
        isInitConfig = true
    }


    /**
     * Inserts the already formatted price into the direct_buy_pay_text_price string and shows it
     * in the balance row.
     */
    fun setPrice(price: String) {
        val tvBalanceSum = findViewById<TextView>(R.id.tv_balance)!!
        tvBalanceSum.setText(
            resources.getString(
                R.string.direct_buy_pay_text_price,
                price
            )
        )
    }
}
