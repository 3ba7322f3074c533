package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import cc.topop.sellevan.bean.responsebean.User
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * A user's round avatar in record and rank lists. setData loads the user's image; a null user
 * or image clears it.
 */
class GachaUserAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val avatarIv = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    init {
        addView(avatarIv, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setData(user: User?) {
        val image = user?.image
        if (image.isNullOrEmpty()) {
            Glide.with(this).clear(avatarIv)
            avatarIv.setImageDrawable(null)
        } else {
            Glide.with(this).load(image).apply(RequestOptions.circleCropTransform()).into(avatarIv)
        }
    }
}
