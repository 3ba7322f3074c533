/*
 * Binds MysticalMachine items to item_machine_mystical cards. Each card shows its name, a price
 * with a resized first character, a product count, a blurred background built from head, and up to
 * three product images. BlurBitmapTarget receives the loaded head bitmap and blurs it into the
 * background view. The view's tag holds the current target, so a load that finishes after the card
 * is rebound is dropped. RecommendMysticalAdapter subclasses this and adds sizing.
 */
package cc.topop.sellevan.ui.recommend.view.adapter

import android.graphics.Bitmap
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.MysticalMachine
import cc.topop.sellevan.common.ext.uploadError
import cc.topop.sellevan.common.utils.BitmapUtil
import cc.topop.sellevan.common.utils.ConvertUtil
import cc.topop.sellevan.common.utils.DIntent
import cc.topop.sellevan.common.utils.LoadImageUtils
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

open class MysticalAdapter: BaseQuickAdapter<MysticalMachine, BaseViewHolder>(R.layout.item_machine_mystical) {

    override fun convert(helper: BaseViewHolder?, item: MysticalMachine?) {
        if(helper == null || item == null) return

        helper.setText(R.id.tv_name, item.title)
        helper.getView<TextView>(R.id.tv_price).let {
            // Content is the money label followed by the formatted price.
            val content = mContext.resources.getString(R.string.gacha_money_label) + ConvertUtil.convertPrice(item.price)
            val styleSpan = SpannableStringBuilder(content)
            // Only the character at index 0 gets the gacha_font_title_2 size.
            styleSpan.setSpan(AbsoluteSizeSpan(mContext.resources.getDimension(R.dimen.gacha_font_title_2).toInt()), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            it.text = styleSpan
        }
        helper.setText(R.id.tv_show_all,"查看全部 ${item.product?.number} 款")

        // 画高斯模糊
        helper.getView<ImageView>(R.id.container_bg)?.let {
            // The placeholder is set and the tag cleared first, so a recycled card never shows the
            // previous item's background.
            it.setImageResource(R.drawable.placeholder_picture)
            it.tag = null
            if (item.head != null) {
                val target = BlurBitmapTarget(it, this)
                // The target is stored in the tag before loading, so onResourceReady can tell
                // whether it is still current.
                it.tag = target
                LoadImageUtils.loadImageView(mContext, item.head!!, target)
            }
            // Tapping the background opens the gachapon screen for this item's id.
            it.setOnClickListener {
                onMachineClick(item, it)
            }
        }

        // 加载图片
        try {
            // 中间
            helper.getView<ImageView>(R.id.iv_head)?.let {
                // Indexes 0, 1 and 2 are read in order. A shorter list throws at the first missing
                // index and jumps to the catch, while a null list loads an empty string.
                LoadImageUtils.loadImage(it, item.product?.images?.get(0) ?: "")
            }

            // 上部
            helper.getView<ImageView>(R.id.iv_image_top)?.let {
                LoadImageUtils.loadImage(it, item.product?.images?.get(1) ?: "")
            }

            // 底部
            helper.getView<ImageView>(R.id.iv_image_bottom)?.let {
                LoadImageUtils.loadImage(it, item.product?.images?.get(2) ?: "")
            }

        } catch (e: Throwable) {
            // 加载失败时清空上下图片
            helper.getView<ImageView>(R.id.iv_image_top)?.let {
                // Only the top and bottom images are cleared, and the middle image keeps whatever
                // was loaded.
                LoadImageUtils.loadImage(it, "")
            }
            helper.getView<ImageView>(R.id.iv_image_bottom)?.let {
                LoadImageUtils.loadImage(it, "")
            }
        }
    }

    private fun onMachineClick(item: MysticalMachine, view: View) {
        DIntent.showGachaponActivity(mContext,item.id)
    }

    // 加载完成后做模糊处理，失败则显示原图
    class BlurBitmapTarget(private val view: ImageView,private val adapter: MysticalAdapter) : SimpleTarget<Bitmap>() {
        /**
         * Each new bind creates a fresh target and replaces the tag, so any older target fails the
         * identity check.
         */
        override fun onResourceReady(resource: Bitmap,
                                     transition: Transition<in Bitmap>?) {
            // Only the most recent load bound to this view may set its image.
            if (view.tag !== this) return
            try {
                // Blurs with radius 20 using the adapter's context. Any failure is reported and
                // the unblurred bitmap is shown instead.
                view.setImageBitmap(BitmapUtil.bitmapBlur(adapter.mContext, resource, 20))
            } catch (e: Throwable) {
                uploadError(e)
                view.setImageBitmap(resource)
            }
        }
    }
}
