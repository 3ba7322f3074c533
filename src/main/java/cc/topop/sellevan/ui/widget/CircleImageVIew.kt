/*
 * Subclass of RoundCircleWithBorderImageView that sets the border width to zero when constructed.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet

/** A round ImageView without a border. */
class CircleImageVIew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RoundCircleWithBorderImageView(context, attrs, defStyleAttr) {
    init {
        // Set after the superclass constructor has run.
        borderWidth = 0f
    }
}
