/*
 * Binds each owned function card to a row with its image, its description, and a name carrying the
 * card count.
 */
package cc.topop.sellevan.ui.function.adapter

import android.widget.ImageView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.FunctionCard
import cc.topop.sellevan.common.utils.LoadImageUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class MineFunctionCardAdapter: BaseQuickAdapter<FunctionCard, BaseViewHolder>(R.layout.item_mine_function_card) {
    override fun convert(holder: BaseViewHolder?, item: FunctionCard?) {
        // With null name or quantity, the template prints the text "null", e.g. "null(null张)".
        holder?.setText(R.id.tv_card_name,"${item?.name}(${item?.quantity}张)")
        holder?.setText(R.id.tv_card_desc,"${item?.description}")

        holder?.getView<ImageView>(R.id.function_card_image)?.let {
            LoadImageUtils.loadImage(it,item?.image)
        }
    }

}
