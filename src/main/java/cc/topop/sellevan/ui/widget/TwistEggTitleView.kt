/*
 * Inflates the layout_gachapon_top_view layout directly into this FrameLayout. The one- and
 * two-argument constructors fall through to the three-argument one with null attributes and style
 * 0, so inflation happens on every construction path.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import cc.topop.sellevan.R

class TwistEggTitleView : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)
    @JvmOverloads constructor(context: Context, attr: AttributeSet?, deStyleAttr:Int) : super(context, attr, deStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.layout_gachapon_top_view, this, true)
    }
}
