/*
 * Shows a post's header inside a FrameLayout inflated from a view binding: author avatar,
 * nickname, time, a caption with tappable topic spans, and a grid of image thumbnails. Both
 * constructors call initViews, which wires every click listener once. Each later bind call stores
 * the post and the detail flag, and the listeners read those at click time. A root tap opens the
 * post detail only outside detail mode, avatar and nickname taps open the user page, and thumbnail
 * taps hand the position, cached views and URLs to an external listener.
 */
package cc.topop.sellevan.ui.postnew

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.PostIntentParams
import cc.topop.sellevan.bean.responsebean.PostNew
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.common.ext.viewExt.visibleOrInvisible
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.SpannableHeper
import cc.topop.sellevan.common.utils.TimeUtils
import cc.topop.sellevan.common.utils.decoration.GridItemDecoration
import cc.topop.sellevan.databinding.LayoutPostHeadMsgBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PostDetailHeadMsgView : FrameLayout {

    private lateinit var binding: LayoutPostHeadMsgBinding
    private lateinit var mAdapter: PostDetailHeadMsgAdapter
    /**
     * Set from outside; while it is null, thumbnail taps do nothing.
     */
    var mOnPostItemChildViewClickListener: OnPostImageClickListener? = null
    /**
     * This and isDetail are written only by bind, so any tap before the first bind sees null and
     * false.
     */
    private var post: PostNew? = null
    private var isDetail: Boolean = false

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initViews()
    }


    private fun initViews() {
        binding = LayoutPostHeadMsgBinding.inflate(LayoutInflater.from(context), this, true)
        binding.containerRoot.setOnClickListener() {
            if (!isDetail) {
                // A missing id becomes an empty string, which toLongOrNull turns into null before
                // it is passed on.
                var id = post?.id ?: ""
                DIntent.showPostDetailActivity(context, id.toLongOrNull())
            }
        }

        binding.recyHeadImg.addItemDecoration(
            GridItemDecoration.Builder(context)
                .size(DensityUtil.dip2px(context, 6f))
                .color(Color.TRANSPARENT)
                .setHead(false)
                .build()
        )
        // apply keeps the adapter in mAdapter so that bind can replace its data later.
        binding.recyHeadImg.adapter = PostDetailHeadMsgAdapter().apply {
            mAdapter = this
            setOnItemClickListener { adapter, view, i ->
                val data = adapter?.data
                val arrayList = ArrayList<String>()
                // Only String entries are copied, so the listener gets a new list rather than the
                // adapter's own data list.
                data?.forEach { any ->
                    if (any is String) {
                        arrayList.add(any)
                    }
                }
                // Inside apply, imageViews resolves to the adapter's SparseArray of bound
                // thumbnails.
                mOnPostItemChildViewClickListener?.onClickPostImageClick(i, imageViews, arrayList, post)
            }
        }
        binding.includePostListTopMsg.ivAvatar.setOnClickListener {
            DIntent.showUserDetailActivity(
                it.context,
                post?.user_id?.toLong(),
                post?.user?.nickname, post?.isOfficial == true
            )
        }
        binding.includePostListTopMsg.tvNickName.setOnClickListener {
            DIntent.showUserDetailActivity(
                it.context,
                post?.user_id?.toLong(),
                post?.user?.nickname, post?.isOfficial == true
            )
        }

    }

    fun bind(item: PostNew, isDetail: Boolean) {
        post = item
        this.isDetail = isDetail
        SpannableHeper().setClickSpan(
            item.caption,
            context,
            false,
            object : SpannableHeper.OnSapannableClickListener {
                override fun OnItemSpanClick(topic: String) {
                    DIntent.showPostTopicActivity(
                        context, PostIntentParams(
                            post_topic_id = topic
                        )
                    )
                }
            }).buildTextView(binding.includePostListTopMsg.tvMsg)
        // The caption view is gone when the caption is null, empty or only whitespace.
        binding.includePostListTopMsg.tvMsg.visibleOrGone(item.caption.isNullOrBlank().not())

        // create_at is taken as seconds and scaled to milliseconds, so 1700000000 becomes
        // 1700000000000. A null value becomes 0.
        binding.includePostListTopMsg.tvTimeline.text = TimeUtils.getTime((item.create_at?:0) * 1000)
        binding.includePostListTopMsg.tvNickName.text = item.user?.nickname
        LoadImageUtils.loadCircleImage(binding.includePostListTopMsg.ivAvatar, item.user?.image)
        // With null or empty images, the adapter data is cleared and the layout manager from the
        // previous bind stays as it was.
        if (item.images.isNullOrEmpty()) mAdapter.setNewData(ArrayList())
        item.images?.apply {
            if (this.isNotEmpty()) {
                binding.recyHeadImg.layoutManager =
                    GridLayoutManager(context, if (this.size > 1) 3 else this.size)
                mAdapter.setNewData(item.images)
            }
        }

        // VIP status both shows the avatar frame and changes the nickname colour. The non-VIP
        // branch hides the frame with invisible, which keeps its space in the layout.
        if (item.user?.is_vip == true) {
            binding.includePostListTopMsg.postDetailAvatarBack.visibleOrInvisible(true)
            binding.includePostListTopMsg.tvNickName.setTextColor(Color.parseColor("#FF5A5A"))
        } else {
            binding.includePostListTopMsg.postDetailAvatarBack.visibleOrInvisible(false)
            binding.includePostListTopMsg.tvNickName.setTextColor(Color.parseColor("#333333"))
        }
        // The level label is hidden on every bind, whatever the post holds.
        binding.includePostListTopMsg.tvLevel.gone()
        binding.includePostListTopMsg.tvOffical.visibleOrGone(item.isOfficial)
    }


    class PostDetailHeadMsgAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_post_detail_head_iv_lr_ge) {
        /**
         * Maps an adapter position to the ImageView most recently bound there. Each convert call
         * overwrites the entry for that position.
         */
        var imageViews = SparseArray<ImageView>()
        override fun convert(helper: BaseViewHolder, item: String) {
            LoadImageUtils.loadImage(helper.getView(R.id.iv_head_msg_content), item)
            imageViews.put(helper.adapterPosition, helper.getView(R.id.iv_head_msg_content))
        }
    }


    /**
     * Receives the tapped index, the adapter's view cache, the image URLs and the current post,
     * which may be null.
     */
    interface OnPostImageClickListener {
        fun onClickPostImageClick(
            position: Int,
            imageViews: SparseArray<ImageView>,
            images: MutableList<String>,
            post: PostNew?,
        )
    }


}
