/*
 * Screen where the user enters a gift redeem code. A click trims the input, then either warns
 * about empty input or asks MineViewModel to exchange the code. A success result shows a tips
 * popup whose confirm action finishes the screen. The tip text is requested when observers are
 * registered and shown with clickable links.
 */
package cc.topop.sellevan.ui.mine.redeem

import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.FloatIcon
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.ext.viewExt.visibleOrInvisible
import cc.topop.sellevan.common.utils.ChannelUtils
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.databinding.ActivityRedeemBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.mine.myinfo.view.MineViewModel
import cc.topop.sellevan.ui.pop.TipsPop
import cc.topop.sellevan.ui.widget.SuspendButton

class RedeemActivity(private val layoutId: Int = R.layout.activity_redeem) :
    NewBaseVMActivity<MineViewModel, ActivityRedeemBinding>() {
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
        mBinding().oqsBtnGiftExchange.setOnClickListener { view -> onExchangeClick(view) }
        // Keeps the tip text invisible while ChannelUtils.isExamine() is true.
        mBinding().redeemTipTv.visibleOrInvisible(ChannelUtils.isExamine().not())

        mBinding().flButton.mOnClickListener = (object : SuspendButton.OnClickListener{
            override fun onClick(icon: FloatIcon?) {
                // Opens a route only when the floating icon has a uri.
                icon?.uri?.let { RouterUtils.startActivity(this@RedeemActivity, it) }
            }
        })
    }

    override fun registerObserver() {
        // The request is made before observing; LiveData still hands the latest value to the new
        // observer once it is active.
        mModel().getTipsConfig()
        mModel().tipConfigRes.observe(this, FunctionObserver {
            mBinding().redeemTipTv.text = it.redeemTip
            // LinkMovementMethod makes the links in the tip text clickable.
            mBinding().redeemTipTv.movementMethod = LinkMovementMethod.getInstance()
        })
        mModel().redeemExchangeRes.observe(this, FunctionObserver {
            TipsPop(
                context = this@RedeemActivity,
                centerMsg = "恭喜您兑换成功",
                title = "",
                cancelText = "",
                confirmLis = FinishActivityAction(this)).showOqsPop()
        })
    }

    override fun titleInit() {
        initTitle(title = "礼包兑换")
    }

    private fun onExchangeClick(view: View) {
        val redeem = mBinding().etRedeem.text.toString().trim()
        // Whitespace-only input trims to empty and gets the toast instead of a request.
        if (TextUtils.isEmpty(redeem)) {
            ToastUtils.show(this, "请输入正确的兑换码")
        } else {
            mModel().toExchangeRedeem(redeem)
        }
    }

}
