/*
 * A button built from common_btn_layout that layers a background image, an optional border, a grey
 * mask and two text views, a StrokeTextView and a plain TextView, with only one of the two
 * visible. init reads the CommonBtn attributes once and applies them in a fixed order: border,
 * visible text view, resource background, size, weight, stroke, text, flag backgrounds, then
 * colour. The public setters later change the same child views. Greying takes two forms: setIsGray
 * desaturates the background image and hides the mask, while showGrayMask shows the overlay view.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cc.topop.sellevan.R

class CommonBtn @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
) {

    private var mTvContent: StrokeTextView? = null
    private var mTvNormal: TextView? = null
    private var mIvContent: ImageView? = null
    private var mBorderView: View? = null
    private var mMaskGrayView: View? = null
    private var mTextSize = 0
    /**
     * -1 means no stroke width was given, so the StrokeTextView keeps its own.
     */
    private var mStrokeWidth = -1
    private var mTxtColor = 0
    private var mText: String? = ""
    private var mCommonBgResourceId: Int? = null
    private var mIsGray: Boolean? = false
    private var mIsBgGreen: Boolean? = false
    private var mIsBgRed: Boolean? = false
    private var mIsRoundBgRed: Boolean? = false
    /**
     * init always replaces this with the attribute value, whose default is false.
     */
    private var mIsBold = true

    /**
     * A saturation of 0 gives greyscale and 1 leaves colours unchanged. Only 0 is passed in the
     * code shown here.
     */
    private fun getColorFilter(ratio: Int): ColorMatrixColorFilter {
        val cm = ColorMatrix()
        cm.setSaturation(ratio.toFloat())
        return ColorMatrixColorFilter(cm)
    }

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        LayoutInflater.from(
            context
        ).inflate(R.layout.common_btn_layout, this)
        mTvContent = findViewById<StrokeTextView>(R.id.tv_title)
        mIvContent = findViewById<ImageView>(R.id.iv_bg_content)
        mMaskGrayView = findViewById<View>(R.id.view_gray_mask)
        mBorderView = findViewById<View>(R.id.view_border)
        mTvNormal = findViewById<TextView>(R.id.tv_normal)
        // 下标为 R.styleable.CommonBtn 中各属性的位置
        val array = context.obtainStyledAttributes(
            attrs, R.styleable.CommonBtn
        )
        mIsBgGreen = array.getBoolean(4, false)
        mIsBgRed = array.getBoolean(5, false)
        mIsRoundBgRed = array.getBoolean(
            6, false
        )
        mIsBold = array.getBoolean(1, false)
        // 0 means keep the size from the layout. The size is applied only to the stroke text view,
        // not to mTvNormal.
        mTextSize = array.getDimensionPixelSize(11, mTextSize)
        // 0 doubles as unset, so a colour value of 0 in XML is ignored.
        mTxtColor = array.getColor(12, 0)
        // This is null when the attribute is absent, and setText below then falls back to an empty
        // string.
        mText = array.getString(10)
        mStrokeWidth = array.getDimensionPixelSize(
            9, -1
        )
        mCommonBgResourceId = array.getResourceId(0, 0)
        val isNormalTxt: Boolean = array.getBoolean(8, false)
        val isDefaultTxt: Boolean = array.getBoolean(
            3, false
        )
        val isTxtBold: Boolean = array.getBoolean(
            2, true
        )
        val showBorder = array.getBoolean(7, true)
        if (showBorder) {
            mBorderView?.visibility = VISIBLE
        } else {
            mBorderView?.visibility = GONE
        }
        if (isNormalTxt) {
            mTvNormal?.visibility = VISIBLE
            mTvContent?.visibility = INVISIBLE
        } else {
            mTvNormal?.visibility = INVISIBLE
            mTvContent?.visibility = VISIBLE
        }
        // getResourceId returns a non-null Int, so setBgResource runs only when a nonzero resource
        // was given.
        if (mCommonBgResourceId == null || mCommonBgResourceId != 0) {
            if (mCommonBgResourceId != null) {
                setBgResource(mCommonBgResourceId!!)
            }
        }
        if (mTextSize != 0) {
            mTvContent?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, mTextSize.toFloat()
            )
        }
        if (!mIsBold) {
            val textPaint = mTvContent?.paint
            textPaint?.isFakeBoldText = false
        }
        if (mStrokeWidth != -1) {
            mTvContent?.setStrokeWidth(mStrokeWidth)
        }
        if (!isTxtBold) {
            mTvContent?.setChineTxtBold(isTxtBold)
        }
        if (!showBorder) {
            mIvContent?.setPadding(0, 0, 0, 0)
        }
        setIsDefaultTxt(isDefaultTxt)
        setText(mText ?: "")
        // These run after the resource background, so any set flag overrides it. Green wins over
        // red, and red wins over round red.
        if (mIsBgGreen == true) {
            setBgResource(R.mipmap.bg_login_green)
        } else if (mIsBgRed == true) {
            setBgResource(R.mipmap.bg_red_btn)
        } else if (mIsRoundBgRed == true) {
            setBgResource(R.mipmap.gacha_btn_bg_red)
        }
        if (mTxtColor != 0) {
            mTvNormal?.setTextColor(mTxtColor)
            mTvContent?.setTextColor(mTxtColor)
        }
        //回收TypedArray
        array.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // 宽高都是精确值时，背景图铺满控件
        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            val layoutParams = mIvContent?.layoutParams as ConstraintLayout.LayoutParams?
            if (layoutParams == null || layoutParams.height != LayoutParams.MATCH_PARENT || layoutParams.width != LayoutParams.MATCH_PARENT) {
                layoutParams?.height = LayoutParams.MATCH_PARENT
                layoutParams?.width = LayoutParams.MATCH_PARENT
                mIvContent?.layoutParams = layoutParams
            }
        }
    }

    fun setBgResource(bgRes: Int) {
        mIvContent!!.setImageResource(bgRes)
    }

    fun setIsDefaultTxt(isDefaultTxt: Boolean) {
        mTvContent?.setDefaultFont(isDefaultTxt)
    }

    /**
     * isGray must not be null. The mask is hidden here, so this mode and showGrayMask do not
     * stack. True puts a greyscale filter on the background image, and false removes any filter.
     */
    fun setIsGray(isGray: Boolean?) {
        mMaskGrayView?.visibility = GONE
        mIsGray = isGray
        if (isGray!!) mIvContent?.colorFilter = getColorFilter(0) else mIvContent?.colorFilter =
            null
    }

    fun setIvDrawable(drawable: Drawable?) {
        mIvContent!!.setImageDrawable(drawable)
    }

    /**
     * Both text views are kept in sync, whichever of them is visible.
     */
    fun setText(text: String) {
        mText = text
        mTvContent?.text = text
        mTvNormal?.text = text
    }

    /**
     * 添加一个灰色蒙层，盖在控件上
     */
    fun showGrayMask() {
        // This leaves the image's colour filter unchanged, and a later setIsGray call hides the
        // mask again.
        mMaskGrayView?.visibility = VISIBLE
        mIsGray = true
    }

}
