/*
 * Zeroes the outRect of items whose span size equals the span count, leaving other items' outRect
 * untouched.
 */
package cc.topop.sellevan.common.utils.decoration

import android.graphics.Rect

class GridItemDecorationForOqiDetail : CommonGridItemDecoration() {

    /**
     * 占满整行的item不设置间距
     */
    override fun onSetItemOffsets(outRect: Rect, span: CommonGridItemDecoration.Item) {
        if (span.spanSize == span.spanCount) {
            outRect.set(0, 0, 0, 0)
        }
    }

}
