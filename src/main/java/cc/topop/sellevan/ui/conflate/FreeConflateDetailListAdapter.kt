/*
 * Binds each detail item to a grid row, showing its selected and owned counts, its wishes and its
 * image, and registers the toGetConflate view for the adapter's child click listener, where the
 * host screen handles the tap.
 */
package cc.topop.sellevan.ui.conflate

import android.widget.ImageView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.ConflateDetailRes
import cc.topop.sellevan.common.utils.LoadImageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class FreeConflateDetailListAdapter : BaseQuickAdapter<ConflateDetailRes.ConflateDetailItem, BaseViewHolder>(
    R.layout.item_free_conflate_detail_recycle, emptyList()) {
    override fun convert(helper: BaseViewHolder, item: ConflateDetailRes.ConflateDetailItem) {
        // The count reads selected over owned, so 2 selected of 5 owned shows 2/5.
        helper.setText(R.id.countTv, "选择数量："+item.selected_count+"/"+item.owner_quantity)
                .setText(R.id.xinTv, item.wishes.toString())
                .addOnClickListener(R.id.toGetConflate)
        LoadImageUtils.loadImage(helper.getView<ImageView>(R.id.imgContent), item.product_image)
    }
}
