package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.zhy.view.flowlayout.FlowLayout

/**
 * Lays its children out in rows that wrap when full (the product options of the buy-select dialogs).
 */
class FluidLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FlowLayout(context, attrs, defStyle)
