/*
 * Resizes an activity's content view so it stays above the soft keyboard. The constructor takes
 * the first child of android.R.id.content and records its height on the first global layout. On
 * every layout pass it compares the visible window height with the previous one. When it changes,
 * the child's layout params height is set to the visible area or back to the recorded height, and
 * a new layout is requested. Call assistActivity after the content view is set, since the content
 * frame must already have a child.
 */
package cc.topop.sellevan.common.utils

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

class SoftHideKeyBoardUtil private constructor(activity: Activity) {
    var isfirst = true
    var mChildOfContent: View? = null
    var contentHeight = 0
    var statusBarHeight = 0 //状态栏高度
    var usableHeightPrevious = 0
    var frameLayoutParams: FrameLayout.LayoutParams? = null

    init {
        val content = activity.findViewById<View>(android.R.id.content) as FrameLayout
        mChildOfContent = content.getChildAt(0)



        if (mChildOfContent != null) {
            val viewTreeObserver = mChildOfContent!!.viewTreeObserver
            viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Only the first layout's height is kept; it is treated as the height without
                    // the keyboard and restored when the keyboard hides.
                    if (isfirst) {
                        contentHeight = mChildOfContent?.height ?: 0
                        isfirst = false
                    }
                    possiblyResizeChildOfContent()
                }
            })
        }
        // This non-null cast throws if the content frame has no child yet.
        frameLayoutParams = mChildOfContent?.layoutParams as FrameLayout.LayoutParams
    }

    fun computeUsableHeight(): Int {
        val r = Rect()
        mChildOfContent?.getWindowVisibleDisplayFrame(r)
        // The visible frame excludes the area the keyboard covers, so this height shrinks while
        // the keyboard is shown.
        return r.bottom - r.top
    }


    fun possiblyResizeChildOfContent() {
        val usableHeightNow = computeUsableHeight()
        // Passes with an unchanged visible height do nothing, which also keeps the requestLayout
        // below from triggering endless resizes.
        if (usableHeightNow != usableHeightPrevious) {
            val usableHeightSansKeyboard = mChildOfContent?.rootView?.height ?: 0
            val heightDifference = usableHeightSansKeyboard - usableHeightNow
            // Example: root height 2000 and visible height 1200 give a difference of 800, more
            // than 2000 / 4 = 500, so the child becomes 1200 plus statusBarHeight; a difference of
            // 100 counts as hidden.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // keyboard probably just became visible
                if (Build.VERSION.SDK_INT >= 19) {
                    frameLayoutParams?.height = usableHeightSansKeyboard - heightDifference + statusBarHeight
                } else {
                    frameLayoutParams?.height = usableHeightSansKeyboard - heightDifference
                }
            } else {
                // keyboard probably just became hidden
                frameLayoutParams?.height = contentHeight
            }
            mChildOfContent?.requestLayout()
            usableHeightPrevious = usableHeightNow
        }
    }

    companion object {

        fun assistActivity(activity: Activity): SoftHideKeyBoardUtil {
            return SoftHideKeyBoardUtil(activity)
        }
    }
}
