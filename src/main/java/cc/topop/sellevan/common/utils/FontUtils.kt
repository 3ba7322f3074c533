/*
 * Lazily loads one Typeface from the app's assets and caches it.
 */
package cc.topop.sellevan.common.utils

import android.content.Context
import android.graphics.Typeface

/**
 * The app's display font (assets/fonts/youshe_font.ttf), loaded once.
 */
object FontUtils {

    private var typeface: Typeface? = null

    fun getTypeFace(context: Context): Typeface? {
        if (typeface == null) {
            // A failed load gives null, so the next call tries again.
            typeface = runCatching { Typeface.createFromAsset(context.assets, "fonts/youshe_font.ttf") }.getOrNull()
        }
        return typeface
    }
}
