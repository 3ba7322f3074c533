/*
 * Frame layout that works like a check box: it shows one of two drawables in an inflated image and
 * toggles on each click. Custom icons come from XML, and bundled checked and unchecked icons are
 * used when they are absent. setChecked is the only method that changes both the image and
 * mIsChecked, and checking also calls GachaCheckUtils.agreePrivacy.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import cc.topop.sellevan.R
import cc.topop.sellevan.common.ext.viewExt.fbi
import cc.topop.sellevan.common.utils.check.GachaCheckUtils

/**
 * 主要用于选中、非选中的View，与CheckBox不同，去掉了系统样式等的一些干扰。
 * 用起来更简单。
 */
class SimpleSelectCheckView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    //默认是非选择状态
    var mIsChecked = false
    /**
     * Both drawables are non-null once init has applied the fallbacks.
     */
    private var mSelectDrawable: Drawable?
    private var mUnselectDrawable: Drawable?
    private val mIvSelected: ImageView

    init {
        // With attachToRoot true, the returned view is this layout, and iv_select is found inside
        // it.
        val rootView = LayoutInflater.from(context).inflate(R.layout.select_hook_view, this, true)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SimpleSelectCheckView)
        mSelectDrawable = typedArray.getDrawable(R.styleable.SimpleSelectCheckView_sscv_select_icon)
        mUnselectDrawable =
            typedArray.getDrawable(R.styleable.SimpleSelectCheckView_sscv_unselect_icon)
        typedArray.recycle()
        if (mSelectDrawable == null) {
            mSelectDrawable = resources.getDrawable(R.mipmap.oqs_icon_checked)
        }
        if (mUnselectDrawable == null) {
            mUnselectDrawable = resources.getDrawable(R.mipmap.oqs_icon_unchecked)
        }
        // Must be assigned before setChecked, which writes to it.
        mIvSelected = rootView.fbi(R.id.iv_select)
        // Starts unchecked; agreePrivacy runs only when the box becomes checked.
        setChecked(false)
        setOnClickListener {
            setChecked(!mIsChecked)
        }


    }

    /**
     * Writing mIsChecked directly skips the image update, so state changes go through here;
     * passing true while already checked calls agreePrivacy again.
     */
    fun setChecked(isChecked: Boolean) {
        if (isChecked) {
            mIvSelected.setImageDrawable(mSelectDrawable)
        } else {
            mIvSelected.setImageDrawable(mUnselectDrawable)
        }
        mIsChecked = isChecked
        // Called only when the box becomes checked.
        if (isChecked) {
            GachaCheckUtils.agreePrivacy()
        }
    }

}
