/*
 * Rounded button: a frame holding one inflated TextView whose background drawable encodes a colour
 * type. XML attributes set the type, label, size, colour, typeface and icon-size flag once in
 * init; afterwards callers change them through the setters. setCommonBtnType is the single place
 * that swaps the background and sets the enabled state. Gray disables the button, and any other
 * type enables it and is remembered, so setEnable(true) can restore the last non-gray colour.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.enumtype.OqsCommonBtnType
import cc.topop.sellevan.common.ext.viewExt.setCustFont
import cc.topop.sellevan.databinding.LayoutOqsCommonTaskBinding

/**
 * 圆角样式的通用按钮
 */
open class OqsCommonButtonRoundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val binding: LayoutOqsCommonTaskBinding =
        LayoutOqsCommonTaskBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Last non-gray type applied; while null, re-enabling falls back to orange.
     */
    private var mNormalType: OqsCommonBtnType? = null
    /**
     * Read from btn_big_icon_type in init; in this class it only selects the bold typeface when no
     * custom font is requested.
     */
    var mIsUseBigIcon: Boolean = false //是否是大尺寸的图标

    val textView: TextView
        get() = binding.tvContent

    init {
        // All values are copied into locals before recycle, since the TypedArray must not be read
        // afterwards.
        val a = context.obtainStyledAttributes(attrs, R.styleable.OqsCommonButtonRoundView)
        // The default is orange's code, so a layout without btn_type ends up orange through build.
        val type = a.getInt(R.styleable.OqsCommonButtonRoundView_btn_type, OqsCommonBtnType.TYPE_ORANGE.type)
        val text = a.getString(R.styleable.OqsCommonButtonRoundView_btn_text)
        // getDimension returns pixels, which is why the size is applied with COMPLEX_UNIT_PX.
        val textSize = a.getDimension(R.styleable.OqsCommonButtonRoundView_btn_text_size, context.resources.getDimension(R.dimen.textsize_14sp))
        val textColor = a.getColor(R.styleable.OqsCommonButtonRoundView_btn_text_color, Color.WHITE)
        val isCustomFont = a.getBoolean(R.styleable.OqsCommonButtonRoundView_btn_font_typeface, false)
        mIsUseBigIcon = a.getBoolean(R.styleable.OqsCommonButtonRoundView_btn_big_icon_type, false)
        a.recycle()

        binding.tvContent.text = text
        binding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        binding.tvContent.setTextColor(textColor)
        // The default or bold typeface is applied only when no custom font is requested.
        if (isCustomFont) {
            binding.tvContent.setCustFont()
        } else if (mIsUseBigIcon) {
            binding.tvContent.typeface = Typeface.DEFAULT_BOLD
        } else {
            binding.tvContent.typeface = Typeface.DEFAULT
        }

        // build may return null for an unknown code; then no background is set and mNormalType
        // stays null.
        val commonBtnType = OqsCommonBtnType.build(type)
        if (commonBtnType != null) {
            setCommonBtnType(commonBtnType)
        }


    }

    /**
     * Same effect as assigning the text property below, but limited to String.
     */
    fun setText(text: String) {
        binding.tvContent.text = text
    }

    /** The button's label, as read and assigned by callers (`button.text = ...`). */
    var text: CharSequence
        get() = binding.tvContent.text
        set(value) {
            binding.tvContent.text = value
        }

    /**
     * The value is taken as pixels, not sp.
     */
    fun setTextSize(textSize: Float) {
        binding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    fun setCommonBtnType(type: OqsCommonBtnType) {
        // Enabled state is set on the frame, not on the inner TextView.
        if (type != OqsCommonBtnType.TYPE_GRAY) {
            this.isEnabled = true
            mNormalType = type
        } else {
            this.isEnabled = false
        }
        when (type) {
            OqsCommonBtnType.TYPE_YELLOW -> {
                binding.tvContent.setBackgroundResource(R.drawable.oqs_common_btn_bg_yellow)
            }
            OqsCommonBtnType.TYPE_ORANGE -> {
                binding.tvContent.setBackgroundResource(R.drawable.oqs_common_btn_bg_orange)
            }
            OqsCommonBtnType.TYPE_RED -> {
                binding.tvContent.setBackgroundResource(R.drawable.oqs_common_btn_bg_red)

            }
            OqsCommonBtnType.TYPE_PINK -> {
                binding.tvContent.setBackgroundResource(R.drawable.oqs_common_btn_bg_pink)

            }
            OqsCommonBtnType.TYPE_BLUE -> {
                binding.tvContent.setBackgroundResource(R.drawable.oqs_common_btn_bg_blue)
            }
            OqsCommonBtnType.TYPE_GREEN -> {
                binding.tvContent.setBackgroundResource(R.drawable.oqs_common_btn_bg_green)
            }
            OqsCommonBtnType.TYPE_GRAY -> {
                binding.tvContent.setBackgroundResource(R.drawable.oqs_common_btn_bg_gray)
            }
            OqsCommonBtnType.TYPE_WHITE -> {
                binding.tvContent.setBackgroundResource(R.drawable.oqs_common_btn_bg_white)
            }
        }

    }

    /**
     * Gray is never stored in mNormalType, so a later setEnable(true) brings back the earlier
     * colour.
     */
    fun setUnable() {
        setCommonBtnType(OqsCommonBtnType.TYPE_GRAY)
    }

    fun setCustomFont() {
        binding.tvContent.setCustFont()
    }

    fun setEnable(isEnable: Boolean) {
        if (isEnable) setEnable() else setUnable()
    }

    /**
     * For example, setCommonBtnType(TYPE_PINK), then setUnable(), then setEnable(true) gives pink
     * again; if no non-gray type was ever set, it gives orange.
     */
    private fun setEnable() {
        if (mNormalType != null) {
            setCommonBtnType(mNormalType!!)
        } else {
            setCommonBtnType(OqsCommonBtnType.TYPE_ORANGE)
        }

    }

}
