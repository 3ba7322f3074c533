/*
 * Extension helpers for Android views cover visibility toggles, reading and setting
 * ConstraintLayout margins and sizes, per-side padding, bitmap capture, click throttling, font and
 * bold styling, and EditText input and editor-action listeners. The functions stand alone except
 * for a few links: toBitmap relies on createBitmapSafely to allocate, setEditorActionEnterListener
 * hands over getInputContent's trimmed text, bold(Boolean) dispatches to bold or unbold, and
 * setCustFont fills the shared yousheTypeFace cache on first use.
 */
package cc.topop.sellevan.common.ext.viewExt

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout

import cc.topop.sellevan.common.callback.SimpleTextWatcher
import cc.topop.sellevan.common.utils.TLog

/**
 * Tag for the log calls in the margin and size setters below.
 */
private const val TAG = "SystemViewExt"
/**
 * 文件描述：View的通用扩展
 *
 */
fun View.isVisible(): Boolean {
    return visibility == View.VISIBLE
}

fun View.isNotVisible(): Boolean {
    return visibility != View.VISIBLE
}

fun View.isGone(): Boolean {
    return visibility == View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.isInVisible(): Boolean {
    return visibility == View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/** Shows every given view; null entries are skipped. */
fun visible(vararg views: View?) {
    views.forEach { it?.visibility = View.VISIBLE }
}

/** Hides (GONE) every given view; null entries are skipped. */
fun gone(vararg views: View?) {
    views.forEach { it?.visibility = View.GONE }
}

fun View.visibleOrGone(isVisible: Boolean) {
    this.visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun View.visibleOrInvisible(flag: Boolean) {
    this.visibility = if (flag) View.VISIBLE else View.INVISIBLE
}

/**
 * Null text yields an empty string, and surrounding whitespace is removed, so "  ab " becomes
 * "ab".
 */
fun EditText.getInputContent(): String = (text ?: "").toString().trim()

/**
 * 获取TopMargin
 */
fun View.getTopMarginCon(): Int {
    // Throws ClassCastException unless the view's params are ConstraintLayout.LayoutParams; every
    // ...Con function below uses the same cast.
    var params = this.layoutParams as ConstraintLayout.LayoutParams
    return params.topMargin
}

/**
 * 修改TopMargin
 */
fun View.setTopMarginCon(topMargin: Int) {
    var params = this.layoutParams as ConstraintLayout.LayoutParams
    TLog.e(TAG, "GachaRecomd scrollRightGeView topMargin = $topMargin")
    params.topMargin = topMargin
    // Assigning layoutParams back, rather than only changing the object, makes the view request a
    // new layout so the margin takes effect.
    this.layoutParams = params
}

/**
 * 修改BottomMargin
 */
fun View.setBottomMarginCon(bottomMargin: Int) {
    var params = this.layoutParams as ConstraintLayout.LayoutParams
    TLog.e(TAG, "GachaRecomd scrollRightGeView topMargin = $bottomMargin")
    params.bottomMargin = bottomMargin
    this.layoutParams = params
}

/**
 * 修改LeftMargin
 */
fun View.setLeftMarginCon(leftMargin: Int) {
    var params = this.layoutParams as ConstraintLayout.LayoutParams
    TLog.e(TAG, "GachaRecomd scrollRightGeView topMargin = $leftMargin")
    params.leftMargin = leftMargin
    this.layoutParams = params
}

/**
 * 修改RightMargin
 */
fun View.setRightMarginCon(rightMargin: Int) {
    var params = this.layoutParams as ConstraintLayout.LayoutParams
    TLog.e(TAG, "GachaRecomd scrollRightGeView topMargin = ${params.leftMargin}")
    params.rightMargin = rightMargin
    this.layoutParams = params
}

/**
 * 修改view的width并刷新
 */
fun View.setViewWidthCon(width: Int) {
    var params = this.layoutParams as ConstraintLayout.LayoutParams
    TLog.e(TAG, "GachaRecomd scrollRightGeView width = $width")
    params.width = width
    this.layoutParams = params
}

/**
 * 修改view的height并刷新
 */
fun View.setViewHeightCon(height: Int) {
    var params = this.layoutParams as ConstraintLayout.LayoutParams
    TLog.e(TAG, "GachaRecomd scrollRightGeView height = $height")
    params.height = height
    this.layoutParams = params
}

/**
 * 安全创建Bitmap，防止OOM
 */
fun createBitmapSafely(width: Int, height: Int, config: Bitmap.Config, retryCount: Int): Bitmap? {
    // retryCount limits the extra attempts: 1 means at most two allocations with a GC request
    // between them, and null is returned after the last OutOfMemoryError.
    try {
        return Bitmap.createBitmap(width, height, config)
    } catch (e: OutOfMemoryError) {
        e.printStackTrace()
        if (retryCount > 0) {
            System.gc()
            return createBitmapSafely(width, height, config, retryCount - 1)
        }
        return null
    }
}

/**
 *  遍历ViewGroup的子View
 */
fun ViewGroup.loopChildView(listener: (index: Int, child: View) -> Unit) {
    var childCount = this.childCount
    // childCount is read once; for an empty group the range 0..-1 is empty and the listener is
    // never called.
    for (i in 0..childCount - 1) {
        var childat = this.getChildAt(i)
        listener(i, childat)
    }
}

/**
 * xml findViewById升级版
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> View.fbi(viewId: Int): T {
    // The cast to T is unchecked, so a view of the wrong type shows up as ClassCastException where
    // the result is used.
    return findViewById<View>(viewId) as T
}

/**
 * view.toBitmap()升级版
 */
@Suppress("DEPRECATION")
@Deprecated("use View.drawToBitmap()")
fun View.toBitmap(
    scale: Float = 1f,
    config: Bitmap.Config = Bitmap.Config.ARGB_8888
): Bitmap? {
    // For an ImageView showing a BitmapDrawable, the drawable's own bitmap is returned as it is,
    // so scale and config are ignored and no white background is drawn.
    if (this is ImageView && this.drawable is BitmapDrawable) {
        return (this.drawable as BitmapDrawable).bitmap
    }

    var w = this.width
    var h = this.height

    this.clearFocus()
    // The size follows the scale: a 200x100 view at scale 0.5 gives a 100x50 bitmap, and one retry
    // is allowed on OutOfMemoryError.
    val bitmap = createBitmapSafely((w * scale).toInt(), (h * scale).toInt(), config, 1)

    bitmap?.let {
        val canvas = Canvas()
        canvas.setBitmap(bitmap)
        canvas.save()
        // The white fill comes first so transparent areas of the view come out white; the scale
        // that follows fits the drawing to the bitmap's size.
        canvas.drawColor(Color.WHITE)
        canvas.scale(scale, scale)
        this.draw(canvas)
        canvas.restore()
        // Detaching the bitmap leaves the canvas holding no reference to it.
        canvas.setBitmap(null)
    }
    return bitmap
}

/**
 * Lazily created cache for the asset font, filled by setCustFont and reused by every later call on
 * any TextView.
 */
var yousheTypeFace: Typeface? = null

/**
 * 防止View重复快速点击（默认间隔是500毫秒）
 */
fun View.clickNoRepeat(interval: Long = 500, action: (v: View) -> Unit) {
    // With the default 500 ms, a click accepted at time t causes a click at t+300 to be ignored
    // and one at t+500 to be accepted.
    var lastClickTime = 0L
    setOnClickListener {
        val currentTimeMillis = System.currentTimeMillis()
        // lastClickTime belongs to this listener, so each view using clickNoRepeat is throttled
        // on its own and a click on one view does not block another. Zero means no
        // click has been accepted yet.
        if (lastClickTime == 0L || (currentTimeMillis - lastClickTime >= interval)) {
            lastClickTime = currentTimeMillis
            action(it)
        }
    }
}

/**
 *  获取该view底部到父布局底部的距离
 */
fun View.getBottomDistanceToParent(): Int {
    // bottom is measured in the parent's coordinates, so a parent 800 px tall with a bottom of 650
    // gives 150; the cast throws if the parent is not a ViewGroup.
    val parent = this.parent as ViewGroup
    return parent.height - this.bottom
}

fun ImageView.repeat(@DrawableRes bitmapRes: Int) {
    // The decoded bitmap is tiled on both axes and set as the background, and the ImageView's own
    // image content is left unchanged.
    val mDrawable: BitmapDrawable = BitmapDrawable(
        context.resources,
        BitmapFactory.decodeResource(context.resources, bitmapRes)
    )
    mDrawable.tileModeX = Shader.TileMode.REPEAT
    mDrawable.tileModeY = Shader.TileMode.REPEAT
    background = mDrawable
}

fun View.getScreenX(): Int {
    // getLocationOnScreen writes x into index 0 and y into index 1, both in screen coordinates.
    var location = IntArray(2)
    this.getLocationOnScreen(location)
    return location[0]
}

fun View.getScreenY(): Int {
    var location = IntArray(2)
    this.getLocationOnScreen(location)
    return location[1]
}

fun TextView.setCustFont() {
    if (yousheTypeFace == null) {
        yousheTypeFace = Typeface.createFromAsset(context.assets, "fonts/youshe_font.ttf")
    }
    typeface = yousheTypeFace
}

fun View.setPaddingLeft(paddingLeft: Int) {
    // The parameter shadows the property of the same name, so only this side changes and the other
    // three keep their current values; the three setters below work the same way.
    this.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
}

fun View.setPaddingTop(paddingTop: Int) {
    this.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
}

fun View.setPaddingRight(paddingRight: Int) {
    this.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
}

fun View.setPaddingBottom(paddingBottom: Int) {
    this.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
}

//更改光标样式
fun EditText.changeCursorDrawable(drawableResId: Int) {
    try {
        // Uses reflection on a private TextView field; if the field is missing on the running
        // platform, the exception is caught and only printed, and the cursor stays as it was.
        val field = TextView::class.java.getDeclaredField("mCursorDrawableRes")
        field.isAccessible = true
        field.set(this, drawableResId)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun EditText.setSearchListener(listener: () -> Unit) {
    setOnEditorActionListener { _, actionId, event ->
        if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH || event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && event.action == KeyEvent.ACTION_DOWN) {
            listener.invoke()
        }
        // Every editor action is reported as handled, including those that did not trigger the
        // listener.
        return@setOnEditorActionListener true
    }
}

fun EditText.setEditorActionEnterListener(listener: (text:String) -> Unit) {
    setOnEditorActionListener { _, actionId, event ->
        if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
            || event != null && KeyEvent.KEYCODE_ENTER == event.keyCode
            && event.action == KeyEvent.ACTION_DOWN) {
            // Hands over the trimmed text from getInputContent.
            listener.invoke(getInputContent())
            return@setOnEditorActionListener true
        }
        // Other actions return false so the platform's default handling still runs; Search is not
        // matched here, unlike in setSearchListener.
        return@setOnEditorActionListener false
    }
}

fun EditText.addOnNormalTextWatcherListener(listener: (text: String) -> Unit) {
    this.addTextChangedListener(object : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Runs on every change with the full current text, not trimmed; a null sequence
            // becomes an empty string.
            val text = s?.toString() ?: ""
            listener(text)
        }
    })
}

fun TextView.getInputContent(): String = (text ?: "").toString().trim()

fun TextView.unbold() {
    // A null typeface combined with a style selects the default family in that style, so a custom
    // font such as the one from setCustFont is dropped.
    setTypeface(null, Typeface.NORMAL)
    invalidate()
}

fun TextView.bold() {
    setTypeface(null, Typeface.BOLD)
    invalidate()
}

fun TextView.bold(isBold: Boolean) {
    if (isBold) {
        bold()
    } else {
        unbold()
    }
}
