/*
 * Lays out each photo URL at full screen width minus a medium margin on both sides, with height
 * scaled to the picture's aspect ratio as BitmapUtil reports it. It then loads the image and
 * records the ImageView in photoViews under its adapter position.
 */
package cc.topop.sellevan.ui.post.view.adapter

import android.util.SparseArray
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.BitmapUtil
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.LoadImageUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PostDetailPhotoAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_post_detail_photo) {

    /**
     * Keyed by adapterPosition at bind time; a rebind overwrites the entry for that position.
     */
    var photoViews = SparseArray<ImageView>()

    override fun convert(helper: BaseViewHolder?, item: String?) {
        helper?.getView<ImageView>(R.id.iv_image)?.let {
            if (item != null) {
                val picWidth = BitmapUtil.getPicWidth(item).toInt()
                val picHeight = BitmapUtil.getPicHeight(item).toInt()
                val width = DensityUtil.getScreenW(it.context) - mContext.resources.getDimension(R.dimen.gacha_interval_medium).toInt() * 2
                // Uses integer arithmetic: a 1200x800 picture shown 1000px wide gets 800*1000/1200
                // = 666px.
                val height = picHeight * width / picWidth

                var layoutParams: ConstraintLayout.LayoutParams = it.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width = width
                layoutParams.height = height

                // Only the first row drops its top margin; the rest get 8dp of spacing above them.
                if (helper?.adapterPosition == 0){
                    layoutParams.topMargin = 0
                }else {
                    layoutParams.topMargin = DensityUtil.dip2px(it.context, 8f)
                }
                it.layoutParams = layoutParams
                LoadImageUtils.loadImage(it, item)
                photoViews.put(helper?.adapterPosition!!, it)
            }
        }
    }
}
