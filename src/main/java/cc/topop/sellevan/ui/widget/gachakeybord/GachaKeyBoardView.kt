/*
 * Draws a custom keypad over the platform KeyboardView. Before drawing, onDraw makes the delete
 * key one dp taller and the done key three key-heights plus one dp tall, and caches both heights
 * in fields. It then lets the base class render the keys. After that it paints on top: icons for
 * the hide and delete keys, a flat fill for code-100861 keys, a pink or grey done key depending on
 * doneEnable, and bold centred labels for every other labelled key.
 */
package cc.topop.sellevan.ui.widget.gachakeybord

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import cc.topop.sellevan.R
import cc.topop.sellevan.common.utils.TLog

class GachaKeyBoardView : KeyboardView {

    val TAG = "GachaKeyBoardView"
    /**
     * Icon sizes in pixels, set once in the constructor; drawIcon uses this pair for the delete
     * key, and drawHideIcon uses the hideicon pair.
     */
    var iconHeight = 0
    var iconWidth = 0
    var hideiconHeight = 0
    var hideiconWidth = 0
    /**
     * Cached stretched key heights; zero means not yet computed, so each is derived once instead
     * of growing the key again on every draw.
     */
    var deleteKeyHeight = 0
    var doneKeyHeight = 0
    var delDrawable: Drawable? = null
    var hideDrawable: Drawable? = null
    /**
     * Decides the done key's fill and text colours; the setter calls invalidate so the change is
     * repainted straight away.
     */
    var doneEnable: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    /**
     * getDimension returns pixels as a float, and toInt truncates it, so a 16.5px value becomes
     * 16.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        iconHeight = context.resources.getDimension(R.dimen.dp_17).toInt()
        iconWidth = context.resources.getDimension(R.dimen.dp_24).toInt()
        hideiconHeight = context.resources.getDimension(R.dimen.dp_6).toInt()
        hideiconWidth = context.resources.getDimension(R.dimen.dp_15).toInt()
    }

    private fun drawBackground(canvas:Canvas, key:Keyboard.Key) {
        ContextCompat.getDrawable(this.context, R.drawable.gacha_shap_keyboard_press_bg)?.let { drawable ->
            val x = key.x
            val y = key.y
            drawable.setBounds(x, y, x + key.width, y + key.height)
            drawable.draw(canvas)
        }
    }

    private fun drawText(canvas:Canvas, text: String){
    }

    fun isVibrateEnable(): Boolean {
        return true
    }

    private fun drawHideIcon(canvas: Canvas, icon: Drawable?, key: Keyboard.Key) {
        TLog.d(TAG, "iconWidth = $iconWidth")
        if (icon != null) {
            // Centres the icon in the key; for a key at x=200 and 100px wide with a 15px icon, x =
            // 200 + 42 = 242 (integer division drops the half pixel).
            val x = key.x + (key.width - hideiconWidth) / 2
            val y = key.y + (key.height - hideiconHeight) / 2
            icon.setBounds(x, y, x + hideiconWidth, y + hideiconHeight)
            icon.draw(canvas)
        }
    }

    private fun drawIcon(canvas: Canvas, icon: Drawable?, key: Keyboard.Key) {
        TLog.d(TAG, "iconWidth = $iconWidth")
        if (icon != null) {
            val x = key.x + (key.width - iconWidth) / 2
            val y = key.y + (key.height - iconHeight) / 2
            icon.setBounds(x, y, x + iconWidth, y + iconHeight)
            icon.draw(canvas)
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        // Resizes the keys before super.onDraw, so the base class already lays out and paints the
        // taller delete and done keys.
        val keys = keyboard.keys
        for (key in keys) {
            if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                // With a 50px key and a 3px dp_1, the delete key becomes 53px on the first draw
                // and is reassigned 53 afterwards, not 56.
                if (deleteKeyHeight == 0) {
                    deleteKeyHeight = key.height + resources.getDimension(R.dimen.dp_1).toInt()
                }
                key.height = deleteKeyHeight
            }
            if (key.codes[0] == Keyboard.KEYCODE_DONE) {
                if (doneKeyHeight == 0) {
                    // A 50px done key with a 3px dp_1 becomes 153px, so it spans three rows plus a
                    // small extra.
                    doneKeyHeight =
                        (key.height * 3) + resources.getDimension(R.dimen.dp_1).toInt()
                }
                key.height = doneKeyHeight
            }
            // Once both heights are cached, this check passes after the first key, so later draws
            // rely on the Key objects keeping the heights set on the first pass.
            if (doneKeyHeight != 0 && deleteKeyHeight != 0) {
                break
            }
        }
        // The custom drawing below runs after the base draw, so it paints over the default key
        // visuals.
        super.onDraw(canvas)
        if (keyboard == null) return
        if (keys.size > 0) {
            val paint = Paint()
            paint.textAlign = Paint.Align.CENTER;
            paint.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
            paint.isAntiAlias = true
            for (i in keys.indices) {
                val key = keys[i]
                // -5 and -4 are Keyboard.KEYCODE_DELETE and KEYCODE_DONE; only labelled keys in
                // the else branch get a black label.
                when (key.codes[0]) {
                    -6 -> {
                        drawHideIcon(canvas, hideDrawable, key)
                    }
                    -5 -> {
                        drawIcon(canvas, delDrawable, key)
                    }
                    // The fill covers the whole key rectangle, hiding whatever the base class drew
                    // there.
                    100861 -> {
                        val keyBackground = ColorDrawable(resources.getColor(R.color.oqs_key_board_empty))
                        val x = key.x
                        val y = key.y
                        keyBackground.setBounds(x, y, x + key.width, y + key.height)
                        keyBackground.draw(canvas)
                    }
                    -4 -> {
                        // Enabled uses the pink progress colour with white text; disabled uses the
                        // disable colour with the disable text colour.
                        val keyBackground = if (doneEnable) {
                            ColorDrawable(resources.getColor(R.color.oqs_color_home_progress_pink))
                        } else {
                            ColorDrawable(resources.getColor(R.color.oqs_key_board_disable))
                        }
                        val x = key.x
                        val y = key.y
                        keyBackground.setBounds(x, y, x + key.width, y + key.height)
                        keyBackground.draw(canvas)
                        if (key.label != null) {
                            paint.textSize = resources.getDimension(R.dimen.gacha_font_title)
                            paint.color = if (doneEnable) {
                                resources.getColor(R.color.oqs_color_white)
                            } else {
                                resources.getColor(R.color.oqs_key_board_disable_text)
                            }
                            val bounds = Rect(key.x, key.y, key.x + key.width, key.y + key.height)
                            // Vertically centres the text: with bounds 0..100, fontMetrics top -30
                            // and bottom 8, baseline = (100 + 0 - 8 + 30) / 2 = 61, so the glyphs
                            // span 31..69 around the centre at 50.
                            val baseline: Int = (bounds.bottom + bounds.top - paint.fontMetricsInt.bottom - paint.fontMetricsInt.top) / 2
                            paint.setTextAlign(Paint.Align.CENTER)
                            canvas.drawText(key.label.toString(), bounds.centerX().toFloat(), baseline.toFloat(), paint)
                        }
                    }
                    else -> {
                        if (key.label != null) {
                            paint.textSize = resources.getDimension(R.dimen.gacha_font_title)
                            paint.color = resources.getColor(R.color.oqs_color_black2)
                            val bounds = Rect(key.x, key.y, key.x + key.width, key.y + key.height)
                            val baseline: Int = (bounds.bottom + bounds.top - paint.fontMetricsInt.bottom - paint.fontMetricsInt.top) / 2
                            paint.setTextAlign(Paint.Align.CENTER)
                            canvas.drawText(key.label.toString(), bounds.centerX().toFloat(), baseline.toFloat(), paint)
                        }
                    }
                }
            }
        }
    }
}
