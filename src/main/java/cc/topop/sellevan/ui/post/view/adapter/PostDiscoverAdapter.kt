/*
 * Binds each PostNew into one card of a two-column discover feed: cover image, title label, author
 * row, like state and an optional reference card. convert runs on recycled holders, so most
 * branches set visibility, text, color or image both ways to overwrite the previous row's state.
 * The cover loads asynchronously, and the item's cover string is stored as a view tag so that a
 * load finishing after the view was rebound is discarded. cellWidth is computed on the first bind
 * and reused to size every cover. Taps on the like icon and count go to the adapter's child-click
 * listener, while the reference card opens its uri through openReferenceUri.
 */
package cc.topop.sellevan.ui.post.view.adapter

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.PostIntentParams
import cc.topop.sellevan.bean.responsebean.PostNew
import cc.topop.sellevan.bean.responsebean.Reference
import cc.topop.sellevan.common.ext.setPostCardPrice
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.LabelRange
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.RouterUtils
import cc.topop.sellevan.common.utils.SelectTextableHelper.SelectableTextHelper
import cc.topop.sellevan.common.utils.SpannableHeper

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PostDiscoverAdapter : BaseQuickAdapter<PostNew, BaseViewHolder>(R.layout.item_post_discover) {


    /**
     * Width of one column in pixels; 0 means not yet computed, and the first convert call fills it
     * from mContext.
     */
    private var cellWidth = 0
    override fun convert(helper: BaseViewHolder?, item: PostNew?) {
        // Registered on every bind so BaseQuickAdapter routes both like views to its item child
        // click listener.
        helper?.addOnClickListener(R.id.im_post_like)
            ?.addOnClickListener(R.id.im_post_like_num)
        if (cellWidth == 0)
            // Screen width less three medium gaps, halved for two columns: a 1080px screen with a
            // 30px gap gives (1080 − 90) / 2 = 495.
            cellWidth =
                (DensityUtil.getScreenW(mContext) - (mContext.resources.getDimension(R.dimen.gacha_interval_medium).toInt()) * 3) / 2
        val imageView = helper?.getView<ImageView>(R.id.iv_post_cover)
        // When cover is empty nothing is loaded, and the recycled view's bitmap and height are
        // cleared.
        if (!item?.cover.isNullOrEmpty()) {
            val cover = item?.cover
            // The tag records which cover this view is waiting for, and onResourceReady compares
            // against it.
            imageView?.setTag(R.id.iv_post_cover, cover)
            LoadImageUtils.loadImageView(
                mContext,
                item?.cover!!,
                object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // A view rebound to another item carries a different tag, or null from the
                        // empty-cover branch, so this stale bitmap is dropped instead of
                        // overwriting the newer cover.
                        if (imageView?.getTag(R.id.iv_post_cover) != cover) return
                        (imageView?.layoutParams as ConstraintLayout.LayoutParams).width = cellWidth
                        // Cover height follows the image's aspect ratio, capped at twice the cell width
                        val ratio = resource.height.toDouble() / resource.width.toDouble()
                        // With cellWidth 495, a 1000×2500 bitmap has ratio 2.5 and gets height
                        // 990; an 800×600 bitmap has ratio 0.75 and gets (495 × 0.75).toInt() =
                        // 371.
                        if (ratio > 2)
                            (imageView?.layoutParams as ConstraintLayout.LayoutParams).height = cellWidth * 2
                        else
                            (imageView?.layoutParams as ConstraintLayout.LayoutParams).height =
                                (cellWidth * ratio).toInt()

                        imageView?.setImageBitmap(resource)
                    }
                })
        } else {
            // Clearing the tag also makes any load still pending for this view fail the tag check
            // when it completes.
            imageView?.setTag(R.id.iv_post_cover, null)
            imageView?.setImageDrawable(null)
            // WRAP_CONTENT undoes the fixed height a previous cover set, and requestLayout applies
            // the change.
            imageView?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            imageView?.requestLayout()
        }
        // Plain text set here is replaced by the spannable build below whenever the title is
        // non-empty.
        helper?.setText(R.id.tv_post_card_label, item?.content?.card?.title)
        val postCardLabelTextView = helper?.getView<TextView>(R.id.tv_post_card_label)
        val commitLabelText = item?.content?.card?.title
        if (postCardLabelTextView != null)
            SelectableTextHelper.helperTextViewSelectable(postCardLabelTextView)
        if (TextUtils.isEmpty(commitLabelText)) {
            postCardLabelTextView?.visibility = View.GONE
        } else {
            postCardLabelTextView?.visibility = View.VISIBLE
            if (postCardLabelTextView != null) {
                // Pinned posts get the two-character prefix and a space prepended, with
                // LabelRange(0, 2, ...) covering just that prefix; both branches open the topic
                // activity with the topic string the span listener receives.
                if (item?.is_top == true)
                    run {
                        val topLabel = "置顶 $commitLabelText"
                        SpannableHeper()
                            .setClickSpan2(topLabel, mContext, object :
                                SpannableHeper.OnSapannableClickListener {
                                override fun OnItemSpanClick(topic: String) {
                                    DIntent.showPostTopicActivity(
                                        mContext,
                                        PostIntentParams(topic = topic)
                                    )
                                }
                            }, LabelRange(0, 2, "置顶"))
                            .buildTextView(postCardLabelTextView)
                    }
                else SpannableHeper()
                    .setClickSpan(commitLabelText, mContext, object :
                        SpannableHeper.OnSapannableClickListener {
                        override fun OnItemSpanClick(topic: String) {
                            DIntent.showPostTopicActivity(
                                mContext,
                                PostIntentParams(topic = topic)
                            )
                        }
                    }).buildTextView(postCardLabelTextView)
            }
        }
        val vip = helper?.getView<ImageView>(R.id.img_vip)
        val head = helper?.getView<ImageView>(R.id.im_post_card_head)
        val level = helper?.getView<TextView>(R.id.tv_post_card_level)
        val name = helper?.getView<TextView>(R.id.tv_post_card_name)
        if (head != null && item != null)
            item.user?.image?.let { LoadImageUtils.loadCircleImage(head, it) }
        name?.text = item?.user?.nickname
        // If user or level is null the level label is left empty.
        level?.text = item?.user?.level?.let { "Lv$it" } ?: ""
        mContext?.let {
            // Official users hide the level and use the official name color. Their vip icon
            // is hidden so a recycled view does not keep the previous row's badge.
            if (item?.user?.is_official == true) {
                level?.visibility = View.GONE
                vip?.visibility = View.GONE
                name?.setTextColor(
                    mContext.resources.getColor(
                        R.color
                            .gacha_color_post_official_user_name
                    )
                )
            }
            else {
                level?.visibility = View.VISIBLE
                // The vip check is reached only for non-official users, so an official vip still
                // shows no badge.
                if (item?.user?.is_vip == true) {
                    vip?.visibility = View.VISIBLE
                    name?.setTextColor(
                        mContext.resources.getColor(
                            R
                                .color.gacha_color_membership_card_red
                        )
                    )
                } else {
                    vip?.visibility = View.GONE
                    name?.setTextColor(
                        mContext.resources.getColor(
                            R.color.gacha_color_font_dark
                        )
                    )
                }
            }
        }
        // Both branches set the icon so a recycled row never keeps the previous post's like state.
        if (item?.is_like == true) {
            helper?.setImageResource(R.id.im_post_like, R.mipmap.gacha_like_button_selected)
        } else {
            helper?.setImageResource(R.id.im_post_like, R.mipmap.gacha_like_button_unselected)
        }
        // A missing counts object shows "0" rather than an empty label.
        helper?.setText(R.id.im_post_like_num, (item?.counts?.likes ?: 0).toString())

        // 鉴赏贴卡信息
        val reference = item?.reference
        // A null reference hides the whole reference card; otherwise every field in it is rebound.
        if (reference == null) {
            helper?.setVisible(R.id.cl_reference_layout, false)
        } else {
            helper?.setVisible(R.id.cl_reference_layout, true)
            helper?.getView<ImageView>(R.id.iv_machine_cover)?.let {
                LoadImageUtils.loadImage(
                    it,
                    item?.reference?.image
                )
            }
            helper?.setText(R.id.tv_machine_name, item?.reference?.title)
            // The listener is reattached on each bind and captures this item's reference, so a
            // recycled card opens the current post's target.
            helper?.getView<ConstraintLayout>(R.id.cl_reference_layout)?.setOnClickListener {
                openReferenceUri(
                    reference,
                    it
                )
            }
            // Price formatting is left to the setPostCardPrice extension on TextView.
            helper?.getView<TextView>(R.id.tv_machine_price)?.setPostCardPrice(reference.price)
        }

    }

    private fun openReferenceUri(reference: Reference, view: View?) {
        // reference.uri must be non-null by the time the card is tapped; the !! throws a
        // NullPointerException otherwise.
        RouterUtils.startActivity(mContext, reference.uri!!)
    }
}
