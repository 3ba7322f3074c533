/*
 * Lets the user delete their account after typing their own user ID as a check and confirming in a
 * popup. The button compares the trimmed input with userId and, on a match, opens a TipsPop whose
 * confirm callback calls mModel.deleteAccount(). When deleteAccountRes emits, the observer shows a
 * toast, logs the session out, finishes this screen and starts the main activity in a new task.
 */
package cc.topop.sellevan.ui.login.view

import cc.topop.sellevan.R
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.databinding.ActivityLoginOutBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.mine.SettingViewModel
import cc.topop.sellevan.ui.pop.TipsPop
import cc.topop.sellevan.account.UserSession

/**
 * describe:删除账号Activity
 *
 */
class DeleteAccountActivity(private val layoutId: Int = R.layout.activity_login_out) :
    NewBaseVMActivity<SettingViewModel, ActivityLoginOutBinding>() {
    /**
     * Read once when the activity is constructed, so the ID check compares against this stored
     * value rather than a fresh read of the session.
     */
    private var userId: String = UserSession.getUserId().toString()

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun titleInit() {
        initTitle(title = "删除账户")
    }

    override fun initView() {
        mBinding.run {
            tvId.text = UserSession.getUserId().toString()
            tvWarnText.text =
                "您是否准备注销此账户，注销账户后，账户信息、账户余额、历史交易信息、拉新收益、玩具柜中的商品等数据将被清空，无法支持余额退款、无法进行数据恢复，请确认后操作。\n\n如您须自行注销账户，请确认满足以下条件：\n①账户内没有余额、收益等；\n②欧神卡身份权益已过期；\n③玩具柜中没有商品；\n④已下单的商品均已确认签收，且均无售后及其他服务需求。\n\n请输入您的ID进行二次确认"
            oqsCommitBtnDeleteAccount.setOnClickListener {
                // Only the typed text is trimmed; the stored ID is not, and the match must be
                // exact, so " 123 " passes for ID "123" but "0123" does not.
                if (etInputId.text.toString().trim() == userId) {
                    showConfirmDialog()
                } else {
                    ToastUtils.show(this@DeleteAccountActivity, "输入账号id不一致")
                }
            }
        }
    }

    /**
     * 显示确认框
     */
    private fun showConfirmDialog() {
        TipsPop(this,
            centerMsg = "请再此确认您的操作， 删除账户后将永远无法恢复，是否继续操作？",
            confirmText = "删除",
            cancelText = "否",
            confirmLis = { mModel.deleteAccount() }).showOqsPop()

    }

    override fun registerObserver() {
        // Any emission is treated as a successful deletion; the emitted value is ignored.
        mModel.deleteAccountRes.observe(this) { _ ->
            notifyAccountDeleted()
        }
    }

    private fun notifyAccountDeleted() {
        ToastUtils.show(this, "成功注销账户")
        // The session is cleared before the main activity is launched, so that activity starts
        // after logout.
        UserSession.logout()
        finish()
        DIntent.showMainActivityNewTask(this)
    }
}
