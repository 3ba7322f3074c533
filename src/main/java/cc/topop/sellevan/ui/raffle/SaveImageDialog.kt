package cc.topop.sellevan.ui.raffle

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Asks whether to save the tapped image to the album; the raffle detail page opens it when an
 * image item is tapped, and the listener does the saving.
 */
class SaveImageDialog(private val context: Context) {

    /** Sets what "保存图片" does and shows the dialog. */
    fun setOnSaveListener(listener: () -> Unit): SaveImageDialog {
        AlertDialog.Builder(context)
            .setItems(arrayOf("保存图片")) { dialog, _ ->
                dialog.dismiss()
                listener()
            }
            .setNegativeButton("取消", null)
            .show()
        return this
    }
}
