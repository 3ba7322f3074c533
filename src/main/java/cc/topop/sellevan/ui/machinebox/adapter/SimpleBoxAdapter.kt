/*
 * Binds MangHeProduct items to box cards. Each bind sets the card's margins by position, loads the
 * product image and shows a "not me" or "is me" badge from the item's flags. Bound image views are
 * stored by adapter position, so a click can pass the listener the tapped view, every stored view
 * and each item's image as a Uri.
 */
package cc.topop.sellevan.ui.machinebox.adapter

import android.net.Uri
import android.util.SparseArray
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.MangHeProduct
import cc.topop.sellevan.common.utils.LoadImageUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import cc.topop.sellevan.common.callback.ImageListClickListener

class SimpleBoxAdapter :
    BaseQuickAdapter<MangHeProduct, BaseViewHolder>(R.layout.item_simple_box) {
    /**
     * Keyed by adapter position and overwritten when a position is rebound; nothing here removes
     * entries.
     */
    private val imageViews: SparseArray<ImageView> = SparseArray()
    var mIImageListClickListener: ImageListClickListener? = null

    private fun onImageClicked(adapter: SimpleBoxAdapter, imageView: ImageView, view: View) {
        // The Uri list is rebuilt from the full data on each click, so its indexes line up with
        // the position keys of imageViews; a null listener makes clicks do nothing.
        adapter.mIImageListClickListener?.onClick(imageView, adapter.imageViews, adapter.data.map { item -> Uri.parse(item.image) })
    }

    override fun convert(helper: BaseViewHolder, item: MangHeProduct?) {

        val cl_simple_box = helper.getView<View>(cc.topop.sellevan.R.id.cl_simple_box)
        val layoutParams = cl_simple_box.layoutParams as ConstraintLayout.LayoutParams
        val dp_21 = cl_simple_box.resources.getDimension(cc.topop.sellevan.R.dimen.dp_21).toInt()
        val dp_14 = cl_simple_box.resources.getDimension(cc.topop.sellevan.R.dimen.dp_14).toInt()
        // The first card gets dp_21 left and dp_14 right, the last gets 0 and dp_21, and the rest
        // get 0 and dp_14; with a single item, position 0 takes the first branch.
        if (helper.adapterPosition == 0) {
            layoutParams.rightMargin = dp_14
            layoutParams.leftMargin = dp_21
        } else if (helper.adapterPosition == mData.size - 1) {
            layoutParams.leftMargin = 0
            layoutParams.rightMargin = dp_21
        } else {
            layoutParams.leftMargin = 0
            layoutParams.rightMargin = dp_14
        }

        val machine_box_title_text = helper.getView<ImageView>(cc.topop.sellevan.R.id.iv_simple_box_plane)
        LoadImageUtils.loadImage(machine_box_title_text, item?.image)
        imageViews.put(helper.adapterPosition, machine_box_title_text)
        machine_box_title_text.setOnClickListener{ view -> // 回调图片点击事件
            onImageClicked(this, machine_box_title_text, view) }
        helper.setText(
            cc.topop.sellevan.R.id.tv_simple_box_plane_name,
            item?.name
        )
        // not_me wins when both flags are true. The last branch hides the mask and badge, because
        // a recycled row would otherwise keep the previous item's visibility.
        if (item?.not_me == true) {
            helper.setVisible(R.id.iv_content_mask, true)
            helper.setVisible(R.id.cl_title_me, true)
            helper.setText(R.id.tv_product_title_show_tip, "不是我")
            helper.getView<View>(R.id.cl_title_me).background =
                mContext.resources.getDrawable(R.mipmap.gacha_icon_box_text_not_bg)
            helper.getView<ImageView>(R.id.iv_item_tip)
                .setImageResource(R.mipmap.gacha_box_item_not)
        } else if (item?.yet_me == true) {
            helper.setVisible(R.id.iv_content_mask, false)
            helper.setVisible(R.id.cl_title_me, true)
            helper.setText(R.id.tv_product_title_show_tip, "是我")
            helper.getView<View>(R.id.cl_title_me).background =
                mContext.resources.getDrawable(R.mipmap.gacha_icon_box_text_yet_bg)
            helper.getView<ImageView>(R.id.iv_item_tip)
                .setImageResource(R.mipmap.gacha_box_item_yet)
        } else {
            helper.setVisible(R.id.iv_content_mask, false)
            helper.setVisible(R.id.cl_title_me, false)
        }
    }
}
