/*
 * Profile header view that shows a PostUser's avatar, name, level, VIP styling, introduction and
 * follow counts, and passes taps to a MinePostHeadNavClickListener. setData stores the user in
 * mUserInfo and refreshes every field. The click handlers set up in the constructor read mUserInfo
 * and isFollowing at tap time, so they report whatever setData or setFollowingInfo stored last, or
 * null before the first setData. A three-tab strip keeps its selection in mCurrentPosition and
 * turns it into a ShowType before calling the listener.
 */
package cc.topop.sellevan.ui.widget

import cc.topop.sellevan.account.UserManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.PostUser
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.ui.widget.PagerSlidingTabStrip2.DefaultTab

class MinePostHeadView : FrameLayout {

    /**
     * Receives every callback from this header; while it is null, taps do nothing.
     */
    var mMinePostHeadNavClickListener: MinePostHeadNavClickListener? = null
    var mPagerSlidingTabStrip2: PagerSlidingTabStrip2<DefaultTab>? = null
    var mCurrentPosition = 0
    var mUserInfo: PostUser? = null
    /**
     * Handed back on follow-button taps and changed only through setFollowingInfo, which setData
     * also calls.
     */
    var isFollowing: Boolean? = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.item_min_post_head, this)
        // setListener uses !! on iv_avatar, so the inflated layout must contain that view or
        // construction throws.
        setListener()
        // Passes the current follow state, not the wanted one; the listener decides what to do and
        // should call setFollowingInfo so the button matches.
        findViewById<TextView>(R.id.tv_follow)?.setOnClickListener {
            mMinePostHeadNavClickListener?.onFollowingButtonClick(isFollowing, mUserInfo?.user?.id)
        }
        findViewById<TextView>(R.id.tv_following_tip)?.setOnClickListener {
            mMinePostHeadNavClickListener?.onFollowingClick(mUserInfo)
        }
        findViewById<TextView>(R.id.tv_fans_tip)?.setOnClickListener {
            mMinePostHeadNavClickListener?.onFansClick(mUserInfo)
        }
        findViewById<TextView>(R.id.tv_following_number)?.setOnClickListener {
            mMinePostHeadNavClickListener?.onFollowingClick(mUserInfo)
        }
        findViewById<TextView>(R.id.tv_fans_number)?.setOnClickListener {
            mMinePostHeadNavClickListener?.onFansClick(mUserInfo)
        }
        mPagerSlidingTabStrip2 = findViewById<PagerSlidingTabStrip2<DefaultTab>>(R.id.mBottomNav)
        mPagerSlidingTabStrip2?.setData(mutableListOf<DefaultTab>().apply {
            add(DefaultTab("全部"))
            add(DefaultTab("种草"))
            add(DefaultTab("收集"))
        })
        // Highlights the tab at mCurrentPosition, which is still 0 at this point.
        mPagerSlidingTabStrip2?.selectPosition(mCurrentPosition)
        mPagerSlidingTabStrip2?.setTabSelectedListener(object : PagerSlidingTabStrip2.OnTabSelectedListener<DefaultTab> {
            override fun onTabSelected(position: Int, tab: DefaultTab) {
                mCurrentPosition = position
                // Positions follow the order the tabs were added above: 0 is Total, 1 is Post, 2
                // is Collcet; any other index sends nothing.
                if (mCurrentPosition == 0) {
                    mMinePostHeadNavClickListener?.onClick(ShowType.Total)
                } else if (mCurrentPosition == 1) {
                    mMinePostHeadNavClickListener?.onClick(ShowType.Post)
                } else if (mCurrentPosition == 2) {
                    mMinePostHeadNavClickListener?.onClick(ShowType.Collcet)
                }
            }

            override fun onTabUnselected(position: Int, tab: DefaultTab) {
            }
        })
    }


    /**
     * Reads the counts from mUserInfo, so it has to run after setData assigns the new user.
     */
    private fun setFollowersInfo() {
        //关注
        findViewById<TextView>(R.id.tv_following_number)?.text = "${mUserInfo?.following}"
        //粉丝
        findViewById<TextView>(R.id.tv_fans_number)?.text = "${mUserInfo?.followers}"

    }

    private fun setListener() {
        findViewById<ImageView>(R.id.iv_avatar)!!.setOnClickListener {
            // Only the owner of the profile may open the own photo page
            if (mUserInfo?.user?.id == UserManager.instance?.currentUser()?.id) {
                DIntent.openMyPhotoActivity(context, mUserInfo?.user?.image ?: "")
            }
        }
    }

    fun setData(userInfo: PostUser?, showType: ShowType) {
        mUserInfo = userInfo
        //隐藏关注按钮
        if (userInfo?.user?.id == UserManager.instance.currentUser()?.id) {
            findViewById<TextView>(R.id.tv_follow)?.visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_follow)?.visibility = View.VISIBLE
        }
        val user = userInfo?.user
        // The level text is set only when a level exists; otherwise the label keeps whatever text
        // it showed before.
        user?.level?.toInt()?.let {
            findViewById<TextView>(R.id.tv_level)!!.setText("Lv$it ")
        }
        // Each branch sets the badge, the avatar border and the name colour, so rebinding to
        // another user never leaves mixed VIP styling.
        if (user?.is_vip == true) {
            findViewById<ImageView>(R.id.iv_vip)!!.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_avatar)!!.background =
                resources.getDrawable(R.drawable.coll_item_avatar_border)
            findViewById<TextView>(R.id.tv_user_name)!!
                .setTextColor(resources.getColor(R.color.gacha_color_membership_card_red))
        } else {
            findViewById<TextView>(R.id.tv_user_name)!!
                .setTextColor(resources.getColor(R.color.gacha_color_font_dark))
            findViewById<ImageView>(R.id.iv_vip)!!.visibility = View.GONE
            findViewById<ImageView>(R.id.iv_avatar)!!.background = null
        }

        findViewById<TextView>(R.id.tv_user_name)!!.text = mUserInfo?.user?.nickname
        // A null or empty introduction falls back to a fixed placeholder text.
        if (mUserInfo?.user?.introduction != null && "" != mUserInfo?.user?.introduction) {
            findViewById<TextView>(R.id.tv_user_desc)?.text = "${mUserInfo?.user?.introduction}"
        } else {
            findViewById<TextView>(R.id.tv_user_desc)?.text = "神秘的扭蛋用户"
        }
        // With no image URL the avatar is not reloaded and keeps any picture it showed earlier.
        mUserInfo?.user?.image?.let {
            LoadImageUtils.loadCircleImage(findViewById<ImageView>(R.id.iv_avatar)!!, it)
        }
        setFollowersInfo()
        // The follow state comes from the PostUser itself; setFollowingInfo treats null the same
        // as not following.
        setFollowingInfo(userInfo?.is_following)
    }

    /**
     * Public so callers can refresh the button after a follow request without rebinding the whole
     * header.
     */
    fun setFollowingInfo(following: Boolean?) {
        isFollowing = following
        // Only true shows the followed style; false and null both show the follow prompt, and both
        // use white text.
        if (isFollowing == true) {
            findViewById<TextView>(R.id.tv_follow)?.background =
                resources.getDrawable(R.drawable.gacha_shape_bg_post_followed_user_detail)
            findViewById<TextView>(R.id.tv_follow)?.text = "已关注"
            findViewById<TextView>(R.id.tv_follow)
                ?.setTextColor(resources.getColor(R.color.oqs_color_white))
        } else {
            findViewById<TextView>(R.id.tv_follow)?.background =
                resources.getDrawable(R.drawable.gacha_shape_bg_post_unfollow)
            findViewById<TextView>(R.id.tv_follow)?.text = "+ 关注"
            findViewById<TextView>(R.id.tv_follow)
                ?.setTextColor(resources.getColor(R.color.oqs_color_white))
        }
    }


}
