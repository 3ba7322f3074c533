/*
 * Shows the user's available commission and lets them request a withdrawal. In wallet mode the
 * request goes through the FleaMarketSwapPresenter; in commission mode it goes through a WeChat
 * mini-program link. initView creates both presenters and asks the EggGuestPresenter to reload.
 * That presenter calls back into showGuestData, which caches the MachineGuestResponse and redraws
 * everything through updateUi. After a successful withdrawal, showPutforwardTip shows the result
 * and starts another reload, so the displayed balance refreshes.
 */
package cc.topop.sellevan.ui.mine.eggguest.view

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.MeShareRateEvent
import cc.topop.sellevan.bean.responsebean.MachineGuestResponse
import cc.topop.sellevan.bean.responsebean.PutforwardResponseBean
import cc.topop.sellevan.common.ext.asActivity
import cc.topop.sellevan.common.rx.RxBus
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.DlgFragmentBuilder
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.common.utils.check.GachaCheckUtils
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment
import cc.topop.sellevan.ui.base.view.fragment.core.BaseFragment
import cc.topop.sellevan.ui.mine.eggguest.view.fragment.PutforwardTipDlgFragment
import cc.topop.sellevan.ui.widget.CommonBtn
import cc.topop.sellevan.ui.widget.refresh.GachaSwipeRefreshLayout
import contract.CabinetFmState
import cc.topop.sellevan.ui.mine.eggguest.contract.EggGuestView
import contract.FleaMarketSwapView
import contract.PresenterAttachable
import cc.topop.sellevan.ui.mine.eggguest.model.EggGuestModel
import model.FleaMarketSwapModel
import cc.topop.sellevan.ui.mine.eggguest.presenter.EggGuestPresenter
import presenter.FleaMarketSwapPresenter

/**
 * Acts as the view for both presenters: EggGuestView receives guest data, errors and withdrawal
 * results.
 */
class PutForwardFragment : BaseFragment(), EggGuestView, PresenterAttachable {

    companion object {
        private const val MODE_WALLET: Int = 0
        private const val MODE_COMMISSION: Int = 1
    }

    /**
     * Assigned only in initPresenters. Touching it before initView runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mEggGuestPresenter: CabinetFmState
    private var presenter: FleaMarketSwapView? = null
    /**
     * Receives the wallet bonus rate on every wallet-mode redraw; while null, that call is
     * skipped.
     */
    private var rateListener: RateChangeListener? = null
    /**
     * Latest guest data. Every read in updateUi falls back to 0 when it or a nested field is null.
     */
    private var guestResponse: MachineGuestResponse? = null

    /**
     * Selects the button action in handleSubmitClick and the texts in updateUi.
     */
    private var mode: Int = MODE_WALLET

    override fun getLayoutId(): Int {
        return R.layout.fragment_put_forward
    }

    override fun initView() {
        initPresenters()
        // The presenters must exist before this reload, so initPresenters has to run first.
        mEggGuestPresenter.reload()

        requireView().findViewById<CommonBtn>(R.id.iv_putforward_account).setOnClickListener { view ->
            handleSubmitClick(view)
        }

        val swipeRefreshLayout = requireView().findViewById<GachaSwipeRefreshLayout>(R.id.swipe_refresh_layout)
        // Pull-to-refresh only re-requests the guest data; the redraw happens when showGuestData
        // is called back.
        swipeRefreshLayout?.setOnRefreshListener {
            handleRefresh()
        }
    }

    /**
     * 初始化需要的P层
     */
    private fun initPresenters() {
        presenter = FleaMarketSwapPresenter(this, FleaMarketSwapModel())

        mEggGuestPresenter = EggGuestPresenter(this, EggGuestModel())
    }

    /**
     * Stops the refresh spinner before caching the new response, then redraws every view from the
     * cached data.
     */
    override fun showGuestData(eggGuestBean: MachineGuestResponse) {
        val swipeRefreshLayout =
                requireView().findViewById<GachaSwipeRefreshLayout>(R.id.swipe_refresh_layout)
        finishRefresh(swipeRefreshLayout)
        this@PutForwardFragment.guestResponse = eggGuestBean

        updateUi()
    }

    override fun showError(msg: String) {
        super.showError(msg)
        // Also shows the message in a dialog; nothing is shown if the fragment is detached from
        // its activity.
        activity?.asActivity()?.showMsgDlg(msg)
    }

    override fun showPutforwardTip(type: Int, putforwardResponseBean: PutforwardResponseBean) {
        val dlg = PutforwardTipDlgFragment().setTargetType(type)
                .setPutforwardResponseBean(putforwardResponseBean)
                .showCancelBtn(false).setConfirmBgRes(R.drawable.button_background_blue_float)
        // Casts the host to BaseActivity, which throws if the fragment is hosted by any other
        // activity type.
        dlg.showDialogFragment(activity as BaseActivity)
        // Reloads so the balance and button state reflect the completed withdrawal.
        reloadGuestData()
    }

    private fun setSubmitEnabled(enabled: Boolean) {
        requireView().findViewById<CommonBtn>(R.id.iv_putforward_account).apply {
            // Greys out the button and blocks clicks together, so its look always matches whether
            // it responds.
            setIsGray(!enabled)
            isClickable = enabled
        }
    }

    private fun handleSubmitClick(view: View) {
        if (isWalletMode()) {
            submitWalletWithdraw()
        } else if (isCommissionMode()) {
            requestWechatWithdraw()
        }
    }

    private fun handleRefresh() {
        reloadGuestData()
    }

    private fun isWalletMode(): Boolean {
        return mode == MODE_WALLET
    }

    private fun isCommissionMode(): Boolean {
        return mode == MODE_COMMISSION
    }

    private fun requestWechatWithdraw() {
        // Does nothing when detached. Shows a toast instead of the dialog when the response or its
        // mini-program url is null.
        activity?.asActivity()?.let { activity ->
            guestResponse?.share_plan?.to_mini_url?.let { url ->
                GachaCheckUtils.checkBindWechat({
                    // The two button roles are swapped. The confirm button carries the dismiss
                    // text and the cancel button carries the jump text.
                    DlgFragmentBuilder().setCenterMsg("您现在即将跳转至小程序提现，跳转后请授权登录，并确认您手机上登录的微信账号和您绑定的微信账号是否一致。")
                        .setCancelText("跳转").setTitleTxt("提示")
                        .setConfirmBgRes(R.mipmap.gacha_bg_button_blue)
                        .setCancelBgRes(R.mipmap.gacha_bg_button_red)
                        .setConfirmText("取消")
                        .setOnAlertBtnListener(object :
                                DlgFragmentBuilder.OnAlertBtnClickListener {
                            // Left empty, so pressing the dismiss-labelled button starts no
                            // navigation.
                            override fun onConfirmBtnClick(alertDlg: BaseDialogFragment) {

                            }

                            override fun onCancelBtnClick(alertDlg: BaseDialogFragment) {
                                // Opens the mini-program url captured from the cached share plan.
                                RouterUtils.startActivity(context, url)
                            }
                        }).showDialogFragment(activity)
                }, {}, "为了您的账号安全，提现前请先绑定微信账号。")
            } ?: ToastUtils.showShortToast("路径错误")
        }
    }

    private fun submitWalletWithdraw() {
        // The wallet withdrawal goes through the BradeLiaSwap presenter with arguments (1, 0).
        // On success showPutforwardTip shows the result and reloads.
        presenter?.loadData(1, 0)
    }

    private fun reloadGuestData() {
        // Results come back asynchronously through showGuestData or showError.
        mEggGuestPresenter.reload()
    }

    private fun updateUi() {
        if (isCommissionMode()) {
            requireView().findViewById<TextView>(R.id.tv_put_forward_title)?.text = "可提现金额"
            // Per-day limit text: money label plus converted max_redeem_amount (0 if missing).
            val commissionStr = resources.getString(R.string.gacha_money_label)+ ConvertUtil.convertPrice(guestResponse?.share_plan?.max_redeem_amount ?: 0)

            val availableCommissionStr = resources.getString(R.string.gacha_money_label)+ ConvertUtil.convertPrice(guestResponse?.available_commission ?: 0)

            // For example, with available "A" and limit "B", the tip contains "A" first and "B"
            // later. Each one gets a red span.
            val tip = "当前可提现金额$availableCommissionStr，每人每天申请金额不可超过$commissionStr"
            requireView().findViewById<TextView>(R.id.tv_tip_desc)?.apply {
                val spannable = SpannableStringBuilder(tip)
                // indexOf finds the first occurrence, which is the available amount's position in
                // the tip.
                val startIndex = tip.indexOf(availableCommissionStr)
                val endIndex = startIndex+availableCommissionStr.length
                spannable.setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.oqs_color_red)), startIndex, endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Uses lastIndexOf so the span lands on the limit even when both amount strings
                // are equal. For example, if both are the same text, indexOf returns the first
                // copy and lastIndexOf the second.
                val endIndex2 = tip.lastIndexOf(commissionStr)
                val startIndex2 = endIndex2 + commissionStr.length
                spannable.setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.oqs_color_red)), endIndex2, startIndex2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                this.text = spannable
            }

        } else if (isWalletMode()) {
            requireView().findViewById<TextView>(R.id.tv_put_forward_title)?.text = "提现金额"

            // A null rate becomes the text "null%". The wallet-mode block below hides this tip
            // whenever the rate is null or ≤ 0.
            val rate = guestResponse?.share_plan?.wallet_bonus_rate.toString() + "%"
            val tip =
                "申请提现至欧币，可额外获得${rate}收益"
            requireView().findViewById<TextView>(R.id.tv_tip_desc)?.apply {
                val spannable = SpannableStringBuilder(tip)
                // Colours only the rate-with-percent substring red, using its first occurrence in
                // the tip.
                val startIndex = tip.indexOf(rate)
                val endIndex = startIndex+rate.length
                spannable.setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.oqs_color_red)), startIndex, endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                this.text = spannable
            }
        }

        // Shows the balance in both modes, using 0 when the response or commission is null.
        requireView().findViewById<TextView>(R.id.tv_money).text =
                ConvertUtil.convertPrice(guestResponse?.available_commission?:0).toString()
        // the button is enabled only when there is available commission
        if ((guestResponse?.available_commission?:0) > 0) {
            setSubmitEnabled(true)
        } else {
            setSubmitEnabled(false)
        }

        if (isWalletMode()) {
            // The tip is visible only for a positive rate, because null is treated as 0.
            if ((guestResponse?.share_plan?.wallet_bonus_rate ?: 0) <= 0) {
                requireView().findViewById<TextView>(R.id.tv_tip_desc)?.visibility = View.GONE
            } else {
                requireView().findViewById<TextView>(R.id.tv_tip_desc)?.visibility = View.VISIBLE
            }
            // Sends the same rate both to the optional listener and as a MeShareRateEvent on
            // RxBus, on every redraw.
            rateListener?.updateRate(guestResponse?.share_plan?.wallet_bonus_rate ?: 0)
            RxBus.getDefault()?.post(
                MeShareRateEvent(
                    guestResponse?.share_plan?.wallet_bonus_rate ?: 0
                )
            )
            requireView().findViewById<CommonBtn>(R.id.iv_putforward_account)?.setText("申请提现至欧币")
        } else {
            // In commission mode the tip is always visible.
            requireView().findViewById<TextView>(R.id.tv_tip_desc)?.visibility = View.VISIBLE
            requireView().findViewById<CommonBtn>(R.id.iv_putforward_account)?.setText("申请提现至微信")
        }

    }
}
