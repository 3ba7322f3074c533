/*
 * Binds each detail item to a row that shows owned over needed quantity (owner_quantity 2 and
 * need_quantity 5 give "数量2/5") and the product image. The adapter starts with an empty list. The
 * toGetConflate view is registered as a child click for the host to handle.
 */
package cc.topop.sellevan.ui.conflate

import android.widget.ImageView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.ConflateDetailRes
import cc.topop.sellevan.common.utils.LoadImageUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ConflateDetailListAdapter :
    BaseQuickAdapter<ConflateDetailRes.ConflateDetailItem, BaseViewHolder>(
        R.layout.item_conflate_detail_recycle,
        emptyList()
    ) {
    override fun convert(helper: BaseViewHolder, item: ConflateDetailRes.ConflateDetailItem) {
        helper.setText(
            R.id.countTv,
            "数量" + item.owner_quantity + "/" + item.need_quantity
        ).addOnClickListener(R.id.toGetConflate)
        LoadImageUtils.loadImage(
            helper.getView<ImageView>(R.id.imgContent),
            item.product_image
        )
    }

}
