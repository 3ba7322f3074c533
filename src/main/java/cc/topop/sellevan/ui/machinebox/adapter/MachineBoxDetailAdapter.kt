package cc.topop.sellevan.ui.machinebox.adapter

import android.widget.ImageView

import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.LoadImageUtils

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class MachineBoxDetailAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_machine_box_detail) {
    /**
     * helper and item are nullable, so a null holder, context or URL skips loading and leaves the
     * cell as recycled.
     */
    override fun convert(helper: BaseViewHolder?, item: String?) {
        val view = helper?.getView<ImageView>(R.id.iv_content_image)
        if (view != null && view.context != null && item != null) {
            // A new target per bind lets each image resize its own row once the bitmap arrives; the
            // recycled row's earlier load is cleared first so its bitmap cannot land here.
            (view.tag as? ScaledBitmapTarget)?.let { Glide.with(view.context).clear(it) }
            view.tag = ScaledBitmapTarget(view, view.context).also { LoadImageUtils.loadImageView(view.context, item, it) }
        }
    }
}
