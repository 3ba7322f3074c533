/*
 * Adapts the picture selector's ImageEngine calls to Glide. One shared instance serves every
 * request, each call starts a Glide load tied to the given context, and pause and resume forward
 * to that context's request manager.
 */
package cc.topop.sellevan.common.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.ImageEngine

/**
 * PictureSelector 的图片加载引擎，用 Glide 加载相册图片
 */
class GlideEngine private constructor() : ImageEngine {

    companion object {
        /**
         * Built on first use by a lazy delegate, which is synchronized by default, so every
         * createGlideEngine caller gets the same engine.
         */
        private val instance by lazy { GlideEngine() }

        fun createGlideEngine(): GlideEngine = instance
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        // override makes Glide decode at maxWidth by maxHeight rather than at the view's measured
        // size.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        // Album covers load as a bitmap scaled to 180x180 px and cropped to fill; grid cells below
        // use 200x200.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView)
    }

    override fun pauseRequests(context: Context) {
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        Glide.with(context).resumeRequests()
    }
}
