/*
 * Draws a bitmap image span offset from x by half its own height rather than at ImageSpan's
 * default position. It keeps a weakly held reference to the drawable between draws. If drawing
 * throws, it falls back to ImageSpan's own drawing.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

import java.lang.ref.WeakReference

class PostTopImageSpan(val context: Context, val offset: Int, bitmap: Bitmap, verticalAlignment: Int) : ImageSpan(context, bitmap, verticalAlignment) {
    private var mDrawableRef: WeakReference<Drawable?>? = null
    /**
     * Fetches the span's drawable again only when nothing is cached or the weak reference has been
     * cleared.
     */
    private val cachedDrawable: Drawable
        private get() {
            var d: Drawable? = null
            if (mDrawableRef != null) {
                d = mDrawableRef!!.get()
            }
            if (d == null) {
                d = drawable
                mDrawableRef = WeakReference(d)
            }
            return d!!
        }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        try {
            val b = cachedDrawable
            canvas.save()
            // The offset is half the drawable height: bounds top 0 and bottom 40 give 40 - 20 =
            // 20, and baseline alignment halves that again to 10. The top, y and bottom arguments
            // are not used.
            var transY = b.bounds.bottom - (b.bounds.bottom + b.bounds.top) / 2
            if (mVerticalAlignment == ALIGN_BASELINE) {
                transY -= transY / 2
            }
            canvas.translate(x, transY.toFloat())
            b.draw(canvas)
            canvas.restore()
        } catch (e: Throwable) {
            super.draw(canvas, text, start, end, x, top, y, bottom, paint)
        }
    }
}
