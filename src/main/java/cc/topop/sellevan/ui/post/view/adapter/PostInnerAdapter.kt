/*
 * Shows up to three thumbnails of a post's images in one row. A single image becomes one large
 * square; otherwise each tile gets a third of the available width. The third tile carries a "+N"
 * label counting the hidden images, and every bound ImageView is kept in imageViews by position.
 */
package cc.topop.sellevan.ui.post.view.adapter

import android.util.SparseArray
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.LoadImageUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PostInnerAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_egg_ring_inner){

    val imageViews =  SparseArray<ImageView>()

    /**
     * Caps the list at three rows however many URLs mData holds; convert still reads the full
     * mData.size to size tiles and count the overflow.
     */
    override fun getItemCount(): Int {
        return if (mData.size >= 3) {
            3
        } else {
            mData.size
        }
    }


    override fun convert(helper: BaseViewHolder, item: String) {
        helper.getView<ImageView>(R.id.iv_egg_ring_item).let {
            val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
            when {
                mData.size == 1 -> {
                    layoutParams.width = DensityUtil.getScreenW(it.context) - mContext.resources.getDimension(R.dimen.gacha_interval_medium).toInt()*4
                    // layoutParams is the view's own params object, so this copies the width just
                    // set and makes the tile square.
                    layoutParams.height = it.layoutParams.width
                    helper.setGone(R.id.tv_pic_count,false)
                }
                else -> {
                    // Screen width minus two 4dp gaps and four medium margins, split three ways,
                    // so three tiles fit in a row.
                    layoutParams.width = (DensityUtil.getScreenW(it.context) -  mContext.resources.getDimension(R.dimen.dp_4).toInt()*2 - mContext.resources.getDimension(R.dimen.gacha_interval_medium).toInt()*4)/3
                    layoutParams.height = it.layoutParams.width
                    if (helper.adapterPosition == 2){
                        layoutParams.rightMargin = 0
                        if (mData.size > 3){
                            helper.setGone(R.id.tv_pic_count,true)
                            // With five images, the third tile reads "+2".
                            helper.setText(R.id.tv_pic_count,"+${mData.size - 3}")
                        }else {
                            helper.setGone(R.id.tv_pic_count,false)
                        }
                    }else {
                        layoutParams.rightMargin = mContext.resources.getDimension(R.dimen.dp_4).toInt()

                        helper.setGone(R.id.tv_pic_count,false)
                    }
                }
            }
            it.layoutParams = layoutParams
            imageViews.put(helper.adapterPosition, it)
            LoadImageUtils.loadImage(it, item)
        }
    }
}
