/*
 * Holds one shared PorterDuff SRC_IN transfer mode for reuse.
 */
package cc.topop.sellevan.ui.widget

import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

object GlobalCache {
    internal var  blendModeSourceIn = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
}
