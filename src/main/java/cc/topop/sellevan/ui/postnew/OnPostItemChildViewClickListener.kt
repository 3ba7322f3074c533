package cc.topop.sellevan.ui.postnew

import android.net.Uri
import android.util.SparseArray
import android.widget.ImageView
import cc.topop.sellevan.bean.responsebean.PostNew

/**
 * Clicks on the parts of a circle post item (title, images, collection images, like and follow
 * buttons), passed up to the screen that shows the list.
 */
interface OnPostItemChildViewClickListener {

    fun onClickMoreButton(post: PostNew?, position: Int?) {}

    fun onClickPostImageClick(position: Int, arr: SparseArray<ImageView>, images: List<String>, post: PostNew?) {}

    fun onClickCollectionImages(
        clickImage: ImageView,
        mapping: SparseArray<ImageView>,
        uris: List<Uri>,
        position: Int,
        imagePosition: Int?
    ) {}

    fun onClickLikeButton(post: PostNew?, position: Int?) {}

    fun onClickFollowButton(userId: Int?, isFollow: Boolean?, position: Int?) {}
}
