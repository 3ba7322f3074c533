package cc.topop.sellevan.ui.playegg.view.share

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import java.io.File
import java.io.FileOutputStream

/**
 * Turns a screenshot into an image file that can be shared or posted.
 */
class ImageShareHelper {

    /**
     * Writes [bitmap] as a JPEG to the app's pictures folder and hands the file path to [onSaved];
     * nothing is called back when the file cannot be written.
     */
    fun shareImage(context: Context, bitmap: Bitmap, onSaved: (String) -> Unit) {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.cacheDir
        val file = File(dir, "share_${System.currentTimeMillis()}.jpg")
        runCatching {
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }.onSuccess { onSaved(file.absolutePath) }
    }
}
