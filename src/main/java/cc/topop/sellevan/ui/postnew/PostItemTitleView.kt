/*
 * Shows the header row of a post or fan-list item: avatar, nickname, level or official badge, VIP
 * mark, a time or introduction line, and a follow button. A host calls bindPost or bindFans for
 * each item. Both binders store the item and position, style the follow button, fill the user
 * block through setUserInfo, and decide whether the follow button shows. Click handlers read the
 * stored post and position, send follow and more actions to mOnPostItemChildViewClickListener, and
 * open the user-detail screen for avatar taps. Unfollowing first passes through confirmUnfollow's
 * dialog.
 */
package cc.topop.sellevan.ui.postnew

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.FansUser
import cc.topop.sellevan.bean.responsebean.PostNew
import cc.topop.sellevan.bean.responsebean.User
import cc.topop.sellevan.common.utils.AppActivityManager
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DlgFragmentBuilder
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.TimeUtils
import cc.topop.sellevan.ui.base.view.activity.BaseActivity
import cc.topop.sellevan.ui.base.view.fragment.core.BaseDialogFragment
import cc.topop.sellevan.ui.widget.AlertDialogFragment2
import cc.topop.sellevan.ui.widget.RoundImageView

import cc.topop.sellevan.account.UserManager

import cc.topop.sellevan.ui.postnew.OnPostItemChildViewClickListener

class PostItemTitleView(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    /**
     * Adapter position of the bound item, set by each bind call and passed back unchanged in every
     * listener callback.
     */
    var itemCurrentPosition: Int? = null
    /**
     * Set only by bindPost. The post click handlers read it at click time, so they act on the most
     * recently bound post.
     */
    var post: PostNew? = null
    /**
     * Filled by setUserInfo from the signed-in user, and only while it is still null.
     */
    var userId: Long? = null

    /**
     * Receiver for follow and more clicks. If it is null, those clicks do nothing after any
     * confirmation dialog.
     */
    var mOnPostItemChildViewClickListener: OnPostItemChildViewClickListener? = null

    /**
     * Maps view ids to views already found, so repeated binds skip the findViewById tree walk.
     */
    private val childViewCache: MutableMap<Int, View> = mutableMapOf()


    // Looks up a child view by id and keeps it for later lookups
    private fun findCachedView(id: Int): View? {
        // Only non-null results are stored, so an id missing from the layout is searched again on
        // every call.
        var view = childViewCache[id]
        if (view == null) {
            view = findViewById(id)
            view?.let {
                childViewCache[id] = it
            }
        }
        return view
    }


    /**
     * A true argument hides the follow button. Callers pass true when the shown user is the
     * signed-in user.
     */
    private fun setFollowVisible(gone: Boolean) {
        if (gone) {
            (findCachedView(R.id.tv_follow) as TextView?)?.visibility = View.GONE
        } else {
            (findCachedView(R.id.tv_follow) as TextView?)?.visibility = View.VISIBLE
        }
    }

    /**
     * Null follow state is styled the same as false, as not following.
     */
    private fun setFollowingButtonStatus(isFollowing: Boolean?) {
        if (isFollowing == true) {
            (findCachedView(R.id.tv_follow) as TextView?)?.background =
                resources.getDrawable(R.drawable.gacha_shape_bg_post_followed)
            (findCachedView(R.id.tv_follow) as TextView?)?.text = "已关注"
            (findCachedView(R.id.tv_follow) as TextView?)?.setTextColor(
                resources.getColor(
                    R.color.gacha_color_font_dark
                )
            )
        } else {
            (findCachedView(R.id.tv_follow) as TextView?)?.background =
                resources.getDrawable(R.drawable.gacha_shape_bg_post_unfollow)
            (findCachedView(R.id.tv_follow) as TextView?)?.text = "+ 关注"
            (findCachedView(R.id.tv_follow) as TextView?)?.setTextColor(
                resources.getColor(
                    R.color.oqs_color_white
                )
            )
        }
    }

    /**
     * Official users get a gradient badge, their level is hidden, and their name gets the official
     * colour. All others show their level, plus the VIP icon and red name when is_vip is true.
     */
    private fun setUserInfo(user: User?) {
        // Runs only until userId is first filled. Later binds keep the first value.
        if (userId == null) {
            userId = UserManager.instance.currentUser()?.id?.toLong()
        }
        (findCachedView(R.id.tv_user_name) as TextView).text = user?.nickname
        // With a null image the avatar is not reloaded, so it keeps whatever the previous bind
        // drew.
        user?.image?.let {
            LoadImageUtils.loadCircleImage(
                findCachedView(R.id.iv_avatar) as RoundImageView,
                it
            )
        }
        // The level goes straight into the string, so level 5 shows as Lv5.
        val level = user?.level
        (findCachedView(R.id.tv_level) as TextView).text = "Lv$level"
        // The gradient is built fresh on each bind and runs left to right between the two official
        // colours, with the small corner radius.
        if (user?.is_official == true) {
            (findCachedView(R.id.tv_offical) as TextView).setBackgroundDrawable(GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = resources.getDimension(R.dimen.gacha_redius_small)
                colors = intArrayOf(
                    resources.getColor(R.color.gacha_color_post_official_bg_start),
                    resources.getColor(R.color.gacha_color_post_official_bg_end)
                )
                orientation = GradientDrawable.Orientation.LEFT_RIGHT

            })
            (findCachedView(R.id.tv_offical) as TextView).visibility = View.VISIBLE
            (findCachedView(R.id.tv_level) as TextView).visibility = View.GONE
            (findCachedView(R.id.tv_user_name) as TextView).setTextColor(resources.getColor(R.color.gacha_color_post_official_user_name))
        } else {
            (findCachedView(R.id.tv_offical) as TextView).visibility = View.GONE
            (findCachedView(R.id.tv_level) as TextView).visibility = View.VISIBLE
            // The VIP check happens only on the non-official branch.
            if (user?.is_vip == true) {
                (findCachedView(R.id.iv_vip) as ImageView).visibility = View.VISIBLE
                (findCachedView(R.id.tv_user_name) as TextView).setTextColor(resources.getColor(R.color.gacha_color_membership_card_red))
            } else {
                (findCachedView(R.id.iv_vip) as ImageView).visibility = View.GONE
                (findCachedView(R.id.tv_user_name) as TextView).setTextColor(resources.getColor(R.color.gacha_color_font_dark))
            }
        }
    }

    /**
     * Binds a follower or followee row: introduction text in place of a time, and fan-specific
     * click handling.
     */
    fun bindFans(fansUser: FansUser?, itemPosition: Int?) {
        this.itemCurrentPosition = itemPosition

        setFollowingButtonStatus(fansUser?.is_following)
        // The two listeners set next replace the avatar and follow listeners from init. bindPost
        // does not set them back.
        setUserInfo(fansUser?.user)
        (findCachedView(R.id.iv_avatar) as RoundImageView?)?.setOnClickListener {
            onFansAvatarClick(
                this@PostItemTitleView,
                fansUser,
                it
            )
        }
        (findCachedView(R.id.tv_follow) as TextView?)?.setOnClickListener {
            onFansFollowClick(
                this@PostItemTitleView,
                fansUser,
                it
            )
        }
        // The introduction gets a trailing space. With no introduction the line is hidden.
        fansUser?.user?.introduction?.let {
            (findCachedView(R.id.tv_post_time) as TextView?)?.visibility = View.VISIBLE
            (findCachedView(R.id.tv_post_time) as TextView?)?.text = it + " "
        } ?: kotlin.run {
            (findCachedView(R.id.tv_post_time) as TextView?)?.visibility = View.GONE
        }
        // Comparing ids also treats two nulls as equal, so with no signed-in user and no fan id
        // the button is hidden.
        setFollowVisible(fansUser?.user?.id == UserManager.instance.currentUser()?.id)
    }

    /**
     * isFromMyPost forces the follow button hidden even when the post's author is someone else.
     */
    fun bindPost(post: PostNew, itemPosition: Int?, isFromMyPost: Boolean?) {
        this.post = post
        this.itemCurrentPosition = itemPosition
        val userRelation = post.user_relation
        setFollowingButtonStatus(userRelation?.is_following)
        setUserInfo(post.user)
        // create_at is in seconds and is scaled to milliseconds for TimeUtils. For example,
        // 1700000000 becomes 1700000000000.
        post.create_at?.let { atTime ->
            val time = atTime.toLong() * 1000
            (findCachedView(R.id.tv_post_time) as TextView?)?.visibility = View.VISIBLE
            (findCachedView(R.id.tv_post_time) as TextView?)?.text =
                TimeUtils.getTime(time, TimeUtils.DEFAULT_DATE_FORMAT)

        } ?: kotlin.run {
            (findCachedView(R.id.tv_post_time) as TextView?)?.visibility = View.GONE
        }
        setFollowVisible(
            post.user?.id == UserManager.instance.currentUser()?.id || isFromMyPost == true
        )
    }

    /**
     * True makes the button VISIBLE and false makes it GONE.
     */
    fun setGoneFollowButton(gone: Boolean) {
        if (gone) (findCachedView(R.id.tv_follow) as TextView?)?.visibility = View.VISIBLE
        else (findCachedView(R.id.tv_follow) as TextView?)?.visibility = View.GONE
    }

    /**
     * Sends the fan's id as an Int along with the follow state from before the tap. The listener
     * decides whether to follow or unfollow.
     */
    private fun onFansFollowClick(titleView: PostItemTitleView, fansUser: FansUser?, it: View?) {
        confirmUnfollow(fansUser?.is_following) {
            titleView.mOnPostItemChildViewClickListener?.onClickFollowButton(
                fansUser?.user?.id?.toInt(),
                fansUser?.is_following,
                itemCurrentPosition
            )
        }
    }

    private fun onFansAvatarClick(
        titleView: PostItemTitleView,
        fansUser: FansUser?,
        it: View?
    ) {
        DIntent.showUserDetailActivity(
            titleView.context,
            fansUser?.user?.id?.toLong(),
            fansUser?.user?.nickname,
            fansUser?.user?.is_official == true
        )
    }

    /**
     * Same flow as the fan handler, but it reads the stored post. An author id above Int range
     * loses data in toInt.
     */
    private fun onFollowClick(titleView: PostItemTitleView, it: View?) {
        confirmUnfollow(titleView.post?.user_relation?.is_following) {
            titleView.mOnPostItemChildViewClickListener?.onClickFollowButton(
                titleView.post?.user?.id?.toInt(),
                titleView.post?.user_relation?.is_following,
                itemCurrentPosition
            )

        }

    }

    /**
     * Passes the stored post, which is null if bindPost has not run yet.
     */
    private fun onMoreClick(titleView: PostItemTitleView, it: View?) {
        titleView.mOnPostItemChildViewClickListener?.onClickMoreButton(
            titleView.post,
            itemCurrentPosition
        )
    }

    /**
     * The official flag comes from the post's own isOfficial, not from the user's is_official used
     * for the badge.
     */
    private fun onAvatarClick(
        context: Context,
        titleView: PostItemTitleView,
        it: View?
    ) {
        DIntent.showUserDetailActivity(
            context,
            titleView.post?.user?.id?.toLong(),
            titleView.post?.user?.nickname,
            titleView.post?.isOfficial == true
        )
    }

    /**
     * Runs action at once only when isFollowing is exactly false. Both true and null show the
     * dialog first.
     */
    private fun confirmUnfollow(isFollowing: Boolean?, action: () -> Unit) {
        if (isFollowing == false) {
            action()
            return
        }
        // The dialog is attached to whatever activity AppActivityManager reports as current, not
        // necessarily this view's context.
        AppActivityManager.getAppManager().currentActivity().let { activity ->
            AlertDialogFragment2()
                .setCancelText("确认")
                .setCancelBgRes(R.mipmap.gacha_bg_button_blue)
                .setConfirmBgRes(R.mipmap.gacha_bg_button_green)
                .setConfirmText("否")
                .setCenterMsg("是否取消关注?")
                .setOnAlertBtnListener(object : DlgFragmentBuilder.OnAlertBtnClickListener {
                    // The left button, set through setCancelText and setCancelBgRes, is the one
                    // that carries out the unfollow.
                    override fun onCancelBtnClick(alertDlg: BaseDialogFragment) {
                        action()
                        alertDlg.dismissAllowingStateLoss()
                    }

                    // The other button only closes the dialog, so the follow state stays as it
                    // was.
                    override fun onConfirmBtnClick(alertDlg: BaseDialogFragment) {
                        alertDlg.dismissAllowingStateLoss()
                    }
                }).showDialogFragment(activity as BaseActivity)
        }
    }


    /**
     * Inflates the layout into this view, then wires the post-mode handlers. bindFans later
     * replaces the avatar and follow ones.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.item_post_item_title, this)
        (findCachedView(R.id.iv_avatar) as RoundImageView?)?.setOnClickListener {
            onAvatarClick(
                context,
                this@PostItemTitleView,
                it
            )
        }
        (findCachedView(R.id.iv_more) as ImageView?)?.setOnClickListener {
            onMoreClick(
                this@PostItemTitleView,
                it
            )
        }
        (findCachedView(R.id.tv_follow) as TextView?)?.setOnClickListener {
            onFollowClick(
                this@PostItemTitleView,
                it
            )
        }


    }

}
