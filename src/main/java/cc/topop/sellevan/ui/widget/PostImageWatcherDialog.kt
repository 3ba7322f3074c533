/*
 * Shows a post's images full screen in a horizontal pager, with the author header, share, save,
 * like and comment controls laid over it. setImgDatas has to run before the popup is shown,
 * because onCreate reads the filtered URL list, start index and post it stores. Like, unlike and
 * comment results from CircleViewModel update the post's counts in memory and write a CircleInfo
 * row through the repository. The like and comment counts and the like icon on screen come only
 * from observing that row. A published comment is also passed on to onSendComment.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.CommentBean
import cc.topop.sellevan.bean.requestbean.AddCommentRequestBean
import cc.topop.sellevan.bean.responsebean.PostNew
import cc.topop.sellevan.common.ext.showOqsPop
import cc.topop.sellevan.common.ext.viewExt.gone
import cc.topop.sellevan.common.ext.viewExt.visible
import cc.topop.sellevan.common.ext.viewExt.visibleOrGone
import cc.topop.sellevan.common.ext.viewExt.visibleOrInvisible
import cc.topop.sellevan.common.utils.BitmapUtil
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.KeyBoardUtils
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.SystemUtils
import cc.topop.sellevan.common.utils.ToastUtils
import cc.topop.sellevan.common.utils.WeChatUtils
import cc.topop.sellevan.data.db.DataBaseUtils
import cc.topop.sellevan.data.db.entity.CircleInfo
import cc.topop.sellevan.databinding.LayoutImageWatcherDialogPostBinding
import cc.topop.sellevan.ui.post.model.CircleViewModel
import cc.topop.sellevan.ui.widget.dialogfragment.BottomDialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import uk.co.senab.photoview.PhotoView
import com.lxj.xpopup.impl.FullScreenPopupView

class PostImageWatcherDialog(
    contex: Context,
    val onSendComment: ((comment: CommentBean) -> Unit)? = null
) : FullScreenPopupView(contex) {

    /**
     * Index into imgDatas, not into the caller's list; onPageSelected updates it and the save
     * action reads it.
     */
    private var imgPosi = 0
    /**
     * Null until setImgDatas runs, then holds only the non-blank URLs.
     */
    private var imgDatas: ArrayList<String>? = null
    private val mModel = CircleViewModel()
    private lateinit var binding: LayoutImageWatcherDialogPostBinding
    /**
     * Reading this before setImgDatas throws UninitializedPropertyAccessException.
     */
    private lateinit var mPostItem: PostNew
    override fun getImplLayoutId(): Int {
        return R.layout.layout_image_watcher_dialog_post
    }


    override fun onCreate() {
        super.onCreate()
        binding = LayoutImageWatcherDialogPostBinding.bind(popupImplView)
        // With no images, onCreate stops after binding, so no adapter, listener or observer is set
        // up.
        if (imgDatas.isNullOrEmpty()) return
        // setImgDatas must have been called before the popup is shown
        mPostItem

        binding.imgWatcherViewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // ViewPager2 keeps up to nine pages on each side of the current one, so neighbouring
        // images stay loaded while swiping.
        binding.imgWatcherViewPager.offscreenPageLimit = 9

        binding.imgWatcherViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                imgPosi = position
                // The label is 1-based: position 0 of three images shows "1/3".
                binding.tvIntor.text = "${position + 1}/${imgDatas!!.size}"
            }
        })
        binding.imgWatcherViewPager.adapter =
            object : BaseQuickAdapter<String, BaseViewHolder>(
                R.layout.item_img_watcher_dialog_viewpager,
                imgDatas
            ) {
                init {
                    // The image itself is the clickable child registered in convert, so tapping a
                    // picture closes the popup.
                    this.setOnItemChildClickListener { adapter, view, position ->
                        if (view.id == R.id.imgWatcherDialog)
                            dismiss()
                    }
                }

                override fun convert(helper: BaseViewHolder, item: String) {
                    LoadImageUtils.loadImage(
                        helper.getView<ImageView>(R.id.imgWatcherDialog),
                        item
                    )
                    (helper.getView<PhotoView>(R.id.imgWatcherDialog))
                        .scaleType = ImageView.ScaleType.CENTER_INSIDE
                    helper.addOnClickListener(R.id.imgWatcherDialog)
                }
            }

        binding.imgWatcherViewPager.setCurrentItem(imgPosi, false)
        // Set directly as well, so the label is right even if no page-change callback fires for
        // the starting page.
        binding.tvIntor.text = "${imgPosi + 1}/${imgDatas!!.size}"

        var user = mPostItem.user;
        user?.let {
            LoadImageUtils.loadImage(binding.ivAvatar, it.image)
            // Throws if a present user has a null is_vip.
            val isVip = it.is_vip!!;
            binding.ivVipBackground.visibleOrInvisible(isVip)
            binding.tvUserName.text= it.nickname
            binding.tvLevel.text = "Lv" + it.level
            if (isVip) {
                binding.tvUserName.setTextColor(Color.parseColor("#FF5A5A"))
            } else {
                binding.tvUserName.setTextColor(Color.WHITE)
            }
            binding.tvOffical.visibleOrGone(it.is_official == true)
            // Inside these click lambdas `it` is the clicked View, so the user id and name are
            // read from mPostItem instead.
            binding.ivAvatar.setOnClickListener {
                DIntent.showUserDetailActivity(
                    it.context, mPostItem.user_id?.toLong(), mPostItem.user?.nickname,
                    mPostItem.isOfficial
                )
            }
            binding.tvUserName.setOnClickListener {
                DIntent.showUserDetailActivity(
                    it.context, mPostItem.user_id?.toLong(), mPostItem.user?.nickname,
                    mPostItem.isOfficial
                )
            }
        }
        binding.imgshare.setOnClickListener {
            // Does nothing when the post has no share_data.
            mPostItem.share_data?.let { shareData ->
                WeChatUtils.shareWechatMiniProject(
                    activity,
                    shareData
                )
            }
        }
        binding.ivMoreAction.setOnClickListener {
            // Saves the image on the page currently shown, chosen through imgPosi.
            BottomDialogFragment(activity).addTabView("保存") {
                BitmapUtil.saveImageWithPath(
                    it.context,
                    imgDatas!![imgPosi]
                )
            }.showOqsPop()
        }

        binding.imgping.setOnClickListener {
            toComment()
        }
        binding.imgdian.setOnClickListener {
           // is_like flips only in the result observers below, so the request chosen here follows
           // the last confirmed state.
           if (!mPostItem.is_like) mModel.postLike(mPostItem.id)
           else mModel.postUnLike(mPostItem.id)
        }
        // On a successful like the post is marked liked and likes goes up by one (4 becomes 5).
        // The new row makes the observer at the end of onCreate redraw the count and icon.
        mModel.postLikeRes.observe(this) {
            mPostItem.is_like = true
            val counts = mPostItem.counts!!
            counts.likes = counts.likes+1
            DataBaseUtils.circleInfoRepository.updateOrInsertCircleInfo(
                lifecycleScope,
                CircleInfo(
                    mPostItem.id,
                    true,
                    mPostItem.counts!!.likes,
                    mPostItem.counts!!.comments
                )
            )
        }
        // Mirrors the like path: the post is marked not liked and likes goes down by one (5
        // becomes 4) before the row is written.
        mModel.postUnLikeRes.observe(this) {
            mPostItem.is_like = false
            val counts = mPostItem.counts!!
            counts.likes = counts.likes-1
            DataBaseUtils.circleInfoRepository.updateOrInsertCircleInfo(
                lifecycleScope,
                CircleInfo(
                    mPostItem.id,
                    false,
                    mPostItem.counts!!.likes,
                    mPostItem.counts!!.comments
                )
            )
        }
        // The comment count goes up by one while the like state is kept as it was, then the
        // emitted value is handed to the caller.
        mModel.sendCommentRes.observe(this) {
            ToastUtils.showShortToast("发布成功")
            val counts = mPostItem.counts!!
            counts.comments = counts.comments+1
            DataBaseUtils.circleInfoRepository.updateOrInsertCircleInfo(
                lifecycleScope,
                CircleInfo(
                    mPostItem.id,
                    mPostItem.is_like,
                    mPostItem.counts!!.likes,
                    mPostItem.counts!!.comments
                )
            )
            onSendComment?.run {
                this.invoke(it)
            }

        }
        // The comment bar follows the keyboard. Hiding the keyboard clears the field and hides the
        // bar, so an unsent draft is dropped.
        KeyBoardUtils(activity).addSoftKeyboardChangedListener { isShow: Boolean, keybord: Int ->
            if (isShow) {
                binding.viewKeyboardMask.visible()
                binding.includePostDetailSendComment.root.visible()
            } else {
                binding.viewKeyboardMask.gone()
                binding.includePostDetailSendComment.etComment.setText("")
                binding.includePostDetailSendComment.root.gone()
            }


        }
        // getCircleById can return null. Then nothing is observed and the counts and like icon
        // keep their layout defaults.
        DataBaseUtils.circleInfoRepository.getCircleById(mPostItem.id)?.observe(this){
            binding.imgping.text = "${it.circle_comment_count}"
            binding.imgdian.text = "${it.circle_like_count}"
            // The icon depends on the stored circle_like flag, not on mPostItem.is_like.
            if (it.circle_like){
                binding.imgdian.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.gacha_icon_post_like_black,0,0)
            }else{
                binding.imgdian.setCompoundDrawablesWithIntrinsicBounds(0,R.mipmap.oqs_icon_post_img_dialog_dian,0,0)
            }
        }
    }

    /**
     * Each call adds another TextWatcher to the field, while the click listeners set here replace
     * earlier ones.
     */
    private fun toComment() {

        // Tapping the mask only hides the keyboard. The keyboard listener then clears and hides
        // the bar.
        binding.viewKeyboardMask.setOnClickListener {
            SystemUtils.hideSoftInput(binding.includePostDetailSendComment.etComment)
        }
        SystemUtils.showKeyBoard(binding.includePostDetailSendComment.etComment)
        binding.includePostDetailSendComment.etComment.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Send is enabled for any non-empty text, including whitespace only.
                binding.includePostDetailSendComment.tvSend.isEnabled =
                    binding.includePostDetailSendComment.etComment.text.isNotEmpty()
            }

        })
        binding.includePostDetailSendComment.tvSend.setOnClickListener {
            // The text is read before the keyboard is hidden, because hiding it clears the field
            // through the keyboard listener. The result arrives through sendCommentRes.
            mModel.sendPostComment(
                mPostItem.id, AddCommentRequestBean(
                    binding.includePostDetailSendComment.etComment.text.toString()
                )
            )
            SystemUtils.hideSoftInput(binding.includePostDetailSendComment.etComment)
        }
    }

    /**
     * Builder-style setter that returns this for chaining. The parameter named user holds the
     * whole post.
     */
    fun setImgDatas(
        datas: ArrayList<String>,
        curPosi: Int,
        user: PostNew
    ): PostImageWatcherDialog {
        // Blank URLs are dropped, so imgDatas can be shorter than datas. curPosi is re-mapped to
        // the matching index in imgDatas.
        imgDatas = ArrayList()
        datas.forEach {
            if (it.isNotBlank())
                imgDatas!!.add(it)
        }
        // Counts the non-blank entries before curPosi to find the same image in the filtered list.
        // For ["a","","b","c"] with curPosi 2 the count is 1, which is "b" in ["a","b","c"]. If
        // curPosi points at a blank entry, the next non-blank image is chosen. A negative index
        // becomes 0, and the result is capped at the last index, or 0 when every URL is blank.
        imgPosi = datas.take(curPosi.coerceAtLeast(0)).count { it.isNotBlank() }
            .coerceAtMost(maxOf(imgDatas!!.size - 1, 0))
        this.mPostItem = user
        return this
    }
}
