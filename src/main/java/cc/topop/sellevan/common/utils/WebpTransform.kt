package cc.topop.sellevan.common.utils

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * The transformation LoadImageUtils.loadWebpImage applies to static images and, wrapped in a
 * WebpDrawableTransformation, to every frame of an animated WebP: frames are drawn as decoded
 * (no crop or scale), so a static image and an animation look the same.
 */
class WebpTransform : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap = toTransform

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is WebpTransform

    override fun hashCode(): Int = ID.hashCode()

    private companion object {
        const val ID = "cc.topop.sellevan.common.utils.WebpTransform"
    }
}
