/*
 * Base for exchange screens that share a recharge-and-points header. Each resume refreshes the
 * points and balance layout. initClick wires the recharge, points and back buttons, then creates
 * the redeem-count presenter, which reports back through onRedeemCountUpdated. showExClickDlg
 * opens an exchange dialog seeded with the cached redeem count and, on confirm, hands off to the
 * subclass's onExchangeRequested. Subclasses must call initClick before anything uses the
 * presenter.
 */
package cc.topop.sellevan.ui.mine.catchfish.view

import android.widget.ImageView
import android.widget.TextView
import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.mine.exchange.ExchangeConfirmListener
import cc.topop.sellevan.ui.mine.exchange.ExchangeDialogArgs
import cc.topop.sellevan.ui.mine.exchange.ExchangeDialogFragment
import cc.topop.sellevan.ui.mine.exchange.ExchangeRedeemCount
import cc.topop.sellevan.ui.mine.exchange.contract.ExchangeRedeemCountPresenter
import cc.topop.sellevan.ui.mine.exchange.contract.ExchangeRedeemCountView
import cc.topop.sellevan.ui.mine.exchange.model.ExchangeRedeemCountModel
import cc.topop.sellevan.ui.mine.exchange.presenter.ExchangeRedeemCountPresenterImpl
import cc.topop.sellevan.ui.widget.RechargeAndPointsLayout

/**
 * 兑换页面基类-包含充值和兑换页面
 */
abstract class BaseExActivity : BaseActivity(), ExchangeRedeemCountView {

    /**
     * Only assigned in initClick; reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var mExchangeRedeemCountPresenter: ExchangeRedeemCountPresenter
    /**
     * Stays 0 until the presenter first reports, so a dialog opened before then receives 0.
     */
    private var exchangeRedeemCount = 0

    companion object {
        fun getLogTag(activity: BaseExActivity): String = activity.TAG
    }

    protected fun refreshPointsAndBalance() {
        val rpLayout = findViewById<RechargeAndPointsLayout>(R.id.recharge_and_point_layout)
        rpLayout.initPointsAndBalance()
    }

    override fun getNavigationBottomColor(): Int? {
        return R.color.oqs_color_white
    }

    abstract fun onExchangeRequested(quantity: Int, interval: Int)

    protected open fun initClick() {
        // Safe calls let subclass layouts omit any of these views without crashing.
        findViewById<TextView>(R.id.tv_recharge)?.setOnClickListener {
            DIntent.showRechargeActivity(this)
        }
        findViewById<TextView>(R.id.tv_point_get)?.setOnClickListener {
            DIntent.showPointsActivity(this)
        }
        findViewById<ImageView>(R.id.iv_left)?.setOnClickListener {
            AppActivityManager.getAppManager().finishActivity(this)
        }
        this.mExchangeRedeemCountPresenter = ExchangeRedeemCountPresenterImpl(this, ExchangeRedeemCountModel())
    }

    override fun onResume() {
        super.onResume()
        // Running on every resume picks up balance changes made in the recharge or points screens
        // that the listeners below open.
        refreshPointsAndBalance()
    }

    override fun onRedeemCountUpdated(mExchangeRedeemCount: ExchangeRedeemCount) {
        this.exchangeRedeemCount = mExchangeRedeemCount.redeemCount()
    }

    fun showExClickDlg(residue: Int, count: Int, limit: Int, points: Int, money: Int, c: Int, b: Int) {
        ExchangeDialogFragment().apply {
            this.setOnExchangeConfirmListener(object : ExchangeConfirmListener {
                override fun onConfirm(interval: Int, quantity: Int, len: Int) {
                    TLog.d(getLogTag(this@BaseExActivity), "当前花费 金币->" + interval + "元 ，小饼干->" + quantity + "小饼干\n账户余额：金币->" + ConvertUtil.convertPrice(b) + "元 ，小饼干->" + c + "小饼干")
                    // Forwards this method's count as quantity and the dialog's len as interval;
                    // the dialog's interval and quantity only reach the log.
                    onExchangeRequested(count, len)
                }
            })
            // Argument order is money, points, limit, residue, then the cached redeem count.
            this.setExchangeArgs(ExchangeDialogArgs(money, points, limit, residue, exchangeRedeemCount))
        }.setTitleTxt(resources.getString(R.string.exchange))
                .showDialogFragment(this)
    }

}
