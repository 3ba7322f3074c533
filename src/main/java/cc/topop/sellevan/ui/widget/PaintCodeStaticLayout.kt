/*
 * Caches one StaticLayout and rebuilds it only when the width, alignment, text or paint passed in
 * differs from the previous call.
 */
package cc.topop.sellevan.ui.widget

import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

class PaintCodeStaticLayout {
    private var width = 0
    private var alignment: Layout.Alignment? = null
    private var source: CharSequence? = null
    private var paint: TextPaint? = null
    private var layout: StaticLayout? = null
    fun get(
        width: Int,
        alignment: Layout.Alignment,
        source: CharSequence,
        paint: TextPaint
    ): StaticLayout? {
        // Text and paint are compared with equals and alignment by identity. The layout uses
        // spacing multiplier 1, no extra spacing and no font padding.
        if (layout == null
            || this.width != width || this.alignment !== alignment
            || this.source != source || this.paint != paint
        ) {
            this.width = width
            this.alignment = alignment
            this.source = source
            this.paint = paint
            layout = StaticLayout(source, paint, width, alignment, 1f, 0f, false)
        }
        return layout
    }
}
