/*
 * Renders the profile header: it inflates its layout into itself, wires each tappable area to a
 * screen or a tip popup, and refreshes the user info and balances from the user that UserSession
 * emits while the view is attached. VIP card data arrives separately through setData. setData
 * stores the response so that a tap on the card can route to its see_more target, and fills up to
 * four benefit slots. Until setData runs, tapping the card does nothing. visibleFlea toggles one
 * card row on its own, separately from the card data.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import cc.topop.sellevan.bean.responsebean.OuCardResponse
import cc.topop.sellevan.bean.responsebean.User
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.common.ext.viewExt.visibleOrInvisible
import cc.topop.sellevan.common.utils.ChannelUtils
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.GlobalUtils
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.databinding.LayoutFragMineHeadBinding
import cc.topop.sellevan.account.UserSession

class MineHeadView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * FrameLayout. It is declared before the init block, so it is ready when initListener uses it.
     */
    private val binding: LayoutFragMineHeadBinding =
        LayoutFragMineHeadBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Null until setData is first called. The card click handler checks it and ignores taps while
     * it is null.
     */
    private var mVipCardResponse: OuCardResponse? = null

    init {
        //监听用户信息
        initListener()
    }

    private fun initListener() {
        binding.mineHomePage.setOnClickListener {
            DIntent.showUserDetailActivity(it.context, UserSession.getUserId(), "", true)
        }
        binding.includeOqsCard.root.setOnClickListener {
            mVipCardResponse?.let {
                RouterUtils.startActivity(context, it.benefits.see_more)
            }
        }

        binding.includeUserInfo.ivAvatar.setOnClickListener {
            DIntent.showModifyActivity(context)
        }

        binding.includeUserInfo.tvUserNick.setOnClickListener {
            DIntent.showModifyActivity(context)
        }

        binding.includeUserInfo.lvproMask.setOnClickListener {
            DIntent.showExperenceActivity(context)
        }

        binding.tvCoinbg.setOnClickListener {
            DIntent.showRechargeActivity(context)
        }

        binding.tvCookiebg.setOnClickListener {
            DIntent.showPointsActivity(context)
        }

        binding.tvEnergybg.setOnClickListener {
            GlobalUtils.showEnergyTipPop(it.context)
        }

        // User data is observed only while this view is attached to a window.
        UserSession.observeWhileAttached(this) { userBean ->
            userBean?.let {
                toSetUserData(it)
            }
        }
    }

    private fun toSetUserData(userBean: User) {
        val ivAvatar: RoundCircleWithBorderImageView  = binding.includeUserInfo .ivAvatar
        LoadImageUtils.loadCircleImage(ivAvatar, userBean.image)
        // For level 5, exp 120 and next_level_exp 300, this shows "Lv5 （120/300）".
        binding.includeUserInfo.tvUserLvtext  .text =
            "Lv" + userBean.level + " （" + userBean.exp + "/" + userBean.next_level_exp + "）"
        // A null next_level_exp makes the bar's max 0. In the example above, max is 300 and
        // progress is 120.
        binding.includeUserInfo.proUserExp.max = (userBean.next_level_exp?.toInt() ?: 0)
        binding.includeUserInfo.proUserExp.progress = userBean.exp.toInt()
        binding.includeUserInfo.tvUserNick.text = userBean.nickname

        //更新balance相关
        binding.tvCoinNum.text = ConvertUtil.convertPrice(userBean.gold)
        binding.tvCookieNum.text = userBean.points.toString()
        binding.tvEnergyNum.text = userBean.luck.toString()
        // This check is re-run on every user emission. The home-page entry shows only when the
        // channel is high level and not under examine.
        binding.mineHomePage.visibleOrGone(ChannelUtils.isHightLevel() && !ChannelUtils.isExamine())
    }

    fun setData(vipCardResBean: OuCardResponse) {
        mVipCardResponse = vipCardResBean
        // The status text is set in both branches, but the whole card is shown only for VIP users.
        if (vipCardResBean.benefits.is_vip) {
            binding.includeOqsCard.tvOucardStatus     .text = "已开通 >"
            binding.includeOqsCard.root.visible()
        } else {
            binding.includeOqsCard.tvOucardStatus     .text = "查看更多专享权益 >"
             binding.includeOqsCard.root.gone()
        }
        //更新用户VIP图标状态
        binding.includeUserInfo.ivAvatarBg.visibleOrInvisible(vipCardResBean.benefits.is_vip)

        // Benefits map by position onto four slots. With exactly three benefits, the third goes to
        // slot 4 and slot 3 keeps its old text, so the result is slots 1, 2 and 4. With four
        // benefits they fill slots 1 to 4. Entries past index 3 are ignored. Slots with no
        // matching benefit keep their previous text.
        vipCardResBean.benefits.benefits.forEachIndexed { index, benefit ->
            when (index) {
                0 -> {
                    binding.includeOqsCard.ouvardTv1.text = benefit.text
                    binding.includeOqsCard.ouvardNum1.text = benefit.got
                }

                1 -> {
                    binding.includeOqsCard.ouvardTv2.text = benefit.text
                    binding.includeOqsCard.ouvardNum2.text = benefit.got
                }

                2 -> {
                    if (vipCardResBean.benefits.benefits.size == 3) {
                        binding.includeOqsCard.ouvardTv4.text = benefit.text
                        binding.includeOqsCard.ouvardNum4.text = benefit.got
                    }else {
                        binding.includeOqsCard.ouvardTv3.text = benefit.text
                        binding.includeOqsCard.ouvardNum3.text = benefit.got
                    }

                }

                3 -> {
                    binding.includeOqsCard.ouvardTv4.text = benefit.text
                    binding.includeOqsCard.ouvardNum4.text = benefit.got
                }
            }
        }
        binding.includeOqsCard.tvOucardTimeend .text = vipCardResBean.benefits.desc
        binding.includeOqsCard.ivOucardRedpoint .visibleOrGone(vipCardResBean.benefits.show_tips)
    }

    /**
     * Only changes whether the third card row is visible. Its text is still written by setData.
     */
    fun visibleFlea(visible:Boolean){
        binding.includeOqsCard.ouCardLayout3.visibleOrGone(visible)
    }
}
