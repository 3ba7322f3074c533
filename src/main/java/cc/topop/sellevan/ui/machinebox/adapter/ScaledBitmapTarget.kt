package cc.topop.sellevan.ui.machinebox.adapter

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import cc.topop.sellevan.common.utils.DensityUtil

import com.bumptech.glide.request.target.h_2

import x8.b_2

class ScaledBitmapTarget(private val view: ImageView, private val context: Context) :
    h_2<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: b_2<in Bitmap>?) {
        val width = resource.width
        val height = resource.height
        val layoutParams = view.layoutParams
        // 按屏幕宽度等比缩放图片高度
        if (layoutParams is RecyclerView.LayoutParams) {
            layoutParams.width = DensityUtil.getScreenW(context)
            // Height keeps the bitmap's aspect ratio, e.g. a 1080-wide screen and a 500x1000
            // bitmap give 2160. A zero-width bitmap would divide by zero.
            layoutParams.height = layoutParams.width * height / width
        }
        view.setImageBitmap(resource)
    }
}
