/*
 * Screen where the user enters an amount to apply for out of their available commission. The
 * entered amount is checked on every keystroke against a floor of 10, maxAmount and
 * availableCommission. titleInit parses a JSON intent extra into machineGuest and the two limits.
 * setupViews wires the input watcher and commit button, then binds the parsed data. A commit
 * scales the typed amount into amountFen and either submits it through MineViewModel or routes to
 * a mini-program link, depending on mode. When shareApplyMoneyRes emits, a success pop is shown.
 */
package cc.topop.sellevan.ui.mine.eggguest.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.enumtype.OqsCommonBtnType
import cc.topop.sellevan.bean.requestbean.PutForwardRequestBean
import cc.topop.sellevan.bean.responsebean.MachineGuestResponse
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.utils.Constants
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.common.utils.check.GachaCheckUtils
import cc.topop.sellevan.databinding.ActivityPutForward2Binding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.mine.myinfo.view.MineViewModel
import cc.topop.sellevan.ui.pop.TipsPop

class PutForwardActivity2(
    private val layoutId: Int = R.layout.activity_put_forward2
) : NewBaseVMActivity<MineViewModel, ActivityPutForward2Binding>() {

    companion object {
        val MODE_APPLY = 0
        val MODE_MINI_PROGRAM = 1
    }

    /**
     * Selects the commit path in onPutForwardViewClick and starts as MODE_APPLY.
     */
    private var mode = MODE_APPLY
    private var machineGuest: MachineGuestResponse? = null
    private var availableCommission: Double = 0.0
    /**
     * Written only by onCommitClick, just before it dispatches, so every submission carries the
     * latest typed amount.
     */
    private var amountFen: Long = 0L
    /**
     * Stays at 500 until titleInit or bindGuestData overwrite it from
     * share_plan.max_redeem_amount.
     */
    private var maxAmount: Int = 500

    override fun registerObserver() {
        mModel().shareApplyMoneyRes.observe(this) {
            showSuccessPop()
        }
    }

    override fun initView() {
        setupViews()
    }

    override fun titleInit() {
        intent.getStringExtra("PUT_FORWARD_BALANCE")?.let {
            machineGuest = Constants.GLOBAL_GSON.fromJson(it, MachineGuestResponse::class.java)
            maxAmount = ConvertUtil.converGuestPrice(machineGuest?.share_plan?.max_redeem_amount ?: 0L).toDouble().toInt()
            availableCommission = ConvertUtil.converGuestPrice(machineGuest?.available_commission ?: 0L).toDouble()
        }
        initTitle(title = "充值申请")
    }

    override fun getLayoutId(): Int = layoutId

    private fun setupViews() {
        mBinding().swipeRefreshLayout.setEnableLoadMore(false)
        mBinding().swipeRefreshLayout.setEnableRefresh(false)
        mBinding().oqsCommitRoundBtn.setOnClickListener { onCommitClick(it) }
        // Sets the starting colour from availableCommission as it stands at this point; if no
        // guest data was parsed, it is 0.0 and the button starts gray.
        mBinding().oqsCommitRoundBtn.setCommonBtnType(
            if (availableCommission >= 10) OqsCommonBtnType.TYPE_ORANGE else OqsCommonBtnType.TYPE_GRAY)
        mBinding().edPutForwardPrice.setBackgroundResource(R.drawable.shape_ed_put_forward)
        mBinding().edPutForwardPrice.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A blank string returns early, and a null one skips the colour update below.
                if (s != null && s.toString().isBlank()) return
                val text = mBinding().edPutForwardPrice.text.toString()
                // Drop a leading zero, e.g. "05" becomes "5"
                if (text.length == 2 && text.startsWith("0") && !text.contains(".")) {
                    // The new text fires this watcher again, this time with "5", which then gets
                    // the range check.
                    mBinding().edPutForwardPrice.setText(text.substring(1))
                    mBinding().edPutForwardPrice.setSelection(mBinding().edPutForwardPrice.text.toString().length)
                }
                s?.let {
                    // Text that does not parse, such as a lone ".", returns and leaves the button
                    // colour unchanged.
                    val num = it.toString().toDoubleOrNull() ?: return
                    // With maxAmount 500 and availableCommission 120, "100" turns the button
                    // orange, while "150" and "9.9" turn it gray.
                    mBinding().oqsCommitRoundBtn.setCommonBtnType(if (num >= 10 && num <= maxAmount && num <= availableCommission) {
                        OqsCommonBtnType.TYPE_ORANGE
                    } else {
                        OqsCommonBtnType.TYPE_GRAY
                    })
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        machineGuest?.let {
            bindGuestData(it)
        }
    }

    private fun onCommitClick(view: View) {
        // The typed value is scaled by 100 and rounded, so "12.5" becomes 1250; unparseable text
        // ends the click.
        val price = Math.round((mBinding().edPutForwardPrice.text.toString().toDoubleOrNull() ?: return) * 100)
        // Zero and negative amounts are ignored, so nothing is submitted.
        if (price <= 0L) return
        amountFen = price
        onPutForwardViewClick()
    }

    private fun bindGuestData(eggGuestBean: MachineGuestResponse) {
        machineGuest = eggGuestBean
        maxAmount = ConvertUtil.converGuestPrice(eggGuestBean.share_plan?.max_redeem_amount ?: 0L).toDouble().toInt()
        // Recomputed from the bean so the limits always match the data being displayed.
        availableCommission = ConvertUtil.converGuestPrice(machineGuest?.available_commission ?: 0L).toDouble()
        // The takeIf shows "0" rather than "0.0" when nothing is available; 88.5 shows as "88.5".
        mBinding().tvPutForwardMsg.text =
            "注：当前可申请金额 ¥${availableCommission.takeIf { it != 0.0 } ?: 0}，每人每天仅限申请一次，" +
                    "\n每次申请金额不可低于 ¥10、且不超过 ¥${maxAmount}。"
        // The field is prefilled after the limits are set, so the watcher colours the button
        // against the current limits.
        focusPriceInput()
    }

    private fun onPutForwardViewClick() {
        when (mode) {
            MODE_APPLY -> {
                mModel().toApplyShareMoney(PutForwardRequestBean(1, amountFen))
            }

            MODE_MINI_PROGRAM -> {
                // A missing share_plan or to_mini_url shows a toast instead of routing.
                machineGuest?.share_plan?.to_mini_url?.let { url ->
                    GachaCheckUtils.checkBindWechat({
                        TipsPop(
                            this,
                            centerMsg = "您现在即将跳转至小程序提现，跳转后请授权登录，并确认您手机上登录的微信账号和" +
                                    "您绑定的微信账号是否一致。",
                            confirmText = "跳转",
                            confirmLis = {
                                RouterUtils.startActivity(this, url)
                            }
                        )
                    }, { }, "为了您的账号安全，提现前请先绑定微信账号。")
                } ?: ToastUtils.showShortToast("路径错误")
            }
        }
    }

    fun showSuccessPop() {
        TipsPop(this, centerMsg = "申请成功！申请进度可在明细中查看。", cancelText = "").showOqsPop()
    }

    fun focusPriceInput() {
        // Uses the same zero-to-"0" rule as the message line, so the field and the note agree.
        mBinding().edPutForwardPrice.setText("${availableCommission.takeIf { it != 0.0 } ?: 0}")
        mBinding().edPutForwardPrice.setSelection(mBinding().edPutForwardPrice.text.toString().length)
        mBinding().edPutForwardPrice.requestFocus()
        val inputManager = mBinding().edPutForwardPrice.context.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        // Flag 0 requests the keyboard with no extra show behaviour.
        inputManager.showSoftInput(mBinding().edPutForwardPrice, 0)
    }

}
