package cc.topop.sellevan.common.callback;

import android.net.Uri;
import android.util.SparseArray;
import android.widget.ImageView;

import java.util.List;

/**
 * A tap on one picture of a picture list: the tapped view, the views of the list by position and
 * the pictures' uris (for the picture viewer's open animation).
 */
public interface ImageClickListener {

    default void onClick(ImageView clickedImage, SparseArray<ImageView> mapping, List<? extends Uri> uris) {
    }

    /**
     * The same tap with the tapped picture's position.
     */
    default void onClick(ImageView clickedImage, SparseArray<ImageView> mapping, List<? extends Uri> uris, int index) {
        onClick(clickedImage, mapping, uris);
    }
}
