/*
 * Enlarges a view's touchable region by installing a TouchDelegate on its parent, built from the
 * view's hit rectangle grown by the given margins. The work is posted to the parent so that it
 * runs after layout, when the hit rectangle reflects real bounds. A parent holds one touch
 * delegate, so expanding a second child of the same parent replaces the first.
 */
package app.util

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import app.ext.DimenUtils

/**
 * 扩大点击区域
 */
object TouchAreaUtils {

    /**
     * 扩大上下左右的点击区域
     * @param view 需要扩大点击区域的view
     * @param extendSpace 上下左右各扩大多少, 默认增加10dp
     */
    fun expandTouchArea(
        view: View,
        extendSpace: Int = DimenUtils.dpToPx(10f)
    ) {
        expandTouchAreaBy(view, extendSpace, extendSpace, extendSpace, extendSpace)
    }

    /**
     * 分别扩大 view 左、上、右、下的点击区域，需 view 已有父 view
     */
    fun expandTouchAreaBy(
        view: View,
        expandLeft: Int,
        expandTop: Int,
        expandRight: Int,
        expandBottom: Int
    ) {
        // A view that has no parent yet is silently skipped, so calling this before the view is
        // attached has no effect.
        if (view.parent == null) {
            return
        }
        (view.parent as View).post {
            applyTouchDelegate(
                view,
                expandLeft,
                expandTop,
                expandRight,
                expandBottom
            )
        }
    }

    // 在父 view 上设置扩大后的触摸代理
    private fun applyTouchDelegate(
        view: View,
        expandLeft: Int,
        expandTop: Int,
        expandRight: Int,
        expandBottom: Int
    ) {
        val bound = Rect()
        view.isEnabled = true
        // The hit rectangle is in parent coordinates, which is what the parent's delegate expects;
        // e.g. (10,10,50,50) expanded by 10 on each side becomes (0,0,60,60).
        view.getHitRect(bound)
        bound.top -= expandTop
        bound.left -= expandLeft
        bound.bottom += expandBottom
        bound.right += expandRight
        val touchDelegate = TouchDelegate(bound, view)
        if (View::class.java.isInstance(view.parent)) {
            (view.parent as View).touchDelegate = touchDelegate
        }
    }
}
