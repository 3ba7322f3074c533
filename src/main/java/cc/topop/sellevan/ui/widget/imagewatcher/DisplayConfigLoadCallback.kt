/*
 * Load callback for one page of ImageWatcher's pager. Load start, failure and success each report
 * the page's loading state to the adapter at pos. On success it scales the drawable to the
 * container width, tags its orientation and records the final size as the default ViewState. It
 * then either animates from the source view or fades the image in.
 */
package cc.topop.sellevan.ui.widget.imagewatcher

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import cc.topop.sellevan.R

class DisplayConfigLoadCallback(
    private val mWatcher: ImageWatcher,
    private val imageView: ImageView,
    private val adapter: ImageWatcher.ImagePagerAdapter,
    private val pos: Int,
    private val isPlayEnterAnimation: Boolean
) :
    ImageWatcher.LoadCallback {

    override fun onResourceReady(resource: Drawable?, type: Int) {

        if (resource == null) return

        val intrinsicWidth: Int = resource.intrinsicWidth
        val intrinsicHeight: Int = resource.intrinsicHeight
        val realImgRatio = 1.0f * intrinsicWidth / intrinsicHeight
        val containerRatio = 1.0f * mWatcher.mWidth / mWatcher.mHeight
        val finalWidth: Int
        val finalHeight: Int
        val translationY: Int

        // Both branches fill the width and keep the aspect ratio, and only the
        // wider-than-container case is centred vertically. With a 1080x1920 container, a 2000x1000
        // image gives 1080x540 and translationY 690, while a 1000x3000 image gives 1080x3240 at
        // the top.
        if (realImgRatio > containerRatio) {
            finalWidth = mWatcher.mWidth
            finalHeight = (finalWidth * 1.0f / intrinsicWidth * intrinsicHeight).toInt()
            translationY = (mWatcher.mHeight - finalHeight) / 2
            imageView.setTag(R.id.image_orientation, "horizontal")
        } else {
            finalWidth = mWatcher.mWidth
            finalHeight = (finalWidth * 1.0f / intrinsicWidth * intrinsicHeight).toInt()
            translationY = 0

            imageView.setTag(R.id.image_orientation, "vertical")
        }

        imageView.setImageDrawable(resource)

        adapter.notifyItemChangedState(pos, false, false)

        val finishState = ViewState.write(imageView, R.id.state_default)
            .width(finalWidth)
            .height(finalHeight)
            .translationX(0)
            .translationY(translationY)

        // The transition from the source view runs only when requested and when ImageWatcher's
        // mIsLoadMirrorImg is set. Otherwise the final state is applied at once.
        if (isPlayEnterAnimation && mWatcher.mIsLoadMirrorImg) {
            mWatcher.animSourceViewStateTransform(imageView, finishState)
        } else {
            ViewState.restore(imageView, finishState.mTag)
            imageView.alpha = 0.0f
            imageView.animate().alpha(1f).start()
        }

        imageView.addOnAttachStateChangeListener(ImageViewAttachListener(imageView))
        if (imageView.drawable is Animatable) {
            (imageView.drawable as Animatable).start()
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        adapter.notifyItemChangedState(pos, false, imageView.drawable == null)
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        adapter.notifyItemChangedState(pos, true, false)
    }
}
