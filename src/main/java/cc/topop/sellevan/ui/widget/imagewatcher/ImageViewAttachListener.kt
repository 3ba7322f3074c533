/*
 * Stops the ImageView's animated drawable when the view leaves its window, and does nothing when
 * the view is attached again.
 */
package cc.topop.sellevan.ui.widget.imagewatcher

import android.graphics.drawable.Animatable
import android.view.View
import android.widget.ImageView

class ImageViewAttachListener(private val imageView: ImageView) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
    }

    override fun onViewDetachedFromWindow(v: View) {
        val drawable = imageView.drawable
        if (drawable is Animatable) {
            (drawable as Animatable).stop()
        }
    }
}
