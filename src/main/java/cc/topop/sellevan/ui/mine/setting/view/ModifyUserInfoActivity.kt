/*
 * Profile editing screen that shows the avatar, id, nickname, phone and WeChat binding of the user
 * held in UserSession's LiveData. Each emitted user refills the views and replaces the row click
 * handlers, so those handlers capture that user's values. Binding and re-syncing WeChat both
 * create an observer owned by this activity before WeChat authorization starts. onResume calls
 * globalViewModel.getMineInfo every time the screen returns, while the rows are redrawn only
 * through the user observer.
 */
package cc.topop.sellevan.ui.mine.setting.view

import cc.topop.sellevan.R
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.common.lifecycleObserver.BindWxObserver
import cc.topop.sellevan.common.lifecycleObserver.SyncWxObserver
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.GlobalUtils
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.common.utils.thirdlogin.ThirdLoginUtils
import cc.topop.sellevan.databinding.ActivityModifyBinding
import cc.topop.sellevan.ui.base.view.activity.NewBaseVMActivity
import cc.topop.sellevan.ui.mine.SettingViewModel
import cc.topop.sellevan.ui.pop.TipsPop
import cc.topop.sellevan.account.UserSession

class ModifyUserInfoActivity(private val layoutId: Int = R.layout.activity_modify) :
    NewBaseVMActivity<SettingViewModel, ActivityModifyBinding>() {


    override fun getLayoutId() = layoutId
    override fun initView() {
        // A null user leaves the previous texts and listeners in place; a non-null one replaces
        // every listener set below rather than adding to them.
        UserSession.userLiveData().observe(this) { user ->
            if (user != null) {
                LoadImageUtils.loadImage(mBinding().ivModifyAvatar, user.image)
                mBinding().tvId.text = user.id.toString()
                mBinding().tvNickName.text = user.nickname

                // An account without a bound phone shows the bind prompt instead of a number.
                if (!user.isBindPhoneNum) {
                    mBinding().tvPhoneNumber.text = resources.getString(R.string.no_bind_to_bind)
                } else {
                    mBinding().tvPhoneNumber.text = user.mobile
                }

                if (!user.isBindWeixin) {
                    mBinding().tvWeixinNumber.text = resources.getString(R.string.no_bind_to_bind)
                } else {
                    // A bound account whose WeChat name is null or blank falls back to the plain
                    // already-bound label.
                    if (user.wechat_name.isNullOrBlank()) {
                        mBinding().tvWeixinNumber.text = resources.getString(R.string.already_bind)
                    } else {
                        mBinding().tvWeixinNumber.text = user.wechat_name
                    }
                }

                mBinding().avatarLayout.setOnClickListener {
                    DIntent.openMyPhotoActivity(this)
                }

                mBinding().idLayout.setOnClickListener {
                    // Copies the id of the user captured when this listener was set, not a value
                    // read at click time.
                    GlobalUtils.copyContentToClipboard(user.id.toString(),this)
                }

                mBinding().nicknameLayout.setOnClickListener {
                    DIntent.openChangeNameActivity(this)
                }

                mBinding().phoneLayout.setOnClickListener {
                    DIntent.openChangePhoneNumActivity(this)
                }

                mBinding().wechatLayout.setOnClickListener {
                    // Created before wechatAuth is called, with this activity as its owner.
                    BindWxObserver(this@ModifyUserInfoActivity)
                    ThirdLoginUtils.wechatAuth()
                }
                // setOnClickListener above makes the view clickable, so this line must come after
                // it; once WeChat is bound, the row ignores taps and the bind flow only starts for
                // unbound accounts.
                mBinding().wechatLayout.isClickable = !user.isBindWeixin

                mBinding().ivSyncWechat.setOnClickListener {
                    // Re-syncing asks for confirmation first; only on confirm does it show the
                    // toast, attach SyncWxObserver and start authorization.
                    TipsPop(
                        this,
                        centerMsg = "请先确保您即将授权微信和已绑定账号一致，接下来您需要重新微信授权登录欧气赏账号，确认要执行此操作吗?",
                        confirmLis = {
                            ToastUtils.showCenter(this, "同步中...", false)
                            SyncWxObserver(this)
                            ThirdLoginUtils.wechatAuth()
                        }
                    ).showOqsPop()
                }
                // The sync icon is shown only for bound accounts and removed from layout
                // otherwise.
                mBinding().ivSyncWechat.visibleOrGone(user.isBindWeixin)
            }
        }
        mBinding().tvDeleteAccount.setOnClickListener {
            // Reads the id from UserSession at click time, unlike the rows above, which use the
            // observed user.
            DIntent.showDeleteAccountActivity(this, UserSession.userId().toString())
        }

    }

    override fun registerObserver() {

    }

    override fun onResume() {
        super.onResume()
        globalViewModel.getMineInfo()
    }

    override fun titleInit() {
        initTitle(title = "修改资料")
    }
}
