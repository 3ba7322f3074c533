/*
 * A tab label text view that pads itself once on creation with dp-converted values, leaving no
 * left padding for the first tab so it sits flush.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import cc.topop.sellevan.common.utils.DensityUtil

class OqsTabTextView(contex: Context, val isFirst:Boolean) : AppCompatTextView(contex) {
    init {
        setPadding(
            if(isFirst) 0 else DensityUtil.dip2px(contex, 14f),
            DensityUtil.dip2px(contex, 12f),
            DensityUtil.dip2px(contex, 14f),
            DensityUtil.dip2px(contex, 12f)
        )
    }
}
