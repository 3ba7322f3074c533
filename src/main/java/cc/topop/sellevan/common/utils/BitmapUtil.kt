package cc.topop.sellevan.common.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import com.bumptech.glide.Glide
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream

/**
 * Bitmap helpers: size hints from picture urls, blur/grey/thumbnail, view capture, saving to a
 * file or to the gallery.
 */
object BitmapUtil {

    private val SIZE_IN_NAME = Regex("(\\d+)[xX*](\\d+)")

    /** The width a picture url announces ("w=" query or "WxH" in the name); 0 when unknown. */
    fun getPicWidth(url: String): Float = picSize(url).first

    /** The height a picture url announces ("h=" query or "WxH" in the name); 0 when unknown. */
    fun getPicHeight(url: String): Float = picSize(url).second

    private fun picSize(url: String): Pair<Float, Float> {
        val uri = runCatching { Uri.parse(url) }.getOrNull()
        val w = runCatching { uri?.getQueryParameter("w")?.toFloat() }.getOrNull()
        val h = runCatching { uri?.getQueryParameter("h")?.toFloat() }.getOrNull()
        if (w != null && h != null) return Pair(w, h)
        val match = SIZE_IN_NAME.findAll(url.substringAfterLast('/')).lastOrNull() ?: return Pair(0f, 0f)
        return Pair(match.groupValues[1].toFloat(), match.groupValues[2].toFloat())
    }

    /**
     * A blurred copy: scaled down by [radius] (at least 1) and smoothed back up.
     */
    fun bitmapBlur(context: Context?, bitmap: Bitmap, radius: Int): Bitmap {
        val factor = radius.coerceAtLeast(1)
        val small = Bitmap.createScaledBitmap(
            bitmap, (bitmap.width / factor).coerceAtLeast(1), (bitmap.height / factor).coerceAtLeast(1), true
        )
        return Bitmap.createScaledBitmap(small, bitmap.width, bitmap.height, true)
    }

    /**
     * Grey picture with its lower [ratio] (0..1) part left in colour, as a progress fill; null when
     * it cannot be drawn.
     */
    fun convertGreyImg(bitmap: Bitmap, ratio: Float): Bitmap? = runCatching {
        val out = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        val grey = Paint().apply { colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) }) }
        canvas.drawBitmap(bitmap, 0f, 0f, grey)
        val colouredTop = (bitmap.height * (1 - ratio.coerceIn(0f, 1f))).toInt()
        val part = Rect(0, colouredTop, bitmap.width, bitmap.height)
        canvas.drawBitmap(bitmap, part, part, null)
        out
    }.getOrNull()

    /** A copy at most 200 px on its long side. */
    fun createBitmapThmbnail(bitmap: Bitmap): Bitmap {
        val max = 200f
        val scale = (max / maxOf(bitmap.width, bitmap.height)).coerceAtMost(1f)
        return Bitmap.createScaledBitmap(
            bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true
        )
    }

    /** What [view] shows now, as a bitmap. */
    fun getViewImageCache(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** Writes [bitmap] as a JPEG to the app's pictures folder and returns the file path. */
    fun saveBmpToFile(bitmap: Bitmap): String {
        val dir = AppActivityManager.getLastActivity()?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            ?: File(System.getProperty("java.io.tmpdir") ?: "/tmp")
        val file = File(dir, "img_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file.absolutePath
    }

    fun deleteBmpFromSdcard(path: String?) {
        path ?: return
        runCatching { File(path).delete() }
    }

    /**
     * Adds [bitmap] to the gallery (MediaStore) off the main thread; [onSaved] runs on the main
     * thread once it is in.
     */
    fun saveImageToGallery(bitmap: Bitmap, onSaved: () -> Unit) {
        val context = AppActivityManager.getLastActivity()?.applicationContext ?: return
        Observable.fromCallable { insertImage(context, bitmap) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ saved -> if (saved) onSaved() else ToastUtils.showShortToast("保存失败") },
                { ToastUtils.showShortToast("保存失败") })
    }

    /** Downloads the picture at [url] and adds it to the gallery. */
    fun saveImageWithPath(context: Context, url: String) {
        val appContext = context.applicationContext
        Observable.fromCallable { Glide.with(appContext).asBitmap().load(url).submit().get() }
            .map { insertImage(appContext, it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ saved -> ToastUtils.showShortToast(if (saved) "已保存到相册" else "保存失败") },
                { ToastUtils.showShortToast("保存失败") })
    }

    private fun insertImage(context: Context, bitmap: Bitmap): Boolean {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "img_${System.currentTimeMillis()}.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        return context.contentResolver.openOutputStream(uri)?.use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it)
        } ?: false
    }
}
