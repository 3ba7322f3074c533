/*
 * Helper functions for views: grayscale rendering through a hardware layer, hit-testing a screen
 * point against a view or a group's children, and measuring the pixel bounds of a TextView's text.
 */
package cc.topop.sellevan.common.utils

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

class ViewUtils {
    companion object {
        /**
         * 置灰
         * @param view
         */
        fun setViewGray(view: View) {
            val ms = Paint()
            val cm=ColorMatrix()
            // Saturation 0 maps every color to gray, so the layer's paint draws the view in
            // grayscale.
            cm.setSaturation(0f)
            ms.colorFilter = ColorMatrixColorFilter(cm)
            view.setLayerType(View.LAYER_TYPE_HARDWARE,ms) // 硬件加速
        }

        /**
         * 置灰还原
         * @param view
         */
        fun clearViewGray(view: View) {
            val ms = Paint()
            val cm=ColorMatrix()
            cm.setSaturation(0f)
            ms.colorFilter = ColorMatrixColorFilter(cm)
            // Removing the layer drops its paint, so the gray filter no longer applies.
            view.setLayerType(View.LAYER_TYPE_NONE,ms)
        }

        fun isTouchPointInView(view: View?, x: Int, y: Int): Boolean {
            if (view == null) {
                return false
            }
            // Bounds come from screen position and measured size, so x and y must be screen
            // coordinates. Edges are inclusive: a view at (100, 200) measuring 50 by 30 accepts x
            // 100..150 and y 200..230.
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            val left = location[0]
            val top = location[1]
            val right = view.measuredWidth + left
            val bottom = view.measuredHeight + top
            return y in top..bottom && x >= left && x <= right
        }

        fun getTouchTarget(viewGroup: ViewGroup, x: Int, y: Int): View? {
            var targetView: View? = null
            val childCount = viewGroup.childCount
            // Children are tested in index order, so among overlapping children the lowest index
            // wins.
            for (i in 0 until childCount) {
                targetView = viewGroup.getChildAt(i)
                if (isTouchPointInView(targetView, x, y)) {
                    return targetView
                }
            }
            return null
        }

        fun getTextViewTxtWidth(textView: TextView): Int {
            val text: String = textView.text.toString()
            val paint: Paint = textView.paint
            val bounds = Rect()
            // Gives the tight glyph box of the whole text as one run, ignoring padding and
            // wrapping. Empty text gives 0.
            paint.getTextBounds(text, 0, text.length, bounds)
            return bounds.width()
        }

        fun getTextViewTxtHeight(textView: TextView): Int {
            val text: String = textView.text.toString()
            val paint: Paint = textView.paint
            val bounds = Rect()
            paint.getTextBounds(text, 0, text.length, bounds)
            return bounds.height()
        }

    }


}
