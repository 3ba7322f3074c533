/*
 * Binds product images for the egg detail page. Each image loads through Glide with a center crop
 * and a preview at 10% size. It is then tinted by ownership: full color when exist is true,
 * grayscale when exist is false or null. Only the item at adapter position 0 gets a small left
 * margin.
 */
package cc.topop.sellevan.ui.playegg.view.adapter

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.EggDetailResponseBean
import com.bumptech.glide.Glide
import cc.topop.sellevan.common.utils.TLog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Description:蛋详情的之商品展示区域适配器
 */
class CollectedProductAdapter() :
    BaseQuickAdapter<EggDetailResponseBean.ProductsBean, BaseViewHolder>(R.layout.item_product_egg_collection) {
    override fun convert(helper: BaseViewHolder, bean: EggDetailResponseBean.ProductsBean?) {
        val imageView = helper.getView<ImageView>(R.id.iv_procuct_collection_image)
        TLog.d("CollectedProductAdapter", bean?.image)
        Glide.with(mContext).load(bean?.image)
            .optionalTransform(com.bumptech.glide.load.resource.bitmap.CenterCrop()).thumbnail(0.1f).into(imageView)

        // 已拥有显示原色，否则显示黑白
        if (bean?.exist != null) {
            if (bean?.exist == true) {
                // Saturation 1 keeps the original colors and saturation 0 removes all color. Every
                // case sets a filter so a reused view never keeps the previous item's tint.
                val colorMatrix = ColorMatrix()
                colorMatrix.setSaturation(1f)
                imageView.colorFilter = ColorMatrixColorFilter(colorMatrix)
            } else {
                val colorMatrix = ColorMatrix()
                colorMatrix.setSaturation(0f)
                imageView.colorFilter = ColorMatrixColorFilter(colorMatrix)
            }
        } else {
            // A null exist is handled like false, so a product with unknown ownership shows in
            // grayscale.
            val colorMatrix = ColorMatrix()
            colorMatrix.setSaturation(0f)
            imageView.colorFilter = ColorMatrixColorFilter(colorMatrix)
        }
        // The cast needs the image's parent to be a ConstraintLayout, otherwise it throws
        // ClassCastException.
        val params: ViewGroup.MarginLayoutParams =
            imageView.layoutParams as ConstraintLayout.LayoutParams
        // Other positions reset the margin to 0, because a reused view may still carry the first
        // item's dp_5 margin.
        if (helper.adapterPosition == 0) {
            params.leftMargin = mContext.resources.getDimension(R.dimen.dp_5).toInt()
        } else {
            params.leftMargin = 0
        }

    }

}
