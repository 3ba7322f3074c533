/*
 * Reuses the gacha filter decoration's offsets and strips, but gives zero offsets to item views
 * carrying one of the listed tags; strips are still drawn for them.
 */
package cc.topop.sellevan.common.utils.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridItemDecorationForSwapBuy(context: Context) : GridItemDecorationForGachaFilter(context) {

    // 带有这些tag的item不设置间距
    override fun interceptGetItemOffsets(outRect: Rect, view: View, parent: RecyclerView, itemPosition: Int, spanCount: Int, childCount: Int): Boolean {
        // Compared with equals against view.tag, so a null or non-string tag never matches.
        return "post_sale_see_other_gacha" == view.tag ||
                "post_sale_ve_ge" == view.tag ||
                "item_ge_bottom" == view.tag ||
                "item_ge_top_no_padding" == view.tag ||
                "no_data_lrb_ge" == view.tag
    }

}
