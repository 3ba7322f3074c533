package cc.topop.sellevan.ui.common.listener

import android.net.Uri
import android.util.SparseArray
import android.widget.ImageView

/**
 * A tap on one image of a list of images: the tapped view, the image views by index, every image
 * uri in list order and the tapped index; screens open the image watcher with them.
 */
interface ImageListClickListener {
    fun onClick(clickedImage: ImageView, mapping: SparseArray<ImageView>, uris: List<Uri>, position: Int = 0)
}
