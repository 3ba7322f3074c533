package cc.topop.sellevan.common.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches an activity's window for the soft keyboard opening and closing (the visible frame
 * shrinking by more than a quarter of the screen) and tells the listeners with its height, until
 * the activity is destroyed.
 */
class KeyBoardUtils(private val activity: Activity?) {

    fun interface OnSoftKeyboardStateChangedListener {
        fun onSoftKeyboardStateChanged(isKeyBoardShow: Boolean, keyboardHeight: Int)
    }

    private val rootView: View? = activity?.window?.decorView
    private val listeners = mutableListOf<OnSoftKeyboardStateChangedListener>()
    private var isShowing = false

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val root = rootView ?: return@OnGlobalLayoutListener
        if (activity?.isDestroyed == true) return@OnGlobalLayoutListener destory()
        val frame = Rect()
        root.getWindowVisibleDisplayFrame(frame)
        val screenHeight = root.rootView.height
        val keyboardHeight = screenHeight - frame.bottom
        val show = keyboardHeight > screenHeight / 4
        if (show != isShowing) {
            isShowing = show
            listeners.toList().forEach { it.onSoftKeyboardStateChanged(show, if (show) keyboardHeight else 0) }
        }
    }

    init {
        rootView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    fun addSoftKeyboardChangedListener(listener: OnSoftKeyboardStateChangedListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeSoftKeyboardChangedListener(listener: OnSoftKeyboardStateChangedListener) {
        listeners.remove(listener)
    }

    fun destory() {
        listeners.clear()
        rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
    }
}
