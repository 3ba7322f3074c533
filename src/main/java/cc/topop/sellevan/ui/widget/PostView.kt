/*
 * Lays out a post's image thumbnails in a horizontal row. One image fills a large square, two or
 * three share a row of small squares, and four or more show the first three with a count badge
 * over the third. Sizes come from the screen width and one spacing dimension, computed once in
 * init. Each tap reports the tapped view, a position-to-view map and the URL list to
 * mOnPostImageItemClick, with a null post.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.SparseArray
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cc.topop.sellevan.R
import cc.topop.sellevan.bean.responsebean.Post
import cc.topop.sellevan.bean.responsebean.PostNew
import cc.topop.sellevan.common.utils.DensityUtil
import cc.topop.sellevan.common.utils.LoadImageUtils

class PostView : LinearLayout {
    var largeSize: Int = 0
    var smallSize: Int = 0
    var margin: Int = 0

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun getImage(): ImageView {
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return imageView
    }

    /**
     * largeSize is the screen width minus four spacings; smallSize is one third of the width left
     * after six spacings. Screen 1080 and spacing 10 give largeSize 1040 and smallSize 340.
     */
    private fun init() {
        largeSize = DensityUtil.getScreenW(context) - context.resources.getDimension(R.dimen.gacha_space_small_x).toInt() * 4

        smallSize = (DensityUtil.getScreenW(context) - context.resources.getDimension(R.dimen.gacha_space_small_x).toInt() * 6) / 3
        margin = context.resources.getDimension(R.dimen.gacha_space_small_x).toInt()
    }

    fun displayImage(images: MutableList<String>) {
        // Old thumbnails are removed first, so an empty list leaves the row empty.
        removeAllViews()
        if (images.size < 1) {
            return
        }
        var mapping = SparseArray<ImageView>()
        if (images.size == 1) {
            val image = getImage()
            image.layoutParams = LayoutParams(
                largeSize,
                largeSize
            )
            LoadImageUtils.loadImage(image, images[0])
            addView(image)
            mapping.put(0, image)
            image.setOnClickListener {
                mOnPostImageItemClick?.onClick(image, mapping, images, null)
            }
        } else if (images.size <= 3) {
            var position = 0
            mapping = SparseArray()
            images.forEach {
                val image = getImage()
                val params = LayoutParams(smallSize, smallSize)
                if (position == 0) {
                    params.leftMargin = 0
                } else {
                    params.leftMargin = margin
                }
                image.layoutParams = params
                addView(image)
                LoadImageUtils.loadImage(image, it)
                mapping.put(position++, image)
            }
            // Listeners are attached after the loop and look up each view by index, so each one
            // reports its own thumbnail.
            for (i in 0 until images.size) {
                mapping[i]?.setOnClickListener {
                    mOnPostImageItemClick?.onClick(mapping[i], mapping, images, null)
                }
            }
        } else {
            var position = 0
            mapping = SparseArray()
            images.forEach {
                val image = getImage()
                val params = LayoutParams(smallSize, smallSize)
                if (position == 0) {
                    params.leftMargin = 0
                    image.layoutParams = params
                    addView(image)
                } else if (position == 2) {
                    val layout = FrameLayout(context)
                    params.leftMargin = margin
                    layout.layoutParams = params
                    image.layoutParams =
                        FrameLayout.LayoutParams(smallSize, smallSize)
                    val textView = TextView(context)
                    textView.setBackgroundColor(Color.parseColor("#88000000"))
                    textView.setTextColor(context.resources.getColor(R.color.white))
                    textView.text = "${images.size}"
                    val textParams = FrameLayout.LayoutParams(120, 120)
                    textView.layoutParams = textParams
                    textView.gravity = Gravity.CENTER
                    textParams.gravity = Gravity.BOTTOM.or(Gravity.RIGHT)
                    layout.addView(image, 0)
                    layout.addView(textView, 1)
                    addView(layout)
                } else if (position < 3) {
                    params.leftMargin = margin
                    image.layoutParams = params
                    addView(image)
                }
                LoadImageUtils.loadImage(image, it)
                mapping.put(position++, image)
            }
            for (i in 0 until images.size) {
                mapping[i]?.setOnClickListener {
                    mOnPostImageItemClick?.onClick(mapping[i], mapping, images, null)
                }
            }

        }
        invalidate()
    }

    /**
     * Set by the owner; taps made before it is set do nothing.
     */
    var mOnPostImageItemClick: OnPostImageItemClick? = null

    interface OnPostImageItemClick {
        fun onClick(
            imageView: ImageView,
            arr: SparseArray<ImageView>,
            images: MutableList<String>,
            mPost: Post?
        )
    }

    interface OnPostCaptionLongClick {
        fun onLongClick(post: PostNew)
    }


}
