/*
 * Colour-typed button where the background goes on a content container and the label on a separate
 * TextView. Init reads the type, message, pixel text size and the custom and bold font flags from
 * XML. Enable handling matches the rounded button: gray disables, and other types enable the
 * button and are remembered. Re-enabling with nothing remembered does nothing here.
 */
package cc.topop.sellevan.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import cc.topop.sellevan.R
import cc.topop.sellevan.bean.local.enumtype.OqsCommonBtnType
import cc.topop.sellevan.common.ext.viewExt.bold
import cc.topop.sellevan.common.ext.viewExt.setCustFont
import cc.topop.sellevan.databinding.LayoutOqsCommitBinding

/**
 * 适用oqishang项目的普通按钮类型。
 */
 open class OqsCommonButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val binding: LayoutOqsCommitBinding =
        LayoutOqsCommitBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Last non-gray type; null means setEnable(true) has no effect.
     */
    private var mNormalType: OqsCommonBtnType? = null
    /**
     * Exposes the label view so callers can style it beyond the setters here.
     */
    val msgTextView:TextView
    get() = binding.tvOqsBtnMsg

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.OqsCommonButtonView)
        val type =
            a.getInt(R.styleable.OqsCommonButtonView_type, OqsCommonBtnType.TYPE_ORANGE.type)
        val msg = a.getString(R.styleable.OqsCommonButtonView_msg)
        // getDimensionPixelOffset truncates to whole pixels; the textsize_16sp default is resolved
        // to pixels as well.
        val textSize = a.getDimensionPixelOffset(
            R.styleable.OqsCommonButtonView_textsize,
            resources.getDimensionPixelSize(R.dimen.textsize_16sp)
        )
        val isCustomFont = a.getBoolean(R.styleable.OqsCommonButtonView_isCustomFont, false)
        val isBoldFont = a.getBoolean(R.styleable.OqsCommonButtonView_isBoldFont, false)
        a.recycle()

        binding.tvOqsBtnMsg.bold(isBoldFont)
        if (isCustomFont) {
            binding.tvOqsBtnMsg.setCustFont()
        }
        binding.tvOqsBtnMsg.text = msg
        // The size is already in pixels, so it is applied as COMPLEX_UNIT_PX.
        binding.tvOqsBtnMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())

        // An unknown type code yields null, leaving the layout's own background and the default
        // enabled state.
        val commonBtnType = OqsCommonBtnType.build(type)
        commonBtnType?.let { setCommonBtnType(it) }
    }

    fun setText(content: String) {
        binding.tvOqsBtnMsg.text = content
    }

    fun setTextColor(@ColorInt color:Int){
        binding.tvOqsBtnMsg.setTextColor(color)
    }

    /**
     * The value is taken as pixels, not sp.
     */
    fun setTextSize(textSize: Float){
        binding.tvOqsBtnMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    fun setTextshadow(radius:Float,dx:Float,dy:Float){
        // Only the radius and offsets change; the TextView's current shadow colour is reused.
        binding.tvOqsBtnMsg.setShadowLayer(radius,dx,dy,binding.tvOqsBtnMsg.shadowColor)
    }

    fun setCommonBtnType(type: OqsCommonBtnType) {
        // Gray disables the frame and is not remembered, so a later setEnable(true) goes back to
        // the previous colour.
        if (type != OqsCommonBtnType.TYPE_GRAY) {
            this.isEnabled = true
            mNormalType = type
        } else {
            this.isEnabled = false
        }
        when (type) {
            OqsCommonBtnType.TYPE_GRAY -> {
                binding.commonBtnContent.setBackgroundResource(R.drawable.shape_bg_common_btn_gray)

            }
            OqsCommonBtnType.TYPE_WHITE -> {
                binding.commonBtnContent.setBackgroundResource(R.drawable.shape_bg_common_btn_white)
            }
            OqsCommonBtnType.TYPE_ORANGE -> {
                binding.commonBtnContent.setBackgroundResource(R.drawable.shape_bg_common_btn_orange)
            }
            OqsCommonBtnType.TYPE_PINK -> {
                binding.commonBtnContent.setBackgroundResource(R.drawable.shape_bg_common_btn_pink)
            }
            OqsCommonBtnType.TYPE_YELLOW -> {
                binding.commonBtnContent.setBackgroundResource(R.drawable.shape_bg_common_btn_yellow)
            }
            OqsCommonBtnType.TYPE_BLUE -> {
                binding.commonBtnContent.setBackgroundResource(R.drawable.shape_bg_common_btn_blue)
            }
            OqsCommonBtnType.TYPE_RED -> {
                binding.commonBtnContent.setBackgroundResource(R.drawable.shape_bg_common_btn_red)
            }
            OqsCommonBtnType.TYPE_GREEN -> {
                binding.commonBtnContent.setBackgroundResource(R.drawable.shape_bg_common_btn_green)
            }
        }

    }

    //设置灰色背景的不可用按钮
    fun setUnable() {
        setCommonBtnType(OqsCommonBtnType.TYPE_GRAY)
    }

    //设置是否可以使用
    fun setEnable(isEnable: Boolean) {
        if (isEnable) setEnable() else setUnable()

    }

    /**
     * Unlike the rounded button there is no orange fallback: if no non-gray type was ever set, the
     * button stays as it is, possibly gray and disabled.
     */
    private fun setEnable() {
       mNormalType?.let { setCommonBtnType(it) }
    }
}
