/*
 * Builds footer views at the full screen width with the gacha_color_bg background. The two
 * FrameLayout variants use a fixed dimen height and draw a thin gacha_interal_line strip along
 * their top edge. Each call builds fresh views and keeps no state.
 */
package cc.topop.sellevan.common.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import cc.topop.sellevan.R

object FootViewFactory {
    /**
     * height is in pixels; when context is null the view gets neither layout params nor a
     * background, so its parent decides how it looks.
     */
    fun createFootView(context: Context?, height: Int): View {
        val view = View(context)
        if (context != null) {
            val screenW = DensityUtil.getScreenW(context)
            view.layoutParams = ViewGroup.LayoutParams(screenW, height)
            view.setBackgroundColor(context.resources.getColor(R.color.gacha_color_bg))
        }
        return view
    }

    fun createFootViewForTopBlackLine(context: Context?): View {
        // Unlike createFootView, a null context throws at the !! before any view is built.
        val frameLayout = FrameLayout(context!!)
        // getDimension returns pixels as a float and toInt truncates, so 82.9 becomes 82.
        val magic = context.resources.getDimension(R.dimen.dp_83).toInt()
        frameLayout.layoutParams = ViewGroup.LayoutParams(DensityUtil.getScreenW(context), magic)
        frameLayout.setBackgroundColor(context.resources.getColor(R.color.gacha_color_bg))
        // The strip spans the full width at line_border_x height, and FrameLayout places it
        // top-left by default, which draws the top line.
        val params = FrameLayout.LayoutParams(DensityUtil.getScreenW(context),context.resources.getDimensionPixelSize(R.dimen.line_border_x))
        val childView = View(context)
        childView.layoutParams =  params
        childView.setBackgroundColor(context.resources.getColor(R.color.gacha_interal_line))
        frameLayout.addView(childView)
        return frameLayout
    }

    /**
     * Same layout as createFootViewForTopBlackLine but taller, using dp_200 instead of dp_83.
     */
    fun createFootViewYiFan(context: Context?): View {
        val frameLayout = FrameLayout(context!!)
        val magic = context.resources.getDimension(R.dimen.dp_200).toInt()
        frameLayout.layoutParams = ViewGroup.LayoutParams(DensityUtil.getScreenW(context), magic)
        frameLayout.setBackgroundColor(context.resources.getColor(R.color.gacha_color_bg))
        val params = FrameLayout.LayoutParams(DensityUtil.getScreenW(context),context.resources.getDimensionPixelSize(R.dimen.line_border_x))
        val childView = View(context)
        childView.layoutParams =  params
        childView.setBackgroundColor(context.resources.getColor(R.color.gacha_interal_line))
        frameLayout.addView(childView)
        return frameLayout
    }

}
