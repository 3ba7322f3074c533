/*
 * Renders fusion list entries as grid cells and refreshes just the rows on screen.
 * getVisibleFusionIds turns the visible adapter positions into mData indices and returns their
 * fusion_id values. The caller fetches fresh data for those ids and passes it to refreshItems,
 * which replaces the matching entries and redraws them, adding headerLayoutCount back to get
 * adapter positions.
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

class ConflateListAdapter : BaseQuickAdapter<ConflateListRes.ConflateListResult, BaseViewHolder>(
    R.layout.item_conflatelist,
    listOf()
) {
    /**
     * The count line adds the purchase limit only when it is positive: quantity 5 with limit 2
     * gives 剩余5件 限购2, and limit 0 gives 剩余5件. The mask shows the start time before the start,
     * otherwise the sold-out label, and stays hidden for a started item that is not sold out.
     */
    override fun convert(helper: BaseViewHolder, item: ConflateListRes.ConflateListResult) {
        LoadImageUtils.loadImage(helper.getView<ImageView>(R.id.imgContent), item.image)
        helper.setText(R.id.nameTv, item.product_name)
            .setText(
                R.id.countTv, "剩余${item.quantity}件" + if (item.limit > 0) {
                    " 限购${item.limit}"
                } else {
                    ""
                }
            )
            .setVisible(R.id.maskTv, !item.isStart||item.isSellOut)
            .setText(R.id.maskTv, if(!item.isStart)"开始时间\n${item.startTime}" else if(item.isSellOut) "已售罄" else "")
    }

    fun getVisibleFusionIds(recyview: RecyclerView) : List<Int>{
        val ids = mutableListOf<Int>()
        val rangePair = RecycleViewManagerUtils().getVisibleFirstAndLastPosition(recyview)
        // The range includes rangePair.second, so the last reported position is collected; header
        // rows are subtracted and indices outside mData are skipped, so an empty list yields no ids.
        for(i in rangePair.first..rangePair.second){
            if(i - headerLayoutCount in 0 until mData.size) {
                ids.add(mData[i - headerLayoutCount].fusion_id)
            }
        }
        return ids.toList()
    }

    fun refreshItems(result: List<ConflateListRes.ConflateListResult>){
        // Only the first entry with the same fusion_id is replaced, and results with no match are
        // ignored, so this never adds or removes rows.
        result.forEach { resultItem ->
            val removeIndex = mData.indexOfFirst {
                it.fusion_id == resultItem.fusion_id
            }
            if(removeIndex != -1) {
                mData[removeIndex] = resultItem
                notifyItemChanged(removeIndex + headerLayoutCount)
            }
        }
    }
}
