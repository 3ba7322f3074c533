/*
 * Plain View that adds no drawing or state beyond calling View's own onDraw.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

class MaskView(context: Context, atter: AttributeSet?) : View(context, atter) {

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

    }
}
