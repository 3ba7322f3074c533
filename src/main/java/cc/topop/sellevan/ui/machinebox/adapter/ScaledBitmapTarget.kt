/*
 * A Glide target that shows the loaded bitmap in the given view. When the view's layout params are
 * RecyclerView's, it first sets full screen width and an aspect-scaled height; any other view
 * keeps its size.
 */
package cc.topop.sellevan.ui.machinebox.adapter

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import cc.topop.sellevan.common.utils.DensityUtil

import com.bumptech.glide.request.target.SimpleTarget

import com.bumptech.glide.request.transition.Transition

class ScaledBitmapTarget(private val view: ImageView, private val context: Context) :
    SimpleTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val width = resource.width
        val height = resource.height
        val layoutParams = view.layoutParams
        // 按屏幕宽度等比缩放图片高度
        if (layoutParams is RecyclerView.LayoutParams) {
            layoutParams.width = DensityUtil.getScreenW(context)
            // Multiplying before dividing keeps integer precision: a 1080 px screen and an 800x600
            // bitmap give 1080*600/800 = 810.
            layoutParams.height = layoutParams.width * height / width
        }
        view.setImageBitmap(resource)
    }
}
