/*
 * Detects the soft keyboard showing and hiding by watching every global layout pass of the
 * activity's first content child. Each pass first tries to record the keyboard height in the
 * shared Constants.keyboardHeight. It then compares the visible window frame with the root view
 * height and notifies the listener. Show events pass Constants.keyboardHeight, which stays 0 until
 * a change in the decor view's visible height has been measured. Layout passes that happen before
 * a listener is set still update usableHeightPrevious.
 */
package cc.topop.sellevan.common.callback

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import cc.topop.sellevan.common.utils.Constants
import cc.topop.sellevan.common.utils.TLog
import java.lang.ref.WeakReference

class KeyboardStateObserver private constructor(activity: Activity) {
    companion object {
        private val TAG: String = KeyboardStateObserver::class.java.simpleName
        /**
         * Each call builds a new observer, and each one adds its own global layout listener to the
         * view.
         */
        fun getKeyboardStateObserver(activity: Activity): KeyboardStateObserver {
            return KeyboardStateObserver(activity)
        }
    }

    /**
     * get() may return null once the activity is gone; getKeyboardHeight then measures nothing.
     */
    private var activityWeakRef: WeakReference<Activity>

    /**
     * 软键盘显示隐藏监听器
     */
    interface OnKeyboardVisibilityListener {
        fun onKeyboardShow(keyboardHeight: Int)
        fun onKeyboardHide()
    }

    private val mChildOfContent: View
    /**
     * Starts at 0, so the first layout pass always counts as a change and reports either a show or
     * a hide.
     */
    private var usableHeightPrevious = 0
    private var listener: OnKeyboardVisibilityListener? = null

    private fun computeUsableHeight(): Int {
        val r = Rect()
        mChildOfContent.getWindowVisibleDisplayFrame(r)
        TLog.d(TAG, "rec bottom>" + r.bottom + " | rec top>" + r.top)
        return r.bottom - r.top
    }
    private var mWindowHeight = 0
    //获取虚拟键盘高度
    private fun getKeyboardHeight() {
        val keyboardHeight=Constants.keyboardHeight
        // Once any observer has stored a non-zero height in Constants, later passes skip
        // measuring.
        if (keyboardHeight != 0) {
            return
        }
        val r = Rect()
        val activity = activityWeakRef.get()
        if (activity != null) {
            activity.window?.decorView?.getWindowVisibleDisplayFrame(r)
            val screenHeight = r.height() //这个即是你当前屏幕的高度
            // The first measured height becomes the baseline. For example, a baseline of 2000
            // followed by a visible height of 1200 stores 800.
            if (mWindowHeight == 0) { // 初始化
                mWindowHeight = screenHeight
            } else {
                if (mWindowHeight != screenHeight) {//不相等，即为有变化 应用窗口
                    val h = mWindowHeight - screenHeight
                    TLog.d("TAG", "SoftKeyboard height = $h")
                    Constants.keyboardHeight=h
                }
            }
        }
    }

    private fun possiblyResizeChildOfContent() {
        val usableHeightNow = computeUsableHeight()
        if (usableHeightNow != usableHeightPrevious) {
            val usableHeightSansKeyboard = mChildOfContent.rootView.height

            // 比较Activity视图当前可用高度和Activity根视图高度
            // 差值超过根视图高度的四分之一则认为键盘显示了出来，相反，则是键盘被隐藏了
            val heightDifference = usableHeightSansKeyboard - usableHeightNow


            // Example: with a root height of 2000, a usable height of 1200 gives a difference of
            // 800, which is more than 500, so show is reported. A usable height of 1900 gives 100,
            // so hide is reported.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // keyboard probably just became visible
                listener?.onKeyboardShow(Constants.keyboardHeight)
            } else {
                // keyboard probably just became hidden
                listener?.onKeyboardHide()
            }
            usableHeightPrevious = usableHeightNow
            TLog.d(TAG, "usableHeightNow: $usableHeightNow | usableHeightSansKeyboard:$usableHeightSansKeyboard | heightDifference:$heightDifference")
        }
    }

    fun setKeyboardVisibilityListener(listener: OnKeyboardVisibilityListener?) {
        this.listener = listener
    }

    init {
        activityWeakRef= WeakReference(activity)
        // The content view must already be set and must be a FrameLayout. Otherwise the cast
        // fails, or the child is null and the next line throws.
        mChildOfContent = activity.findViewById<View>(android.R.id.content).let {
            (it as FrameLayout).getChildAt(0)
        }
        mChildOfContent.viewTreeObserver.addOnGlobalLayoutListener {
            getKeyboardHeight()
            possiblyResizeChildOfContent()

        }
    }
}
