package cc.topop.sellevan.ui.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import cc.topop.sellevan.common.utils.DensityUtil

/**
 * A blank list footer: keeps the last row of a list clear of the screen's bottom edge.
 */
class EmptyFooterView(context: Context) : View(context) {

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 50f))
    }
}
