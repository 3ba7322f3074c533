/*
 * Container view that inflates layout_frag_mine_container into itself and adds no behavior;
 * @JvmOverloads lets it be built from code or from XML.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import cc.topop.sellevan.R

class MineItemContainerView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attributeSet, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_frag_mine_container, this, true)
    }
}
