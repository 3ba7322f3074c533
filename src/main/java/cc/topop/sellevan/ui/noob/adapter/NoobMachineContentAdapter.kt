/*
 * Shows one image per URL string. On a tap it hands the listener three things: the tapped view,
 * every ImageView recorded so far keyed by adapter position, and the whole data list converted by
 * toUriListFromStr.
 */
package cc.topop.sellevan.ui.noob.adapter

import android.util.SparseArray
import android.view.View
import android.widget.ImageView

import cc.topop.sellevan.R
import cc.topop.sellevan.common.ext.gachaRuncatching
import cc.topop.sellevan.common.ext.toUriListFromStr
import cc.topop.sellevan.common.utils.LoadImageUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import cc.topop.sellevan.common.callback.ImageListClickListener

class NoobMachineContentAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_noob_gacha_machine_content) {

    var mIImageListClickListener: ImageListClickListener? = null

    /**
     * Filled during convert, where a position's entry is replaced when that row is bound again;
     * entries are never removed here.
     */
    val imageViews: SparseArray<ImageView> = SparseArray<ImageView>()

    private fun onImageClick(view: ImageView, v: View) = gachaRuncatching {
        mIImageListClickListener?.onClick(
            view,
            imageViews,
            (data as ArrayList<String>).toUriListFromStr()
        )
    }

    override fun convert(helper: BaseViewHolder?, item: String?) {

        helper?.getView<ImageView>(R.id.iv_image)?.let {
            LoadImageUtils.loadImage(it, item)
            imageViews.put(helper.adapterPosition, it)
            it.setOnClickListener { view ->
                onImageClick(it, view)
            }
        }
    }
}
