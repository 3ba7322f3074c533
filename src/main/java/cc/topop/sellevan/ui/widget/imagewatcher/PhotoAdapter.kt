/*
 * Binds each URL string to the iv_image view of an item_photos cell and keeps the bound ImageView
 * per adapter position. Taps are forwarded to the optional mOnClickListener with the view, the URL
 * and the position.
 */
package cc.topop.sellevan.ui.widget.imagewatcher

import android.util.SparseArray
import android.widget.ImageView
import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.LoadImageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PhotoAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_photos) {

    /**
     * Keyed by adapter position, so binding another item at the same position replaces the stored
     * view.
     */
    val images: SparseArray<ImageView> = SparseArray()

    override fun convert(helper: BaseViewHolder?, item: String?) {
        helper?.let {
            val iv = it.getView<ImageView>(R.id.iv_image)
            iv?.run {
                LoadImageUtils.loadImage(this, item)
                images.put(helper.adapterPosition, this)
                setOnClickListener{
                    // adapterPosition is read when the tap happens, not captured when the item is
                    // bound.
                    mOnClickListener?.onClick(iv,item, helper.adapterPosition)
                }

            }
        }
    }
    var mOnClickListener:OnClickListener?=null
    interface OnClickListener {
        fun onClick(imageView: ImageView, url: String?, position: Int)
    }
}
