/*
 * Fills the newcomer row with one HomeBlockView per block. Each gets zero width and weight 1, so
 * the blocks share the row evenly.
 */
package cc.topop.sellevan.ui.recommend.view.adapter.itemview

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.NoobIndexAd
import com.chad.library.adapter.base.BaseViewHolder

/** The newcomer entry of the recommend list: one button per block of the ad; hidden with no blocks. */
class RecommendNoobViewHolder(view: View) : BaseViewHolder(view) {
    private val blocksLayout: LinearLayout? = getView(R.id.ll_noob_blocks)

    fun bindAd(ad: NoobIndexAd) {
        // If the item view has no blocks layout, binding does nothing.
        val layout = blocksLayout ?: return
        // Old block views are removed first, so a rebind does not add to the previous ad's blocks.
        layout.removeAllViews()
        val blocks = ad.data.orEmpty()
        itemView.visibility = if (blocks.isEmpty()) View.GONE else View.VISIBLE
        blocks.forEach { block ->
            val blockView = HomeBlockView(layout.context)
            blockView.setData(block)
            layout.addView(blockView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
