/*
 * Binds a list of image URL strings into item_image views, loading each through LoadImageUtils and
 * caching every bound ImageView by its adapter position. A tap on any image is forwarded to
 * mOnPostItemChildViewClickListener together with the cached views, the whole list converted to
 * Uris, the tapped position and the externally set imagePosition.
 */
package cc.topop.sellevan.ui.postnew

import android.net.Uri
import android.util.SparseArray
import android.view.View
import android.widget.ImageView

import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.TLog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import cc.topop.sellevan.ui.postnew.OnPostItemChildViewClickListener

class PostCollectImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_post_collect_image) {

    private var imagePosition: Int? = null
    var mOnPostItemChildViewClickListener: OnPostItemChildViewClickListener? = null
    /**
     * Keyed by adapter position, so entries are overwritten as holders rebind, and a null holder
     * stores its view under key 0.
     */
    private val imageViews = SparseArray<ImageView>()
    fun setImagePosition(imagePosition: Int?) {
        this.imagePosition = imagePosition
    }

    override fun convert(helper: BaseViewHolder?, item: String?) {
        val image = helper?.getView<ImageView>(R.id.item_image)
        imageViews.put(helper?.adapterPosition ?: 0, image)
        image?.let {
            TLog.d("image_url->", "position = ${helper?.adapterPosition},url = $item")
            LoadImageUtils.loadImage(it, item)
            it.setOnClickListener { clickView ->
                handleImageClick(image, helper!!, clickView)
            }
        }
    }

    private fun handleImageClick(image: ImageView, helper: BaseViewHolder, clickView: View) {
        if (mOnPostItemChildViewClickListener != null) {
            // The tapped position is read from the holder at tap time, not at bind time.
            mOnPostItemChildViewClickListener?.onClickCollectionImages(image, imageViews, data.map { s-> Uri.parse(s) }, helper.adapterPosition, imagePosition)
        }
    }
}
