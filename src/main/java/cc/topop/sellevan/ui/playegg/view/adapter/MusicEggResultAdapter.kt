/*
 * Binds each product of an egg detail result into a RecyclerView cell whose size, font and image
 * view depend on viewType, which the caller sets along with containerWidth, itemHeight and spacing
 * before items are bound. convert sizes the cell from those fields and chooses iv_content or
 * iv_content_match. It loads the product image into the chosen view and records that view by
 * adapter position. editMode switches on the sell and reserve markers and an "xN" count read from
 * countMap.
 */
package cc.topop.sellevan.ui.playegg.view.adapter

import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.EggDetailResponseBean
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.TLog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.util.HashMap

class MusicEggResultAdapter : BaseQuickAdapter<EggDetailResponseBean.ProductsBean, BaseViewHolder> {

    var viewType: Int = 0
    var containerWidth: Int = 0
    var itemHeight: Int = 0
    var spacing: Int = 0
    /**
     * Width-to-height factor used only when viewType is 1: with itemHeight 200 the cell width
     * becomes (200 * ratio).toInt() = 146.
     */
    private val ratio = 0.73170733f
    var editMode = false
    /**
     * Counts keyed by the product id converted to Int; ids absent from the map show as x0.
     */
    var countMap = HashMap<Int, Int>()

    constructor() : super(R.layout.item_music_egg_one)

    override fun convert(helper: BaseViewHolder, item: EggDetailResponseBean.ProductsBean) {
        helper.setText(R.id.tv_goods_name, item.name)
        if (this.editMode) {
            // setGone gets true only when is_allow_sell is explicitly false, while null and true
            // both give false; outside edit mode this view is not touched.
            if (item.is_allow_sell != false) {
                helper.setGone(R.id.iv_unselected, false)
            } else {
                helper.setGone(R.id.iv_unselected, true)
            }
        }
        if (item.reserve && this.editMode) {
            helper.setGone(R.id.iv_reserved, true)
        } else {
            helper.setGone(R.id.iv_reserved, false)
        }
        // A var because three branches swap it for imageViewMatch; whatever it finally holds is
        // the visible view that receives the image.
        var imageView = helper.getView<ImageView>(R.id.iv_content)
        val imageViewMatch = helper.getView<ImageView>(R.id.iv_content_match)

        val layoutParams = helper.itemView.layoutParams as RecyclerView.LayoutParams

        // Branch order matters: 2 is even and 3 is odd, so they must be tested before the generic
        // even and odd branches, and 10 is kept out of the even branch so it reaches the last one.
        if (viewType == 1) {
            layoutParams.width = (itemHeight * ratio).toInt()
            layoutParams.height = itemHeight
            TLog.d("height", "height --> $itemHeight")
            // Centers the narrower cell: with containerWidth 500 and width 146, leftMargin is (500
            // - 146) / 2 = 177.
            layoutParams.leftMargin = (this.containerWidth - layoutParams.width) / 2
            helper.getView<TextView>(R.id.tv_goods_name)
                .apply {
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        mContext.resources.getDimension(R.dimen.gacha_font_subtitle)
                    )
                }
            imageView.visibility = View.INVISIBLE
            imageView = imageViewMatch
            imageViewMatch.visibility = View.VISIBLE
        } else if (viewType == 2) {
            layoutParams.height = this.itemHeight
            helper.getView<TextView>(R.id.tv_goods_name)
                .apply {
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        mContext.resources.getDimension(R.dimen.gacha_font_content)
                    )
                }
            helper.getView<TextView>(R.id.tv_goods_name).setSingleLine()
            imageView.visibility = View.VISIBLE
            imageViewMatch.visibility = View.INVISIBLE
        } else if (viewType == 3) {
            layoutParams.height = this.itemHeight
            helper.getView<TextView>(R.id.tv_goods_name)
                .apply {
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        mContext.resources.getDimension(R.dimen.gacha_font_content)
                    )
                }
            helper.getView<TextView>(R.id.tv_goods_name).setSingleLine()
            imageViewMatch.visibility = View.VISIBLE
            imageView.visibility = View.INVISIBLE
            imageView = imageViewMatch
        } else if (viewType % 2 == 0 && viewType != 10) {
            layoutParams.height = (this.itemHeight - spacing) / 2
            helper.getView<TextView>(R.id.tv_goods_name)
                .apply {
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        mContext.resources.getDimension(R.dimen.font_small_8)
                    )
                }
            imageView.visibility = View.VISIBLE
            imageViewMatch.visibility = View.INVISIBLE
        } else if (this.viewType != 10) {
            layoutParams.height = this.itemHeight
            helper.getView<TextView>(R.id.tv_goods_name)
                .apply {
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        mContext.resources.getDimension(R.dimen.font_small_8)
                    )
                }
            imageView.visibility = View.VISIBLE
            imageViewMatch.visibility = View.INVISIBLE
        } else {
            layoutParams.height = (this.itemHeight - spacing) / 2
            helper.getView<TextView>(R.id.tv_goods_name)
                .apply {
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        mContext.resources.getDimension(R.dimen.font_small_8)
                    )
                }
            imageView.visibility = View.INVISIBLE
            imageView = imageViewMatch
            imageViewMatch.visibility = View.VISIBLE
        }
        // Assigning the params back makes the view request a new layout so the changed size takes
        // effect.
        helper.itemView.layoutParams = layoutParams
        LoadImageUtils.loadImageCenterCrop(imageView, item.image)
        // A later bind at the same position replaces the stored view.
        imageViews.put(helper.adapterPosition, imageView)
        if (editMode) {
            helper.setText(R.id.tv_repeat_number, "x" + (countMap.get(item.id.toInt()) ?: 0))
            helper.getView<View>(R.id.view_number).visibility = View.VISIBLE
        } else {
            helper.getView<View>(R.id.view_number).visibility = View.GONE
        }

    }

    private val imageViews: SparseArray<ImageView> = SparseArray()
}
