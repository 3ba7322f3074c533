/*
 * Binds conflate list items to grid cells and lets the fragment refresh only the rows on screen.
 * getVisibleFusionIds turns visible adapter positions into fusion ids, and replaceItems later puts
 * the updated items back by fusion id. Both methods convert between adapter positions and data
 * indexes by adding or subtracting headerLayoutCount.
 */
package cc.topop.sellevan.ui.conflate

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.ConflateListRes
import cc.topop.sellevan.common.utils.LoadImageUtils
import cc.topop.sellevan.common.utils.RecycleViewManagerUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class FreeConflateListAdapter : BaseQuickAdapter<ConflateListRes.ConflateListResult, BaseViewHolder>(R.layout.item_free_conflate_list, emptyList()) {
    override fun convert(helper: BaseViewHolder, item: ConflateListRes.ConflateListResult) {
        LoadImageUtils.loadImage(helper.getView<ImageView>(R.id.imgContent), item.image)
        helper.setText(R.id.nameTv, item.product_name)
                .setText(R.id.countTv, item.wish_cost.toString())
                .setGone(R.id.maskTv, !item.isStart||item.isSellOut)
                .setText(R.id.maskTv, if (!item.isStart) "开始时间\n"+item.startTime else if (item.isSellOut) "已售罄" else "")
    }

    /**
     * Collects fusion ids for positions from the first visible one up to and including lastPosi,
     * less the header rows. Positions outside data, such as headers or a -1 result, are skipped.
     */
    fun getVisibleFusionIds(recyview: RecyclerView): List<Int> {
        val (firstPosi, lastPosi) = RecycleViewManagerUtils().getVisibleFirstAndLastPosition(recyview)
        val list = mutableListOf<Int>()
        for (i in (firstPosi..lastPosi)) {
            // For example, with one header and first visible position 0, the index is -1 and that
            // position is skipped.
            val index = i - headerLayoutCount
            if (index < 0 || data.size <= index) continue
            list.add(data[index].fusion_id)
        }
        // The list is copied to a read-only list, so callers cannot change it through this
        // reference.
        return list.toList()
    }

    fun replaceItems(items: List<ConflateListRes.ConflateListResult>) {
        items.forEach { item ->
            val position = data.indexOfFirst { it.fusion_id == item.fusion_id }
            if (position != -1) {
                data[position] = item
                // Adapter positions count the header rows, so data index 2 with one header is
                // changed at position 3.
                this@FreeConflateListAdapter.notifyItemChanged(position + headerLayoutCount)
            }
        }
    }
}
